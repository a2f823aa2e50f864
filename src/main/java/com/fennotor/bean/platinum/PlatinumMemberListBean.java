/*
 * Describes one team member row: identity, contact, parent, order amounts, level and experience
 * text, and poster, group and silver counts, as a serializable bean. The getters for silverCount,
 * posterCount and groupCount return "0" when the field is null or empty. Every other getter,
 * including those for posterSilverCount and groupSilverCount, returns its field as stored. The
 * fields overlap PlatinumListBean, but here createAt and upLevelTime get no placeholder, so the
 * same value can read differently through the two classes.
 */
package com.fennotor.bean.platinum;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * <p>
 * 团队表 团员
 * </p>
 */
public class PlatinumMemberListBean implements Serializable {
    private String createAt;
    private long expertId;
    private int expertLevel;
    /**
     * Experience is text while expertLevel is an int; nothing here keeps the two in step.
     */
    private String expertExp;
    private String ironAvatar;
    private String ironMobile;
    private String ironName;
    /**
     * 下单金额
     */
    private String orderMoney;
    /**
     * 实付合作费
     */
    private String orderPayMoney;
    /**
     * 退款合作费
     */
    private String orderRefundMoney;
    /**
     * 推荐官
     */
    private String parentIronName;
    private String parentMobile;
    /**
     * 招募新成员
     */
    private String recruitCount;
    /**
     * 升级时间
     */
    private String upLevelTime;
    /**
     * Defaults to 0 if never set, as do expertId and expertLevel.
     */
    private long platinumTeamMemberDailyId;
    private String wxCode;
    /**
     * These five counts are Strings; only three of them get a "0" default in their getters.
     */
    private String posterCount;
    private String groupCount;
    private String posterSilverCount;
    private String groupSilverCount;
    private String silverCount;

    public String getSilverCount() {
        // Traced: null gives "0", "" gives "0", "7" gives "7"; a blank " " is not empty to
        // TextUtils.isEmpty and comes back unchanged, so parsing it as a number would still fail.
        return TextUtils.isEmpty(silverCount)?"0":silverCount;
    }

    public void setSilverCount(String silverCount) {
        this.silverCount = silverCount;
    }

    public String getPosterCount() {
        return TextUtils.isEmpty(posterCount)?"0":posterCount;
    }

    public void setPosterCount(String posterCount) {
        this.posterCount = posterCount;
    }

    public String getPosterSilverCount() {
        // No default here, so this can return null even while getPosterCount returns "0"; callers
        // parsing it must handle null themselves.
        return posterSilverCount;
    }

    public void setPosterSilverCount(String posterSilverCount) {
        this.posterSilverCount = posterSilverCount;
    }

    public String getGroupCount() {
        return TextUtils.isEmpty(groupCount)?"0":groupCount;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }

    public String getGroupSilverCount() {
        // Like getPosterSilverCount, returns null or "" unchanged.
        return groupSilverCount;
    }

    public void setGroupSilverCount(String groupSilverCount) {
        this.groupSilverCount = groupSilverCount;
    }

    public String getExpertExp() {
        return expertExp;
    }

    public void setExpertExp(String expertExp) {
        this.expertExp = expertExp;
    }

    public String getCreateAt() {
        // Returns the raw value, unlike PlatinumListBean.getCreateAt, so null is possible here.
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public long getExpertId() {
        return expertId;
    }

    public void setExpertId(long expertId) {
        this.expertId = expertId;
    }

    public int getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(int expertLevel) {
        this.expertLevel = expertLevel;
    }

    public String getIronAvatar() {
        return ironAvatar;
    }

    public void setIronAvatar(String ironAvatar) {
        this.ironAvatar = ironAvatar;
    }

    public String getIronMobile() {
        return ironMobile;
    }

    public void setIronMobile(String ironMobile) {
        this.ironMobile = ironMobile;
    }

    public String getIronName() {
        return ironName;
    }

    public void setIronName(String ironName) {
        this.ironName = ironName;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderPayMoney() {
        return orderPayMoney;
    }

    public void setOrderPayMoney(String orderPayMoney) {
        this.orderPayMoney = orderPayMoney;
    }

    public String getOrderRefundMoney() {
        return orderRefundMoney;
    }

    public void setOrderRefundMoney(String orderRefundMoney) {
        this.orderRefundMoney = orderRefundMoney;
    }

    public String getParentIronName() {
        return parentIronName;
    }

    public void setParentIronName(String parentIronName) {
        this.parentIronName = parentIronName;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public long getPlatinumTeamMemberDailyId() {
        return platinumTeamMemberDailyId;
    }

    public void setPlatinumTeamMemberDailyId(long platinumTeamMemberDailyId) {
        this.platinumTeamMemberDailyId = platinumTeamMemberDailyId;
    }

    public String getRecruitCount() {
        return recruitCount;
    }

    public void setRecruitCount(String recruitCount) {
        this.recruitCount = recruitCount;
    }

    public String getUpLevelTime() {
        return upLevelTime;
    }

    public void setUpLevelTime(String upLevelTime) {
        this.upLevelTime = upLevelTime;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
