// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape and back for a
// player, by click or, when the player rotates automatically, by the device's orientation sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private final OrientationEventListener mOrientationEventListener;
    private int mIsLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN || !mVideoPlayer.isRotateViewAuto()) {
                    return;
                }
                if (((rotation > 60 && rotation < 120) || (rotation > 240 && rotation < 300)) && mIsLand == 0) {
                    mActivity.setRequestedOrientation(rotation < 180
                            ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mIsLand = 1;
                } else if ((rotation < 30 || rotation > 330) && mIsLand > 0 && !mVideoPlayer.isLockLand()) {
                    backToProtVideo();
                }
            }
        };
        mOrientationEventListener.enable();
    }

    public void setEnable(boolean enable) {
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    public void resolveByClick() {
        if (mIsLand == 0) {
            if (!mVideoPlayer.isVerticalFullByVideoSize()) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mIsLand = 1;
            }
        } else {
            backToProtVideo();
        }
    }

    public int backToProtVideo() {
        if (mIsLand > 0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
            return 500;
        }
        return 0;
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
