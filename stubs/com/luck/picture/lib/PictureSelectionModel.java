// Stand-in for PictureSelector 2.2.x PictureSelectionModel: the picker options. Those that matter
// to a picker handing on to Android's own picker and camera (kinds, count, camera, crop ratio,
// compression, preselection, video length) go to PictureSelectorActivity; the options of the real
// picker's own screens (grid, preview, theme, sounds, crop frame) have nothing to act on.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity mActivity;
    private final Intent mIntent;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        mActivity = activity;
        mIntent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.MIME_TYPE, mimeType)
                .putExtra(PictureSelectorActivity.CAMERA_ONLY, camera);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mIntent.putExtra(PictureSelectorActivity.MAX_SELECT, maxSelectNum);
        return this;
    }

    /**
     * Ignored in this stub, so nothing stops fewer items than this from coming back, unlike
     * PictureSelector, which won't confirm a selection below the minimum.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /**
     * Only 2, PictureSelector's multiple mode, asks for multi-pick; any other value asks for a
     * single item.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mIntent.putExtra(PictureSelectorActivity.MULTIPLE, selectionMode == 2);
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        mIntent.putExtra(PictureSelectorActivity.OFFER_CAMERA, isCamera);
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        mIntent.putExtra(PictureSelectorActivity.IMAGE_SUFFIX, suffix);
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        mIntent.putExtra(PictureSelectorActivity.CAMERA_PATH, outputCameraPath);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mIntent.putExtra(PictureSelectorActivity.CROP, enableCrop);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mIntent.putExtra(PictureSelectorActivity.ASPECT_X, aspectRatioX).putExtra(PictureSelectorActivity.ASPECT_Y, aspectRatioY);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mIntent.putExtra(PictureSelectorActivity.COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        mIntent.putExtra(PictureSelectorActivity.COMPRESS_PATH, path);
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        mIntent.putExtra(PictureSelectorActivity.COMPRESS_IGNORE_KB, size);
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        mIntent.putExtra(PictureSelectorActivity.QUALITY, quality);
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        mIntent.putExtra(PictureSelectorActivity.GIF, isGif);
        return this;
    }

    /**
     * The copied items always stay in the result, ahead of the new picks, unlike PictureSelector,
     * where they are only pre-ticked and can be unticked.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        if (selectionMedia != null) {
            mIntent.putExtra(PictureSelectorActivity.PRESELECTED, (Serializable) new ArrayList<>(selectionMedia));
        }
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    /**
     * Ignored: in this stub compression always runs in the result step on the main thread, while
     * in PictureSelector this chooses between synchronous and asynchronous compression.
     */
    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        mIntent.putExtra(PictureSelectorActivity.VIDEO_QUALITY, videoQuality);
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        mIntent.putExtra(PictureSelectorActivity.VIDEO_MAX_SECOND, videoMaxSecond);
        return this;
    }

    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        mIntent.putExtra(PictureSelectorActivity.VIDEO_MIN_SECOND, videoMinSecond);
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        mIntent.putExtra(PictureSelectorActivity.RECORD_SECOND, recordVideoSecond);
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}
