/*
 * Holds one banner entry as a plain serializable data object: a picture reference, numeric layout
 * fields and a list of KoiDetailsBean.ActivityCommisionUserDtos. Its getters and setters store and
 * return values directly, with no checks or copying.
 */
package com.fennotor.bean.banner;

import com.fennotor.bean.koi.KoiDetailsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Because it implements Serializable, every field value must itself be serializable when the
 * object is written. An element inside activityCommisionUserDtos that is not serializable makes
 * writing the whole banner fail with NotSerializableException.
 */
public class BannerListBean implements Serializable {

    private String pic;
    private int bannerType;
    /**
     * type, indexs and listSize have setters but no getters. Code outside the class can write
     * them, but their values come back out only through serialization or reflection.
     */
    private String type;
    private int indexs;
    private int listSize;
    private int urlWidth;
    private int urlHeight;
    private int isCouponCode;
    /**
     * This list is null until set. The getter and setter pass the same list reference, so changes
     * made through either side show on the other.
     */
    private List<KoiDetailsBean.ActivityCommisionUserDtos> activityCommisionUserDtos;
    private long coursesRepurchaseTime;
    /**
     * bannerId has a getter but no setter or constructor, so it stays null unless reflection or
     * deserialization fills it.
     */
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

    public int getIsCouponCode() {
        return isCouponCode;
    }

    public void setIsCouponCode(int isCouponCode) {
        this.isCouponCode = isCouponCode;
    }

    public List<KoiDetailsBean.ActivityCommisionUserDtos> getActivityCommisionUserDtos() {
        return activityCommisionUserDtos;
    }

    public void setActivityCommisionUserDtos(List<KoiDetailsBean.ActivityCommisionUserDtos> activityCommisionUserDtos) {
        this.activityCommisionUserDtos = activityCommisionUserDtos;
    }

    public long getCoursesRepurchaseTime() {
        return coursesRepurchaseTime;
    }

    public void setCoursesRepurchaseTime(long coursesRepurchaseTime) {
        this.coursesRepurchaseTime = coursesRepurchaseTime;
    }

    public String getBannerId() {
        return bannerId;
    }
}
