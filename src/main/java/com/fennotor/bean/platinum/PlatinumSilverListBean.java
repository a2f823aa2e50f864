/*
 * Describes one member row in a list with the same fields and accessors as PlatinumSalesListBean,
 * all passed through unchanged. Unlike that class, getCreateAt here has no placeholder, so a
 * missing creation time comes back as null and callers must handle it themselves. Money and count
 * fields are strings, and the ids and level are primitives that read 0 when never set.
 */
package com.fennotor.bean.platinum;

import java.io.Serializable;

/*
*描述  铂金额->明天->--------银牌明天 推荐师傅奖励比例(列表)
*/
public class PlatinumSilverListBean implements Serializable {

    private String createAt;
    private long expertId;
    /**
     * Plain int with no range check; any value set is returned as is, and the default is 0.
     */
    private int expertLevel;
    private String ironAvatar;
    private String ironMobile;
    private String ironName;
    private String orderMoney; //售出金额
    private String orderPayMoney; //实际支付
    private String orderRefundMoney; //退售金额
    private String parentIronName;
    private String parentMobile;
    /**
     * Primitive long: a row without this id set reads 0, which callers cannot tell apart from an
     * id that really is 0.
     */
    private long platinumTeamMemberDailyId;
    /**
     * A count kept as text; compare or sum it only after parsing, since string order puts "10"
     * before "9".
     */
    private String recruitCount;
    private String upLevelTime;
    private String wxCode;

    /**
     * Returns the raw field; in PlatinumSalesListBean the same getter substitutes a placeholder
     * for null or empty, so swapping one bean for the other changes what this returns for a
     * missing value.
     */
    public String getCreateAt() {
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
