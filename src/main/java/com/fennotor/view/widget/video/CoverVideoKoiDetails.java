/*
 * A standard GSY video player with its title text and back button hidden in both constructors. The
 * rest of the standard controls are left as they are.
 */
package com.fennotor.view.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 商品详情轮播图中的视频播放器：不显示标题和返回按钮
 */
public class CoverVideoKoiDetails extends StandardGSYVideoPlayer {

    public CoverVideoKoiDetails(Context context) {
        super(context);
        getTitleTextView().setVisibility(GONE);
        getBackButton().setVisibility(GONE);
    }

    public CoverVideoKoiDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        getTitleTextView().setVisibility(GONE);
        getBackButton().setVisibility(GONE);
    }
}
