/*
 * Holds one banner's values as seven private fields, each with a plain getter and setter. Setters
 * store what they are given without checks, and nothing here validates or parses the colour or URL
 * strings. Unset ints read as 0 and unset strings as null.
 */
package com.fennotor.dlcode.bean;

public class HomeBannerBeanDl {

    private int businessId;
    private int homeBannerId;
    private String backgroundColor;
    private String bannerUrl;
    private String linkUrl;
    /**
     * Plain int; nothing in this class sorts or compares banners by it.
     */
    private int sequence;
    private String bannerCode;

    public int getHomeBannerId() {
        return homeBannerId;
    }

    public void setHomeBannerId(int homeBannerId) {
        this.homeBannerId = homeBannerId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getBannerCode() {
        return bannerCode;
    }

    public void setBannerCode(String bannerCode) {
        this.bannerCode = bannerCode;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }
}
