package com.fennotor.bean.banner;

import java.io.Serializable;

public class BannerListBean implements Serializable {

    private String pic;
    private int bannerType;
    private String type;
    private int indexs;
    private int listSize;
    private int urlWidth;
    private int urlHeight;
    private String isCouponCode;
    private String activityCommisionUserDtos;
    private int coursesRepurchaseTime;
    private String bannerId;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public int getUrlWidth() {
        return urlWidth;
    }

    public void setUrlWidth(int urlWidth) {
        this.urlWidth = urlWidth;
    }

    public int getUrlHeight() {
        return urlHeight;
    }

    public void setUrlHeight(int urlHeight) {
        this.urlHeight = urlHeight;
    }

    public String getIsCouponCode() {
        return isCouponCode;
    }

    public void setIsCouponCode(String isCouponCode) {
        this.isCouponCode = isCouponCode;
    }

    public String getActivityCommisionUserDtos() {
        return activityCommisionUserDtos;
    }

    public void setActivityCommisionUserDtos(String activityCommisionUserDtos) {
        this.activityCommisionUserDtos = activityCommisionUserDtos;
    }

    public int getCoursesRepurchaseTime() {
        return coursesRepurchaseTime;
    }

    public void setCoursesRepurchaseTime(int coursesRepurchaseTime) {
        this.coursesRepurchaseTime = coursesRepurchaseTime;
    }

    public String getBannerId() {
        return bannerId;
    }
}
