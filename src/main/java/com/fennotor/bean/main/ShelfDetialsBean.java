/*
 * Describes a shelf and the goods packs shown on it: shelf-level ids, sequence, titles, image and
 * colour strings, a status, a style code and a share flag, plus a list of MainGoodsPackBean.
 * Reaching a single flash-sale record goes from the shelf to its pack list, then to a pack's
 * activity list, then to that activity's flash-sale field, and any of those links may be null. All
 * values are stored and returned unchanged, with no checks.
 */
package com.fennotor.bean.main;

import java.io.Serializable;
import java.util.List;

public class ShelfDetialsBean implements Serializable {
    /**
     * An int flag, not a boolean, so any int value is accepted; it reads 0 until set.
     */
    private int isShare;
    private int homeId;
    private int homeShelfId;
    private int sequence;
    private String shelfCode;
    private String shelfIconUrl;
    private String shelfImageUrl;
    /**
     * Colour and image values are plain strings kept exactly as given; no format is checked.
     */
    private String shelfInfoBackColor;
    private String shelfInfoImgUrl;
    private String shelfSubTitle;
    private String shelfTitle;
    private String shelfType;
    private String status;
    private String styleCode;

    /**
     * Kept by reference, so the list returned by the getter is the one passed to the setter.
     * Serializing this bean also serializes every pack in it and, through them, each activity and
     * flash-sale record, so every class in that chain must stay Serializable.
     */
    private List<MainGoodsPackBean> homeGoodsPackDtos;


    public int getHomeId() {
        return homeId;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public int getHomeShelfId() {
        return homeShelfId;
    }

    public void setHomeShelfId(int homeShelfId) {
        this.homeShelfId = homeShelfId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public String getShelfIconUrl() {
        return shelfIconUrl;
    }

    public void setShelfIconUrl(String shelfIconUrl) {
        this.shelfIconUrl = shelfIconUrl;
    }

    public String getShelfImageUrl() {
        return shelfImageUrl;
    }

    public void setShelfImageUrl(String shelfImageUrl) {
        this.shelfImageUrl = shelfImageUrl;
    }

    public String getShelfInfoBackColor() {
        return shelfInfoBackColor;
    }

    public void setShelfInfoBackColor(String shelfInfoBackColor) {
        this.shelfInfoBackColor = shelfInfoBackColor;
    }

    public String getShelfInfoImgUrl() {
        return shelfInfoImgUrl;
    }

    public void setShelfInfoImgUrl(String shelfInfoImgUrl) {
        this.shelfInfoImgUrl = shelfInfoImgUrl;
    }

    public String getShelfSubTitle() {
        return shelfSubTitle;
    }

    public void setShelfSubTitle(String shelfSubTitle) {
        this.shelfSubTitle = shelfSubTitle;
    }

    public String getShelfTitle() {
        return shelfTitle;
    }

    public void setShelfTitle(String shelfTitle) {
        this.shelfTitle = shelfTitle;
    }

    public String getShelfType() {
        return shelfType;
    }

    public void setShelfType(String shelfType) {
        this.shelfType = shelfType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }


    public List<MainGoodsPackBean> getHomeGoodsPackDtos() {
        return homeGoodsPackDtos;
    }

    public void setHomeGoodsPackDtos(List<MainGoodsPackBean> homeGoodsPackDtos) {
        this.homeGoodsPackDtos = homeGoodsPackDtos;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }


}
