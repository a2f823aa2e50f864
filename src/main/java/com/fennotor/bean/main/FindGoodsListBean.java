/*
 * Serializable record for one item in a discovery goods list, carrying display text, prices,
 * several int flags and a like state. Each private field has a getter and setter that pass values
 * through unchanged. The numeric-looking strings are never parsed here.
 */
package com.fennotor.bean.main;

import java.io.Serializable;

/**
 * A larger, separate type from the nested class with the same simple name in HomeDetailsBean, so
 * import the one whose fields you need.
 */
public class FindGoodsListBean implements Serializable {

    private String bonusRatioInfo;//文化分配描述

    private String commissionInfo;//佣金描述

    private String coverUrl;//商品封面

    /**
     * 发现商品ID
     */
    private long findGoodsId;

    /**
     * Two identifiers coexist: goodsId is an int while findGoodsId is a long. Nothing here ties
     * one to the other.
     */
    private int goodsId;//商品ID

    private String goodsName;//商品名称

    private int isHotActivity;//是否有火爆标签

    /**
     * isLike is an int and likeCount is a String, and changing isLike does not change likeCount,
     * so update both together.
     */
    private int isLike;//是否点赞

    private int isNewActivity;//是否有新品标签

    /**
     * An int flag like the others, and this class assigns no meaning to particular values.
     */
    private int isOpenSale;//是否开售

    private int isSalesOrder;//原价销售 或 订单价

    /**
     * Both prices are text, so compare them only after parsing; a null value passes through.
     */
    private String originalPrice;//市场价

    private String price;//售卖价

    private String title;//商品标题

    private String url;//商品url

    /**
     * Held as text, so incrementing it means parsing the value and writing back a new String.
     */
    private String likeCount;//点赞数

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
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

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public long getFindGoodsId() {
        return findGoodsId;
    }

    public void setFindGoodsId(long findGoodsId) {
        this.findGoodsId = findGoodsId;
    }
}
