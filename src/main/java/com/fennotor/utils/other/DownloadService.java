/*
 * Runs one APK download per start command on a background thread, using the settings held by the
 * DownloadManager singleton. With breakpoint download on, it resumes from an existing partial file
 * and falls back to a full request if the server rejects the range. Progress, completion,
 * cancellation and errors reach OnDownloadListener only through the main-thread Handler, and the
 * notification changes only when the whole-number percentage does. When the thread ends it stops
 * the service for its own startId. After a successful download the installer page opens if the
 * configuration asks for it.
 */
package com.fennotor.utils.other;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fennotor.comm.RelyConfig;
import com.fennotor.impl.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 按 DownloadManager 的参数下载安装包：可断点续传、通知栏进度，回调 OnDownloadListener（主线程），
 * 完成后按配置打开安装页；结束后自行停止
 */
public class DownloadService extends Service {

    private static final int NOTIFY_ID = 1011;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadManager manager = DownloadManager.getInstance();
        // Without a shared manager or a URL there is nothing to download, so this start ends at
        // once.
        if (manager == null || manager.getApkUrl() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Must be set before the thread starts, because notifyProgress and cancelNotify use it
        // from that thread.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getConfiguration().isShowBgdToast())
            ToastUtils.showToast(this, "正在后台下载新版本…");
        new Thread(() -> {
            download(manager);
            // stopSelf(startId) stops the service only if no later start command has arrived in
            // the meantime.
            stopSelf(startId);
        }, RelyConfig.THREAD_NAME).start();
        return START_NOT_STICKY;
    }

    private void download(DownloadManager manager) {
        UpdateConfiguration config = manager.getConfiguration();
        OnDownloadListener listener = config.getOnDownloadListener();
        File dir = new File(manager.getDownloadPath());
        File apk = new File(dir, manager.getApkName());
        post(() -> {
            if (listener != null) listener.start();
        });
        try {
            if (!dir.exists() && !dir.mkdirs())
                throw new IOException("无法创建目录 " + dir);
            // Resume offset: with breakpoint download on and 4 MB already on disk, the request
            // asks for bytes from 4194304 onward.
            long downloaded = config.isBreakpointDownload() && apk.exists() ? apk.length() : 0;
            Request.Builder builder = new Request.Builder().url(manager.getApkUrl());
            if (downloaded > 0)
                builder.header("Range", "bytes=" + downloaded + "-");
            OkHttpClient client = new OkHttpClient();
            Response first = client.newCall(builder.build()).execute();
            // A 416 answer means the range cannot be satisfied, for example when the file on disk
            // is already as long as the remote one; the request is then repeated without Range.
            if (first.code() == 416 && downloaded > 0) {
                first.close();
                first = client.newCall(new Request.Builder().url(manager.getApkUrl()).build()).execute();
            }
            try (Response response = first) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null)
                    throw new IOException("HTTP " + response.code());
                // Only a 206 answer carries the requested range. Any other success is the whole
                // file, so the file is overwritten from byte 0 and the offset is discarded.
                boolean append = response.code() == 206;
                if (!append) downloaded = 0;
                // Example: 4 MB on disk plus 6 MB remaining gives a 10 MB total, so the first
                // chunk already reports 40%.
                long total = downloaded + body.contentLength();
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(apk, append)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // Checked after each read. The partial file is kept, which lets a later
                        // breakpoint download resume from it.
                        if (manager.isCancelled()) {
                            cancelNotify();
                            post(() -> {
                                if (listener != null) listener.cancel();
                            });
                            return;
                        }
                        out.write(buffer, 0, n);
                        downloaded += n;
                        // Reports 0 when total is not positive, which also avoids dividing by
                        // zero.
                        int percent = total > 0 ? (int) (downloaded * 100 / total) : 0;
                        // Acting only when the percentage changes caps notification and listener
                        // updates at about 101 per download, instead of one per 8 KB buffer.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final int max = (int) total, progress = (int) downloaded;
                            notifyProgress(manager, percent);
                            post(() -> {
                                if (listener != null) listener.downloading(max, progress);
                            });
                        }
                    }
                }
            }
            cancelNotify();
            post(() -> {
                if (listener != null) listener.done(apk);
                // Runs on the main thread after done, so the listener sees the finished file
                // before the installer opens.
                if (config.isJumpInstallPage())
                    AppUtils.installApk(this, manager.getAuthorities(), apk);
            });
        } catch (IOException e) {
            if (config.isEnableLog())
                Log.e(RelyConfig.TAG, "download failed", e);
            cancelNotify();
            post(() -> {
                if (listener != null) listener.error(e);
            });
        }
    }

    private void notifyProgress(DownloadManager manager, int percent) {
        if (!manager.getConfiguration().isShowNotification()) return;
        // Creating a channel that already exists only updates it, so repeating this on every
        // update adds no duplicate channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(new NotificationChannel(RelyConfig.DEFAULT_CHANNEL_ID,
                    RelyConfig.DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW));
        // Every update reuses NOTIFY_ID, and setOnlyAlertOnce keeps the repeated updates from
        // alerting again.
        notificationManager.notify(NOTIFY_ID, new NotificationCompat.Builder(this, RelyConfig.DEFAULT_CHANNEL_ID)
                .setSmallIcon(manager.getSmallIcon())
                .setContentTitle(RelyConfig.DEFAULT_CHANNEL_NAME)
                .setContentText(percent + "%")
                .setProgress(100, percent, false)
                .setOnlyAlertOnce(true)
                .build());
    }

    private void cancelNotify() {
        notificationManager.cancel(NOTIFY_ID);
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
