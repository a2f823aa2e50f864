/*
 * Serializable record for one home-page goods entry that can stand for an ordinary, group-buy or
 * flash-sale item, so it carries the union of their fields. Nothing in the class enforces which
 * fields go with which type, and no field names the type. Every field has a plain getter and
 * setter that pass values through unchanged.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

/**
 * @description 类描述：首页查询三种类型实体（组合类型,普通 拼团 秒杀）
 */
public class FlashListBean implements Serializable {

    private String bonusRatioInfo;//文化分配描述

    private String commissionInfo;//佣金描述

    private String coverUrl;//商品封面

    /**
     * Times are plain strings with no format enforced, so ordering them requires parsing.
     */
    private String endTime;//活动结束时间

    /**
     * goodsId is an int, so IDs beyond Integer.MAX_VALUE cannot be stored.
     */
    private int goodsId;//商品ID

    private String goodsName;//商品名称

    private int isHotActivity;//是否有火爆标签

    private int isNewActivity;//是否有新品标签

    private int isOpenSale;//是否适应时间开售

    /**
     * Defaults to 0 when never set, like every int field here.
     */
    private int isRemind;//是否提醒   拼团，秒杀，适用时间

    private int isSalesOrder;//原价销售 或 订单价

    /**
     * An int flag independent of the package counts; nothing here recomputes it from
     * packageCountSold.
     */
    private int isSoldOut;//是否售罄

    private String originalPrice;//市场价

    /**
     * Total and sold package counts are both strings, so the remaining count needs both parsed.
     * For example, "100" and "37" give 63.
     */
    private String packageCount;//总套数

    private String packageCountSold;//售卖套数

    /**
     * Prices are text, and a null value is returned as is.
     */
    private String price;//售卖价

    /**
     * A long, while goodsId is an int. It stays 0 unless set, so 0 cannot be told apart from an
     * unset ID.
     */
    private long secKillGoodsId;//秒杀 商品ID

    private String title;//商品标题

    private String url;//商品url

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

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public int getIsSalesOrder() {
        return isSalesOrder;
    }

    public void setIsSalesOrder(int isSalesOrder) {
        this.isSalesOrder = isSalesOrder;
    }

    public int getIsSoldOut() {
        return isSoldOut;
    }

    public void setIsSoldOut(int isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(String packageCount) {
        this.packageCount = packageCount;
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

    public long getSecKillGoodsId() {
        return secKillGoodsId;
    }

    public void setSecKillGoodsId(long secKillGoodsId) {
        this.secKillGoodsId = secKillGoodsId;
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
