/*
 * Describes one team member row in a sales list: identifiers, level, contact and parent fields,
 * money totals and dates, each with a plain getter and setter. The only accessor with logic is
 * getCreateAt, which swaps a null or empty value for a fixed placeholder so it never returns null
 * or an empty string. Amounts, counts and dates stay strings, while the ids and level are
 * primitives that default to 0 when never set.
 */
package com.fennotor.bean.platinum;

import android.text.TextUtils;

import java.io.Serializable;

/*
*描述  铂金额->明天->------------- 铂金 售出明天----团队列表
*/
public class PlatinumSalesListBean implements Serializable {

    private String createAt;
    /**
     * expertId, expertLevel and platinumTeamMemberDailyId are primitives, so values never set read
     * as 0 rather than null.
     */
    private long expertId;
    private int expertLevel;
    private String ironAvatar;
    private String ironMobile;
    private String ironName;
    private String orderMoney; //售出金额
    private String orderPayMoney; //实际支付
    private String orderRefundMoney; //退售金额
    private String parentIronName;
    private String parentMobile;
    private long platinumTeamMemberDailyId;
    private String recruitCount;
    private String upLevelTime;
    private String wxCode;

    /**
     * Null or "" returns "暂无", but a string of spaces is not empty to TextUtils and comes back
     * unchanged. The field itself keeps the raw value, so code reading the field directly, not
     * through this getter, can still see null.
     */
    public String getCreateAt() {
        return !TextUtils.isEmpty(createAt) ? createAt : "暂无";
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
