package com.fennotor.view.widget.video.custom;

/**
 * 播放器配置
 */
public class GSYVideoOptionBuilder extends com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder {
}
