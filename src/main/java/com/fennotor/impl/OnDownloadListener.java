package com.fennotor.impl;

import java.io.File;

/**
 * done receives the downloaded file; downloading reports progress against max.
 */
public interface OnDownloadListener {
    /**
     * 下载成功
     */
    void done(File apk);

    /**
     * 下载进度
     *
     * @param progress
     */
    void downloading(int max, int progress);

    /**
     * 下载异常
     *
     * @param e
     */
    void error(Exception e);

    /**
     * 开始下载
     */
    void start();

    /**
     * 取消下载
     */
    void cancel();
}
