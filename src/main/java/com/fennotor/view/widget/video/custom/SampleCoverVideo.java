/*
 * Video player for list items that adds one method on top of StandardGSYVideoPlayer: making the
 * top container, which holds the title bar, visible again on demand.
 */
package com.fennotor.view.widget.video.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 列表中的视频播放器（可移到小窗口）
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the title bar again, e.g. in the small window after playback ends.
     */
    public void setTopVisiable() {
        // mTopContainer is inherited from the library player, and this is the only place that sets
        // it visible.
        mTopContainer.setVisibility(VISIBLE);
    }
}
