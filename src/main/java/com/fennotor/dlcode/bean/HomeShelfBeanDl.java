/*
 * Holds a shelf's display values as nine private fields, each with a plain getter and setter. It
 * implements Serializable, so instances can go through Java serialization, for example as a
 * Serializable extra in an Android Bundle. It shares eight field names with the shelf level of
 * HomeBannerShelfBean, adds sequence, and carries no pack or goods list.
 */
package com.fennotor.dlcode.bean;

import java.io.Serializable;

public class HomeShelfBeanDl implements Serializable {
    private int homeShelfId;
    private String shelfTitle;
    private String shelfSubTitle;
    private String shelfImageUrl;
    private String shelfIconUrl;
    private String shelfInfoBackColor;
    private String styleCode;
    /**
     * Only stored; nothing here orders shelves by it, and like every field it is written without
     * checks.
     */
    private int sequence;
    private String posters;

    public int getHomeShelfId() {
        return homeShelfId;
    }

    public void setHomeShelfId(int homeShelfId) {
        this.homeShelfId = homeShelfId;
    }

    public String getShelfTitle() {
        return shelfTitle;
    }

    public void setShelfTitle(String shelfTitle) {
        this.shelfTitle = shelfTitle;
    }

    public String getShelfSubTitle() {
        return shelfSubTitle;
    }

    public void setShelfSubTitle(String shelfSubTitle) {
        this.shelfSubTitle = shelfSubTitle;
    }

    public String getShelfImageUrl() {
        return shelfImageUrl;
    }

    public void setShelfImageUrl(String shelfImageUrl) {
        this.shelfImageUrl = shelfImageUrl;
    }

    public String getShelfIconUrl() {
        return shelfIconUrl;
    }

    public void setShelfIconUrl(String shelfIconUrl) {
        this.shelfIconUrl = shelfIconUrl;
    }

    public String getShelfInfoBackColor() {
        return shelfInfoBackColor;
    }

    public void setShelfInfoBackColor(String shelfInfoBackColor) {
        this.shelfInfoBackColor = shelfInfoBackColor;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getPosters() {
        return posters;
    }

    public void setPosters(String posters) {
        this.posters = posters;
    }
}
