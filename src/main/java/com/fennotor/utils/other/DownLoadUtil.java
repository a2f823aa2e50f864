/*
 * Downloads one URL with OkHttp into a new .mp4 file named by the current time in milliseconds and
 * reports progress to a listener. download stores the context and listener in fields and enqueues
 * the call. OkHttp's callback thread streams the body to disk and posts start, progress, success
 * or failure codes to mHandler. mHandler calls the listener on its looper thread and, on success,
 * asks the media scanner to index the file. Because the listener is a field, a later download
 * replaces it for any messages still queued from an earlier one.
 */
package com.fennotor.utils.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.libra.Log;
import com.libra.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoadUtil {

    private static DownLoadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    private Context context;
    /**
     * Values of msg.what that the callback thread posts and mHandler dispatches.
     */
    public static final int DOWNLOAD_FAIL = 0;
    public static final int DOWNLOAD_PROGRESS = 1;
    public static final int DOWNLOAD_SUCCESS = 2;
    public static final int DOWNLOAD_START = 3;


    OnDownloadListener listener;



    public static DownLoadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownLoadUtil();
        }
        return downloadUtil;
    }

    private DownLoadUtil() {
        // One client for the shared instance, so every download uses the same connection pool.
        okHttpClient = new OkHttpClient();
    }

    /**
     * The no-argument constructor binds it to the looper of the thread that first calls
     * getInstance.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_FAIL:
                    listener.onDownloadFailed();
                    break;
                case DOWNLOAD_SUCCESS:
                    // obj holds the absolute path of the written file.
                    listener.onDownloadSuccess((String) msg.obj);
                    Uri uri = Uri.fromFile(new File((String) msg.obj));
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                    break;
                case DOWNLOAD_PROGRESS:
                    listener.onDownloading((Integer) msg.obj);
                    break;
                case DOWNLOAD_START:
                    // The start message is posted without obj, so onDownloadStart receives null.
                    listener.onDownloadStart((String) msg.obj);
                    break;
            }
        }
    };

    public void download(Context context, final String url,OnDownloadListener listener) {
        this.context = context;
        this.listener = listener;
       // An empty url returns before any request is made, so the listener gets no callback.
       if (TextUtils.isEmpty(url)) return;

        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = Message.obtain();
                msg.what = DOWNLOAD_FAIL;
                mHandler.sendMessage(msg);
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = Message.obtain();
                // Start is posted before the status check, so a non-2xx reply produces start and
                // then fail.
                msg.what = DOWNLOAD_START;
                mHandler.sendMessage(msg);

                byte[] buffer = new byte[2048];
                // Resolves the target folder from FileUtils.getSavePath, creating it if needed.
                String savePath = isExistDir(FileUtils.getSavePath());
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length.
                    long total = response.body().contentLength();
                    // getNameFromUrl returns the whole string when there is no slash, so 12345.mp4
                    // stays 12345.mp4.
                    File file = new File(savePath, getNameFromUrl(System.currentTimeMillis()+".mp4"));
                    fileOutputStream = new FileOutputStream(file);
                    long sum = 0;
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                        sum += len;
                        // Float percentage truncated to int: 2048 of 10000 bytes gives 20.48, sent
                        // as 20. With a length of -1 the value is negative, for example 2048 bytes
                        // gives -204800. One message is posted per read, so up to one per
                        // 2048-byte buffer.
                        int progress = (int) (sum * 1.0f / total * 100);
                        Message msg2 = Message.obtain();
                        msg2.what = DOWNLOAD_PROGRESS;
                        msg2.obj = progress;
                        mHandler.sendMessage(msg2);
                    }
                    fileOutputStream.flush();
                    Message msg1 = Message.obtain();
                    msg1.what = DOWNLOAD_SUCCESS;
                    msg1.obj = file.getAbsolutePath();
                    mHandler.sendMessage(msg1);

                } catch (Exception e) {
                    // Any failure after start, including a non-2xx status, ends here and posts
                    // fail.
                    Log.e("下载异常",e.getMessage());
                    Message msgFail = Message.obtain();
                    msgFail.what = DOWNLOAD_FAIL;
                    mHandler.sendMessage(msgFail);
                } finally {
                    // Close errors are swallowed, since the outcome message has already been
                    // posted.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * mkdirs returns false both when the folder already exists and when it cannot be made;
     * createNewFile then returns false on an existing path, so the usual case just returns the
     * absolute path.
     */
    private String isExistDir(String saveDir) throws IOException {
        File downloadFile = new File(saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }


    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed();

        void onDownloadStart(String url);
    }
}
