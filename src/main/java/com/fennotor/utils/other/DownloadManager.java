/*
 * Holds one shared set of download settings. Callers fill it through chained setters, and
 * DownloadService reads it through the package-private getters. The instance keeps only the
 * application context, so it does not hold on to an Activity. Cancellation is a flag that the
 * service polls between reads; release also drops the shared instance, so the next
 * getInstance(Context) builds a fresh one.
 */
package com.fennotor.utils.other;

import android.content.Context;

/**
 * 安装包下载的参数（地址、保存位置、通知图标、FileProvider）与取消控制；
 * 下载由 DownloadService 按这里的参数执行
 */
public class DownloadManager {

    /**
     * The shared instance, created lazily by getInstance(Context) and cleared by release.
     */
    private static DownloadManager manager;

    private final Context context;
    private String apkName;
    private String apkUrl;
    private String downloadPath;
    private int smallIcon;
    private String authorities;
    /**
     * Starts as a fresh configuration so the service can read its switches even when
     * setConfiguration is never called.
     */
    private UpdateConfiguration configuration = new UpdateConfiguration();
    /**
     * Volatile because it is set on the caller's thread and read on the service's download thread.
     */
    private volatile boolean cancelled;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        // A later call with another Context returns the existing instance unchanged.
        if (manager == null)
            manager = new DownloadManager(context);
        return manager;
    }

    /**
     * 已创建的实例；未创建时为 null
     */
    public static DownloadManager getInstance() {
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * 取消正在进行的下载
     */
    public void cancel() {
        // The flag is never cleared on this instance; it stays true until release discards the
        // instance.
        cancelled = true;
    }

    /**
     * 丢弃当前实例（下一次 getInstance(Context) 重新创建）
     */
    public void release() {
        // Setting the flag first still stops a download that already holds this instance after the
        // static reference is gone.
        cancelled = true;
        manager = null;
    }

    Context getContext() {
        return context;
    }

    String getApkName() {
        return apkName;
    }

    String getApkUrl() {
        return apkUrl;
    }

    String getDownloadPath() {
        return downloadPath;
    }

    int getSmallIcon() {
        return smallIcon;
    }

    String getAuthorities() {
        return authorities;
    }

    UpdateConfiguration getConfiguration() {
        return configuration;
    }

    boolean isCancelled() {
        return cancelled;
    }
}
