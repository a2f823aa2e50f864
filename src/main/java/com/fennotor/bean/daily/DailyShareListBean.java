/*
 * Stores one share-link record: its owner, codes, URLs, linked target and result figures, each
 * reached through a plain getter and setter pair. No setter checks or converts its input. The
 * object is Serializable, so it can be carried whole between components that use Java
 * serialization.
 */
package com.fennotor.bean.daily;

import java.io.Serializable;

public class DailyShareListBean implements Serializable {

    /**
     * The two identifiers are long, while totalType and totalId are int, so an id above
     * Integer.MAX_VALUE fits only in the first two.
     */
    private long shareLinkId;
    private long userId;
    private String userName;
    private String shareCode;
    private String shareUrl;
    private String shareShortUrl;
    /**
     * totalType and totalId default to 0 when never set, so these fields alone cannot tell a real
     * 0 from a missing value.
     */
    private int totalType;
    private int totalId;
    private String totalName;
    private String totalUrl;
    /**
     * The money, order count, probability and click figures are strings, so any sum or comparison
     * needs parsing first, and null means the value was never set.
     */
    private String successMoney;
    private String successOrderCount;
    private String successProbability;
    /**
     * Two time fields are kept side by side, and the class never derives one from the other, so
     * whoever fills the bean must set both.
     */
    private String createTime;
    private String createTimeString;
    private String clickNum;


    public long getShareLinkId() {
        return shareLinkId;
    }

    public void setShareLinkId(long shareLinkId) {
        this.shareLinkId = shareLinkId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareShortUrl() {
        return shareShortUrl;
    }

    public void setShareShortUrl(String shareShortUrl) {
        this.shareShortUrl = shareShortUrl;
    }

    public int getTotalType() {
        return totalType;
    }

    public void setTotalType(int totalType) {
        this.totalType = totalType;
    }

    public int getTotalId() {
        return totalId;
    }

    public void setTotalId(int totalId) {
        this.totalId = totalId;
    }

    public String getClickNum() {
        return clickNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }

    public String getTotalUrl() {
        return totalUrl;
    }

    public void setTotalUrl(String totalUrl) {
        this.totalUrl = totalUrl;
    }

    public String getSuccessMoney() {
        return successMoney;
    }

    public void setSuccessMoney(String successMoney) {
        this.successMoney = successMoney;
    }

    public String getSuccessOrderCount() {
        return successOrderCount;
    }

    public void setSuccessOrderCount(String successOrderCount) {
        this.successOrderCount = successOrderCount;
    }

    public String getSuccessProbability() {
        return successProbability;
    }

    public void setSuccessProbability(String successProbability) {
        this.successProbability = successProbability;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }
}
