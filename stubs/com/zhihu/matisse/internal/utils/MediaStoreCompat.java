// Stand-in for Matisse's MediaStoreCompat: starts Android's camera on a new picture file handed
// over through the CaptureStrategy's FileProvider.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;

public class MediaStoreCompat {

    private final Activity mActivity;
    private CaptureStrategy mCaptureStrategy;
    private String mCurrentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        mActivity = activity;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        mCaptureStrategy = strategy;
    }

    public Intent captureIntent() {
        File dir = mCaptureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = mActivity.getFilesDir();
        }
        dir.mkdirs();
        File photo = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
        mCurrentPhotoPath = photo.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(mActivity, mCaptureStrategy.authority, photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        // The context is ignored, and the intent is started without checking that a camera app can
        // take it, so it throws ActivityNotFoundException when none exists; Matisse's version
        // starts the camera only when the intent resolves.
        mActivity.startActivityForResult(captureIntent(), requestCode);
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }
}
