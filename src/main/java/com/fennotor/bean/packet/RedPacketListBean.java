/*
 * Red packet entry for a list: identity, amount, validity times, discount threshold and amount,
 * coupon and time-limit codes, receive status and a local isSelect flag. Amounts and times are
 * strings passed through untouched, so comparing or adding them needs parsing by the caller.
 * Description fields sit beside the codes they describe and are never derived from them here.
 */
package com.fennotor.bean.packet;

import java.io.Serializable;

public class RedPacketListBean implements Serializable {
    private long id;

    //标题
    private String couponName;
    //红包金额
    private String money;
    //开始时间
    private String bTime;
    //结束时间
    private String eTime;
    //F满足x元
    private String jDiscount;
    //减去x元
    private String mDiscount;
    //1_限每家学校 2_适用多家学校
    private int couponType;
    //机构id
    private long businessId;
    //领取状态 0_未领取 1_已领取
    private int receiveStatus;
    //领取状态描述
    private String receiveStatusDesc;
    //问号规则对应的id
    private int totalId;
    //问号规则对应的type
    private int totalType;
    //红包类型 1_满减类专属红包;2_无门槛专属红包
    private int type;
    //专属红包说明
    private String usedInfo;
    //time_limit 1_周;2_月;3_学期;4_学年
    private int couponTimeLimit;
    //红包有效期时间描述
    private String timeInfo;
    //仅学校
    private String typeNewDesc;
    //选择红包默认未选
    private boolean isSelect = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Returns the raw string; nothing here checks its format or that it precedes eTime.
     */
    public String getBTime() {
        return bTime;
    }

    public void setBTime(String bTime) {
        this.bTime = bTime;
    }

    public String getETime() {
        return eTime;
    }

    public void setETime(String eTime) {
        this.eTime = eTime;
    }

    public String getJDiscount() {
        return jDiscount;
    }

    /**
     * The parameter is spelled JDiscount, so the unqualified assignment reaches the field
     * jDiscount; renaming the parameter to jDiscount would make it assign to itself and leave the
     * field unchanged.
     */
    public void setJDiscount(String JDiscount) {
        jDiscount = JDiscount;
    }

    /**
     * Spelled getmDiscount with a lowercase m, unlike getJDiscount, so callers and any bean
     * tooling must use each name as written.
     */
    public String getmDiscount() {
        return mDiscount;
    }

    public void setmDiscount(String mDiscount) {
        this.mDiscount = mDiscount;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    /**
     * Changing receiveStatus leaves receiveStatusDesc as it was; set both together to keep them
     * consistent.
     */
    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getReceiveStatusDesc() {
        return receiveStatusDesc;
    }

    public void setReceiveStatusDesc(String receiveStatusDesc) {
        this.receiveStatusDesc = receiveStatusDesc;
    }

    public int getTotalId() {
        return totalId;
    }

    public void setTotalId(int totalId) {
        this.totalId = totalId;
    }

    public int getTotalType() {
        return totalType;
    }

    public void setTotalType(int totalType) {
        this.totalType = totalType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUsedInfo() {
        return usedInfo;
    }

    public void setUsedInfo(String usedInfo) {
        this.usedInfo = usedInfo;
    }

    public int getCouponTimeLimit() {
        return couponTimeLimit;
    }

    public void setCouponTimeLimit(int couponTimeLimit) {
        this.couponTimeLimit = couponTimeLimit;
    }

    /**
     * timeInfo is stored text, not computed from bTime, eTime or couponTimeLimit.
     */
    public String getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    public String getTypeNewDesc() {
        return typeNewDesc;
    }

    public void setTypeNewDesc(String typeNewDesc) {
        this.typeNewDesc = typeNewDesc;
    }

    /**
     * isSelect starts false and only setSelect changes it; nothing here clears the flag on other
     * entries, so single choice in a list is up to the caller.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
