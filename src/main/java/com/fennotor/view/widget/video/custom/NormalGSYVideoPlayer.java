/*
 * Course-detail video player that adds nothing of its own; it gets cover image and title handling
 * from StandardGSYVideoPlayer through its two constructors.
 */
package com.fennotor.view.widget.video.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 课程详情的视频播放器
 */
public class NormalGSYVideoPlayer extends StandardGSYVideoPlayer {

    public NormalGSYVideoPlayer(Context context) {
        super(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
