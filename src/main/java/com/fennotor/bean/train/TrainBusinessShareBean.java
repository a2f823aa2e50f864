/*
 * Holds the share data for one business: a share string, an image url, share text and the business
 * id, each behind a plain getter and setter. Strings stay null and businessId stays 0 until set.
 */
package com.fennotor.bean.train;

public class TrainBusinessShareBean {

    private String share;
    private String shareImageUrl;
    private long businessId;
    private String shareText;

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }
}
