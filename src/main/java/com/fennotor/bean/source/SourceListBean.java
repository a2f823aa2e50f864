/*
 * Serializable list-row record for one goods source, holding ids, name and number text, an image
 * path, a lower-level name and a status kept both as an int code and as a name. Several of its
 * field names match SourceInfoBean's, but it is a separate class, and nothing here copies values
 * between the two. The accessors only store and return values; nothing is validated or derived.
 */
package com.fennotor.bean.source;

import java.io.Serializable;

/**
 * 上下级管理
 */
public class SourceListBean implements Serializable {


    /**
     * 货源id
     */
    private long goodsSourceId;
    /**
     * id
     */
    private int totalId;
    /**
     * type
     */
    private int totalType;

    /**
     * 货源单号
     */
    private String goodsSourceNo;
    /**
     * 货源图
     */
    private String imgPath;
    /**
     * 货源名称
     */
    private String goodsSourceName;
    /**
     * 卖家
     */
    private String sellerName;
    /**
     * Plain String with no rule attached; it stays null unless set.
     */
    private String lowerLevelName;
    /**
     * 货源状态
     */
    private int goodsSourceStatus;
    /**
     * goodsSourceStatus and goodsSourceStatusName are set separately; when neither is set the code
     * reads 0 while the name stays null, so the two need not agree.
     */
    private String goodsSourceStatusName;

    public long getGoodsSourceId() {
        return goodsSourceId;
    }

    public void setGoodsSourceId(long goodsSourceId) {
        this.goodsSourceId = goodsSourceId;
    }

    public int getTotalId() {
        return totalId;
    }

    public void setTotalId(int totalId) {
        this.totalId = totalId;
    }

    public int getTotalType() {
        return totalType;
    }

    public void setTotalType(int totalType) {
        this.totalType = totalType;
    }

    public String getGoodsSourceNo() {
        return goodsSourceNo;
    }

    public void setGoodsSourceNo(String goodsSourceNo) {
        this.goodsSourceNo = goodsSourceNo;
    }

    /**
     * The image path is stored as given; nothing here checks its form or resolves it.
     */
    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getGoodsSourceName() {
        return goodsSourceName;
    }

    public void setGoodsSourceName(String goodsSourceName) {
        this.goodsSourceName = goodsSourceName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getLowerLevelName() {
        return lowerLevelName;
    }

    public void setLowerLevelName(String lowerLevelName) {
        this.lowerLevelName = lowerLevelName;
    }

    public int getGoodsSourceStatus() {
        return goodsSourceStatus;
    }

    public void setGoodsSourceStatus(int goodsSourceStatus) {
        this.goodsSourceStatus = goodsSourceStatus;
    }

    public String getGoodsSourceStatusName() {
        return goodsSourceStatusName;
    }

    public void setGoodsSourceStatusName(String goodsSourceStatusName) {
        this.goodsSourceStatusName = goodsSourceStatusName;
    }
}
