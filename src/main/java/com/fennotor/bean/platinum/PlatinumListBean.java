/*
 * Describes one member row of a team list: identity, contact, parent, order amounts, recruit count
 * and level data, as a serializable bean. Two getters, getCreateAt and getUpLevelTime, replace
 * null or empty text with a fixed placeholder string, so callers of those two always receive
 * non-empty text. Every other getter returns its field as stored.
 */
package com.fennotor.bean.platinum;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * <p>
 * 团队表 团队详细
 * </p>
 */
public class PlatinumListBean implements Serializable {
    /**
     * Held as raw text; the placeholder lives only in the getter, so the field and its serialized
     * form still hold null or empty when unset.
     */
    private String createAt;
    /**
     * Primitive ids and expertLevel default to 0 when never set.
     */
    private long platinumTeamMemberDailyId;
    private long expertId;
    private int expertLevel;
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
    private String wxCode;

    public String getCreateAt() {
        // TextUtils.isEmpty is true for null or a zero-length string, so null and "" both become
        // the placeholder, while a blank " " is returned unchanged. After setCreateAt(null), this
        // getter returns the placeholder, not null, so an emptiness check on it never succeeds.
        return TextUtils.isEmpty(createAt) ? "暂无" : createAt;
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

    /**
     * Same rule as getCreateAt: only null or "" become the placeholder; any other text, blank
     * included, is returned as set.
     */
    public String getUpLevelTime() {
        return TextUtils.isEmpty(upLevelTime) ? "暂无" : upLevelTime;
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
