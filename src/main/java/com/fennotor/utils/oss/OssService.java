/*
 * Uploads local files to an Aliyun OSS bucket one after another on a new background thread. Every
 * progress, failure and success callback is posted to the main thread through mainHandler. Both
 * public entry points and OssServiceCourse funnel into upload, which differs only in bucket. The
 * first failing file stops the run: files already uploaded stay in the bucket, and onFailure gets
 * that file and every later one.
 */
package com.fennotor.utils.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 阿里云 OSS 上传（应用图片桶）：按顺序上传本地文件，主线程回调各文件的访问地址
 */
public class OssService {

    public interface OSSUpFileCallback {
        /**
         * 与上传顺序一致的访问地址
         */
        void onSuccessCallback(List<String> urls);

        /**
         * 未上传成功的本地路径与原因
         */
        void onFailure(List<String> files, String message);

        /**
         * 总进度 0~100
         */
        void onProgressCallback(double progress);
    }

    /**
     * Also the source of the public URL host: the part after :// gets the bucket name in front.
     */
    static final String ENDPOINT = "https://oss-cn-shanghai.aliyuncs.com";
    static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";
    private static final String BUCKET = "fennotor-app";

    /**
     * Bound to the main looper, so every callback runs on the UI thread and may touch views.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void uploadOSSFile(Context context, String dir, String path, OSSUpFileCallback callback) {
        upload(context, BUCKET, dir, Collections.singletonList(path), callback);
    }

    public static void uploadOSSMultipleFile(Context context, String dir, List<String> paths, OSSUpFileCallback callback) {
        upload(context, BUCKET, dir, paths, callback);
    }

    /**
     * 对象名为 dir + 时间戳_原文件名，访问地址为 https://bucket.endpoint主机/对象名
     */
    static void upload(Context context, String bucket, String dir, List<String> paths, OSSUpFileCallback callback) {
        // Copied so later changes to the caller's list do not affect the running upload.
        List<String> files = new ArrayList<>(paths);
        // A new client per call, built from the application context so it does not hold an
        // Activity.
        OSS oss = new OSSClient(context.getApplicationContext(), ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
        // The host is the endpoint without its scheme, with the bucket added in front as a
        // subdomain and a trailing slash; each URL is this plus the object key.
        String host = "https://" + bucket + "." + ENDPOINT.substring(ENDPOINT.indexOf("://") + 3) + "/";
        new Thread(() -> {
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                String path = files.get(i);
                // The key is dir, then the current milliseconds, an underscore and the file name,
                // e.g. dir img/ and a.jpg give img/T_a.jpg. dir is used as given, so it needs its
                // own trailing slash to act as a folder.
                String key = dir + System.currentTimeMillis() + "_" + new File(path).getName();
                PutObjectRequest request = new PutObjectRequest(bucket, key, path);
                final int index = i;
                request.setProgressCallback((req, current, total) -> {
                    // Overall progress is the finished files plus this file's fraction, over the
                    // file count. Example: 4 files with the second half done gives (1 + 0.5) * 100
                    // / 4 = 37.5. A total of 0 or less reports 0, not the files already done.
                    double progress = total <= 0 ? 0 : (index + (double) current / total) * 100 / files.size();
                    mainHandler.post(() -> callback.onProgressCallback(progress));
                });
                try {
                    oss.putObject(request);
                    // A URL is added only after putObject returns, so URLs come out in the same
                    // order as paths.
                    urls.add(host + key);
                } catch (ClientException | ServiceException e) {
                    // Starts with the file that threw. It is copied because subList is only a view
                    // of files.
                    List<String> failed = new ArrayList<>(files.subList(i, files.size()));
                    // A ServiceException reports the server's raw message; a ClientException uses
                    // its own message.
                    String message = e instanceof ServiceException
                            ? ((ServiceException) e).getRawMessage() : e.getMessage();
                    mainHandler.post(() -> callback.onFailure(failed, "上传失败：" + message));
                    // Returning skips onSuccessCallback, so each call ends in exactly one of
                    // onFailure or onSuccessCallback.
                    return;
                }
            }
            // An empty paths list reaches here at once and reports an empty URL list.
            mainHandler.post(() -> callback.onSuccessCallback(urls));
        }).start();
    }
}
