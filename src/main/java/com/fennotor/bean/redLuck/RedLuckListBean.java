/*
 * Holds one entry of a red-packet activity list: goods name, cover and share-picture URL strings,
 * a share link, price and money strings, progress-bar text, a sold quantity, head-portrait
 * strings, an int activity id and three long ids. Each field has only a plain getter and setter,
 * so nothing is derived, validated or copied. Unset Strings and the list are null, and unset ids
 * are 0.
 */
package com.fennotor.bean.redLuck;

import java.io.Serializable;
import java.util.List;

public class RedLuckListBean implements Serializable {
    /**
     * This is an int, whereas the three xzb ids below are long, so values beyond int range cannot
     * be held here.
     */
    private int activityId;
    private String amount;
    private String coverUrl;
    private String endCountDown;
    private String endTime;
    private String goodsName;
    /**
     * This is text, not a boolean, so callers compare its string value.
     */
    private String haveRedPacket;
    private String progressBar;
    private String progressBarTitle;
    private String redPacketMoney;
    private String sharePicUrl;
    private String shareLink;
    /**
     * This is a String rather than a number, so counting or sorting by it needs parsing outside
     * this class.
     */
    private String soldQuantity;
    /**
     * The three long ids have no link enforced between them. Each defaults to 0 when never set,
     * which reads the same as an explicit 0.
     */
    private long xzbInstantGroupId;
    private long xzbInstantSaleId;
    private long xzbInstantSaleListId;
    /**
     * Stored and returned by reference, so a caller's later edits to the list show up here. It is
     * null until set.
     */
    private List<String> headPortraits;
    /**
     * presentPrice and amount are separate Strings, and neither is computed from the other.
     */
    private String presentPrice;

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(String presentPrice) {
        this.presentPrice = presentPrice;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getEndCountDown() {
        return endCountDown;
    }

    public void setEndCountDown(String endCountDown) {
        this.endCountDown = endCountDown;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getHaveRedPacket() {
        return haveRedPacket;
    }

    public void setHaveRedPacket(String haveRedPacket) {
        this.haveRedPacket = haveRedPacket;
    }

    public String getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(String progressBar) {
        this.progressBar = progressBar;
    }

    public String getProgressBarTitle() {
        return progressBarTitle;
    }

    public void setProgressBarTitle(String progressBarTitle) {
        this.progressBarTitle = progressBarTitle;
    }

    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(String redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public String getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(String soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public long getXzbInstantGroupId() {
        return xzbInstantGroupId;
    }

    public void setXzbInstantGroupId(long xzbInstantGroupId) {
        this.xzbInstantGroupId = xzbInstantGroupId;
    }

    public long getXzbInstantSaleId() {
        return xzbInstantSaleId;
    }

    public void setXzbInstantSaleId(long xzbInstantSaleId) {
        this.xzbInstantSaleId = xzbInstantSaleId;
    }

    public long getXzbInstantSaleListId() {
        return xzbInstantSaleListId;
    }

    public void setXzbInstantSaleListId(long xzbInstantSaleListId) {
        this.xzbInstantSaleListId = xzbInstantSaleListId;
    }

    public List<String> getHeadPortraits() {
        return headPortraits;
    }

    public void setHeadPortraits(List<String> headPortraits) {
        this.headPortraits = headPortraits;
    }
}
