/*
 * Serializable record describing one goods item in a schedule listing: names, cover, price texts,
 * a sale window and several yes/no style int flags. Every field is private, with a matching getter
 * and setter that store and return the value unchanged. The class does no parsing, checking or
 * formatting of its own.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

/**
 * @description 类描述：适用排课表
 */
public class CourseCalendarBean implements Serializable {

    private String goodsTag;//商品标签

    /**
     * Like the other is* fields, this is an int rather than a boolean, and any value is accepted.
     * This class gives no meaning to 0, 1 or any other value.
     */
    private int isSoldOut;//是否售罄

    private String bonusRatioInfo;//文化分配描述

    private String commissionInfo;//佣金描述

    private String coverUrl;//商品封面

    /**
     * Start and end times are plain strings with no format enforced. Parse them before comparing,
     * because string order matches time order only for fixed-width formats.
     */
    private String endTime;//活动结束时间

    /**
     * An int, while some other beans in this package use long IDs, so values above
     * Integer.MAX_VALUE cannot be stored here.
     */
    private int goodsId;//商品ID

    private String goodsName;//商品名称

    private int isHotActivity;//是否有火爆标签

    private int isNewActivity;//是否有新品标签

    private int isOpenSale;//是否适应时间开售

    private int isSalesOrder;//原价销售 或 订单价

    /**
     * Both prices are text, so any arithmetic or comparison needs parsing first. A null or
     * non-numeric value is passed through unchanged.
     */
    private String originalPrice;//市场价

    /**
     * The sold count is also text and is returned as given. No total is held here to check it
     * against.
     */
    private String packageCountSold;//售卖套数

    private String price;//售卖价

    private String startTime;//活动开始时间

    private String title;//商品标题

    private String url;//商品url

    public int getIsSoldOut() {
        return isSoldOut;
    }

    public void setIsSoldOut(int isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getBonusRatioInfo() {
        return bonusRatioInfo;
    }

    public void setBonusRatioInfo(String bonusRatioInfo) {
        this.bonusRatioInfo = bonusRatioInfo;
    }

    public String getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(String commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getIsHotActivity() {
        return isHotActivity;
    }

    public void setIsHotActivity(int isHotActivity) {
        this.isHotActivity = isHotActivity;
    }

    public int getIsNewActivity() {
        return isNewActivity;
    }

    public void setIsNewActivity(int isNewActivity) {
        this.isNewActivity = isNewActivity;
    }

    public int getIsOpenSale() {
        return isOpenSale;
    }

    public void setIsOpenSale(int isOpenSale) {
        this.isOpenSale = isOpenSale;
    }

    public int getIsSalesOrder() {
        return isSalesOrder;
    }

    public void setIsSalesOrder(int isSalesOrder) {
        this.isSalesOrder = isSalesOrder;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPackageCountSold() {
        return packageCountSold;
    }

    public void setPackageCountSold(String packageCountSold) {
        this.packageCountSold = packageCountSold;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
