/*
 * A standard GSY video player whose cover is loaded from a URL into a new centre-cropped image
 * view, which becomes the player's thumbnail. The placeholder resource shows while loading and on
 * failure.
 */
package com.fennotor.view.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面图的视频播放器
 */
public class CoverVideo extends StandardGSYVideoPlayer {

    public CoverVideo(Context context) {
        super(context);
    }

    public CoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCoverImage(String url, int placeholderRes) {
        ImageView cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each call sets a new view, replacing any earlier cover.
        setThumbImageView(cover);
        Glide.with(getContext()).load(url).placeholder(placeholderRes).error(placeholderRes).into(cover);
    }
}
