/*
 * Landscape and portrait switching for a player, used unchanged from the library's
 * OrientationUtils; the constructor only passes the activity and player up.
 */
package com.fennotor.view.widget.video.custom;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 播放器的横竖屏切换
 */
public class OrientationUtils extends com.shuyu.gsyvideoplayer.utils.OrientationUtils {

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        super(activity, videoPlayer);
    }
}
