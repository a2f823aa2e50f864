// Stand-in for Aliyun's VOD upload SDK UploadFileInfo: a file of an upload and where the stand-in
// service put it (bucket "vod-upload" at endpoint https://vod.stand-in.invalid, object video/<time>_<name>).
package com.alibaba.sdk.android.vod.upload.model;

import java.io.File;

public class UploadFileInfo {

    private final String mFilePath;
    private final String mObject;

    public UploadFileInfo(String filePath) {
        mFilePath = filePath;
        mObject = "video/" + System.currentTimeMillis() + "_" + new File(filePath).getName();
    }

    public String getFilePath() {
        return mFilePath;
    }

    /**
     * Fixed here; the real SDK takes the bucket, endpoint and object from the upload address.
     */
    public String getBucket() {
        return "vod-upload";
    }

    public String getEndpoint() {
        return "https://vod.stand-in.invalid";
    }

    public String getObject() {
        return mObject;
    }
}
