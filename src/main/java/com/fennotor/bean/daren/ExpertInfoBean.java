/*
 * Holds an expert's profile and level data: name, avatar, invite code, experience and its
 * percentage, level and level image, an activity-centre entry, order money, platinum-team state,
 * tips text, a WeChat QR code and a shelf id. Almost every accessor simply stores and returns its
 * field. The one exception is getOrderMoney, which turns null or empty into "". The flag fields
 * are boxed Integer, so "not set" (null) stays distinct from 0.
 */
package com.fennotor.bean.daren;

import android.text.TextUtils;

import java.io.Serializable;

public class ExpertInfoBean implements Serializable {

    private String activityCenterIconUrl;
    private String activityCenterLinkUrl;
    private String activityCenterName;
    private String avatar;
    /**
     * currentLevelTotalExp, expertExp and expertExpPercent are all stored as received. The
     * percentage is not computed from the other two, so the three can disagree if they are set
     * separately.
     */
    private String currentLevelTotalExp;
    private String expertExp;
    private String expertExpPercent;
    /**
     * The level is a String in this bean, while DarenFansBean keeps its expertLevel as an int.
     * Moving a value between the two beans needs a conversion.
     */
    private String expertLevel;
    private String expertName;
    private String inviteCode;
    /**
     * isLevel, isPlatinumTeamOwner and isShare are Integer, so their getters return null when
     * unset. An expression such as getIsShare() == 1 unboxes the value and throws
     * NullPointerException in that case.
     */
    private Integer isLevel;
    private Integer isPlatinumTeamOwner;
    private Integer isShare;
    private String levelImageUrl;
    private String orderMoney;
    private String platinumTeamState;
    private String tipsFlagText;
    private String wechatQrcode;
    private String popularShelfId;


    public String getWechatQrcode() {
        return wechatQrcode;
    }

    public void setWechatQrcode(String wechatQrcode) {
        this.wechatQrcode = wechatQrcode;
    }

    public String getPopularShelfId() {
        return popularShelfId;
    }


    public void setPopularShelfId(String popularShelfId) {
        this.popularShelfId = popularShelfId;
    }

    public String getActivityCenterIconUrl() {
        return activityCenterIconUrl;
    }

    public void setActivityCenterIconUrl(String activityCenterIconUrl) {
        this.activityCenterIconUrl = activityCenterIconUrl;
    }

    public String getActivityCenterLinkUrl() {
        return activityCenterLinkUrl;
    }

    public void setActivityCenterLinkUrl(String activityCenterLinkUrl) {
        this.activityCenterLinkUrl = activityCenterLinkUrl;
    }

    public String getActivityCenterName() {
        return activityCenterName;
    }

    public void setActivityCenterName(String activityCenterName) {
        this.activityCenterName = activityCenterName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCurrentLevelTotalExp() {
        return currentLevelTotalExp;
    }

    public void setCurrentLevelTotalExp(String currentLevelTotalExp) {
        this.currentLevelTotalExp = currentLevelTotalExp;
    }

    public String getExpertExp() {
        return expertExp;
    }

    public void setExpertExp(String expertExp) {
        this.expertExp = expertExp;
    }

    public String getExpertExpPercent() {
        return expertExpPercent;
    }

    public void setExpertExpPercent(String expertExpPercent) {
        this.expertExpPercent = expertExpPercent;
    }

    public String getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(String expertLevel) {
        this.expertLevel = expertLevel;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public Integer getIsLevel() {
        return isLevel;
    }

    public void setIsLevel(Integer isLevel) {
        this.isLevel = isLevel;
    }

    public Integer getIsPlatinumTeamOwner() {
        return isPlatinumTeamOwner;
    }

    public void setIsPlatinumTeamOwner(Integer isPlatinumTeamOwner) {
        this.isPlatinumTeamOwner = isPlatinumTeamOwner;
    }

    public Integer getIsShare() {
        return isShare;
    }

    public void setIsShare(Integer isShare) {
        this.isShare = isShare;
    }

    public String getLevelImageUrl() {
        return levelImageUrl;
    }

    public void setLevelImageUrl(String levelImageUrl) {
        this.levelImageUrl = levelImageUrl;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one comes back as "". Any other
     * text comes back unchanged: null gives "", and "12.50" gives "12.50". The field itself still
     * holds null.
     */
    public String getOrderMoney() {
        return TextUtils.isEmpty(orderMoney) ? "" : orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getPlatinumTeamState() {
        return platinumTeamState;
    }

    public void setPlatinumTeamState(String platinumTeamState) {
        this.platinumTeamState = platinumTeamState;
    }

    public String getTipsFlagText() {
        return tipsFlagText;
    }

    public void setTipsFlagText(String tipsFlagText) {
        this.tipsFlagText = tipsFlagText;
    }
}
