// Stand-in for PictureSelector 2.2.x PictureSelector: opens the picker (PictureSelectorActivity,
// which hands on to Android's own picker and camera), reads its result, and shows a picked image
// or video in Android's viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /**
     * Shows only the item at position, preferring the cut path, then the compressed one, unlike
     * PictureSelector, which opens its own preview for swiping through the whole list.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        String path = media.isCut() && !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath()
                : media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        view(path, "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    private void view(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(PictureSelectorActivity.uriForFile(mActivity, new File(path)), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With no app able to view the type, nothing is shown and no error reaches the caller.
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return result != null ? result : new ArrayList<LocalMedia>();
    }
}
