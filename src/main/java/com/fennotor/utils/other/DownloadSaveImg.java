/*
 * Saves one network image to a folder on shared storage after a storage permission prompt. The
 * permission callback starts a plain thread that downloads, decodes and writes the image as PNG.
 * The outcome comes back through a main-looper Handler, which triggers a media scan, shows a toast
 * and calls the listener. Every failure is folded into one path, so callers see either onFinish
 * with the absolute path or onError.
 */
package com.fennotor.utils.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.github.dfqin.grantor.PermissionListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 下载单张网络图片，存到 sd 卡 xzb 目录并通知相册刷新；结果在主线程回调
 */
public class DownloadSaveImg {

    public interface downImageListener {
        void onFinish(String path);

        void onError();
    }

    private static final String DIR = "xzb";
    private static final DownloadSaveImg instance = new DownloadSaveImg();
    /**
     * Bound to the main looper so toasts and listener calls run on the UI thread even though save
     * runs on a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownloadSaveImg getInstance() {
        return instance;
    }

    public void donwloadImgToLocal(Context context, String url) {
        donwloadImgToLocal(context, url, null, null);
    }

    public void donwloadImgToLocal(Context context, String url, downImageListener listener) {
        donwloadImgToLocal(context, url, null, listener);
    }

    /**
     * tip 为保存成功时的提示，为空时用默认提示
     */
    public void donwloadImgToLocal(Context context, String url, String tip, downImageListener listener) {
        PermissUtils.getPermissUtils().requestFile(context, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                // Keeps network and disk work off the main thread; the thread is neither tracked
                // nor cancellable.
                new Thread(() -> save(context, url, tip, listener)).start();
            }

            @Override
            public void permissionDenied(String[] permissions) {
                // On denial the listener receives neither callback.
                ToastUtils.showToast(context, "缺少必要权限，无法运行该功能");
            }
        });
    }

    private void save(Context context, String url, String tip, downImageListener listener) {
        // Stays null for an empty url, an undecodable response, a failed mkdirs or a failed
        // compress, and all of these end in the failure branch below.
        File file = null;
        try {
            if (!TextUtils.isEmpty(url)) {
                Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                File dir = new File(Environment.getExternalStorageDirectory(), DIR);
                if (bitmap != null && (dir.exists() || dir.mkdirs())) {
                    // The millisecond timestamp name keeps successive saves from overwriting one
                    // another.
                    file = new File(dir, System.currentTimeMillis() + ".png");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
                            file = null;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, even one raised after the file was partly written, is reported as
            // failure, and the partial file is not removed.
            file = null;
        }
        final File saved = file;
        handler.post(() -> {
            if (saved != null) {
                // The scanner broadcast lets the gallery index the new file.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saved)));
                ToastUtils.showToast(context, TextUtils.isEmpty(tip) ? "保存成功，请去相册中查看" : tip);
                if (listener != null) listener.onFinish(saved.getAbsolutePath());
            } else {
                ToastUtils.showToast(context, "保存失败");
                if (listener != null) listener.onError();
            }
        });
    }

    /**
     * 下载图片保存为 imgName，压缩后把文件交给 onNext（主线程）
     */
    public void donwloadImg(Context context, String url, String imgName, Consumer<File> onNext) {
        DownLoadSaveMutipleImg.getInstance().donwloadImg(context, url, imgName, onNext);
    }
}
