/*
 * Video player for course videos that adds two conveniences to the library player. loadCoverImage
 * sets a cover view and fills it with Glide; setVideoTitle writes into the inherited title view.
 */
package com.fennotor.view.widget.video.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fennotor.R;

/**
 * 课程视频播放器：封面图和标题
 */
public class StandardGSYVideoPlayer extends com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call makes a new cropped ImageView and installs it as the thumbnail before Glide loads
     * into it. Placeholder and error use the same resource, so a failed load keeps showing the
     * loading background.
     */
    public void loadCoverImage(String url) {
        ImageView cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(cover);
        Glide.with(getContext()).load(url).placeholder(R.mipmap.ic_load_img_bg).error(R.mipmap.ic_load_img_bg).into(cover);
    }

    public void setVideoTitle(String title) {
        getTitleTextView().setText(title);
    }
}
