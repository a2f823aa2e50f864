/*
 * Carries two strings, a live ID and an applet jump link, through plain getters and setters that
 * do no checks. Either value may be null, so test the link for null or empty before building a QR
 * code from it.
 */
package com.fennotor.bean.live;

import java.io.Serializable;

/**
 * @description 类描述：开始直播实体类，（如果appletsJumpQrcodeLive不为空，需要生产待二维码）
 */
public class LiveStartBean implements Serializable {

    /**
     * 小程序跳转链接；如果不为空，生成二维码进行分享
     */
    private String appletsJumpQrcodeLive;
    /**
     * 直播ID
     */
    private String liveId;


    public String getAppletsJumpQrcodeLive() {
        return appletsJumpQrcodeLive;
    }

    public void setAppletsJumpQrcodeLive(String appletsJumpQrcodeLive) {
        this.appletsJumpQrcodeLive = appletsJumpQrcodeLive;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
