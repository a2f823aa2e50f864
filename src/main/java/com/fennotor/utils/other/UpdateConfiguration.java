/*
 * Holds the options for downloading an install package. The setters each return this so they can
 * be chained, and the getters are package-private, so only code in this package reads the options
 * back.
 */
package com.fennotor.utils.other;

import com.fennotor.impl.OnDownloadListener;

/**
 * 安装包下载的选项
 */
public class UpdateConfiguration {

    /**
     * Logging is the only switch off by default; the installer jump, resumable download,
     * notification and background toast all start enabled, and the listener starts null.
     */
    private boolean enableLog;
    private boolean jumpInstallPage = true;
    private boolean breakpointDownload = true;
    private boolean showNotification = true;
    private boolean showBgdToast = true;
    private OnDownloadListener onDownloadListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public UpdateConfiguration setBreakpointDownload(boolean breakpointDownload) {
        this.breakpointDownload = breakpointDownload;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    boolean isEnableLog() {
        return enableLog;
    }

    boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    boolean isBreakpointDownload() {
        return breakpointDownload;
    }

    boolean isShowNotification() {
        return showNotification;
    }

    boolean isShowBgdToast() {
        return showBgdToast;
    }

    OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
