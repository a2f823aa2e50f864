/*
 * Uploads to the course bucket through OssService.upload, with the same order, threading and
 * callbacks; only the bucket differs.
 */
package com.fennotor.utils.oss;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * 阿里云 OSS 上传（课程素材桶：打卡音频、素材图片），用法同 OssService
 */
public class OssServiceCourse {

    /**
     * Extends OssService's callback, so it can be passed to upload unchanged while callers keep
     * this class's type.
     */
    public interface OSSUpFileCallback extends OssService.OSSUpFileCallback {
    }

    private static final String BUCKET = "fennotor-course";

    public static void uploadOSSFile(Context context, String dir, String path, OSSUpFileCallback callback) {
        OssService.upload(context, BUCKET, dir, Collections.singletonList(path), callback);
    }

    public static void uploadOSSMultipleFile(Context context, String dir, List<String> paths, OSSUpFileCallback callback) {
        OssService.upload(context, BUCKET, dir, paths, callback);
    }
}
