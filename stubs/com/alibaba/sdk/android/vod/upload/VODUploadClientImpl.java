// Stand-in for Aliyun's VOD upload SDK VODUploadClientImpl: a plain stand-in of the cloud upload
// service. For each added file in turn it reports the start (where the caller sets the upload auth
// and address), reads the file through in 256 KB steps with progress, and reports success, or
// failure when the file can't be read or no auth was set; callbacks come on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VODUploadClientImpl implements VODUploadClient {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private final Map<UploadFileInfo, String> mUploadAuth = new HashMap<>();
    private VODUploadCallback mCallback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        mCallback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        // This stub ignores vodInfo; the real client keeps it with the file as the video's
        // details.
        mFiles.add(new UploadFileInfo(filePath));
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        // This stub ignores uploadAddress; the real client decodes it to find the bucket, endpoint
        // and object to upload to.
        mUploadAuth.put(info, uploadAuth);
    }

    @Override
    public void start() {
        upload(0);
    }

    private void upload(final int index) {
        if (index >= mFiles.size()) {
            return;
        }
        final UploadFileInfo info = mFiles.get(index);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onUploadStarted(info);
                if (TextUtils.isEmpty(mUploadAuth.get(info))) {
                    mCallback.onUploadFailed(info, "InvalidArgument", "upload auth is not set");
                    upload(index + 1);
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        transfer(index, info);
                    }
                }).start();
            }
        });
    }

    private void transfer(final int index, final UploadFileInfo info) {
        try (InputStream in = new FileInputStream(info.getFilePath())) {
            final long total = in.available();
            byte[] buffer = new byte[256 * 1024];
            long uploaded = 0;
            int n;
            // Only reads the file and sends nothing over the network, unlike the real client,
            // which uploads the data to cloud storage.
            while ((n = in.read(buffer)) > 0) {
                uploaded += n;
                final long done = uploaded;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onUploadProgress(info, done, Math.max(total, done));
                    }
                });
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onUploadSucceed(info);
                    upload(index + 1);
                }
            });
        } catch (final IOException e) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onUploadFailed(info, "FileNotExist", e.getMessage());
                    upload(index + 1);
                }
            });
        }
    }
}
