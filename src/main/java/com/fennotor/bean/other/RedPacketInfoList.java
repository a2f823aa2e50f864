/*
 * Read-only coupon entry with a long couponId, a double jDiscount, a string mDiscount, business
 * and coupon names and an end-time string. The only exception is receivdStatus, which also has a
 * setter.
 */
package com.fennotor.bean.other;

import java.io.Serializable;

public class RedPacketInfoList implements Serializable {

    private long couponId;
    private int receivdStatus;
    private double jDiscount;
    private String mDiscount;
    private String businessName;
    private String couponName;
    private String eTime;

    public long getCouponId() {
        return couponId;
    }

    public int getReceivdStatus() {
        return receivdStatus;
    }

    public void setReceivdStatus(int receivdStatus) {
        this.receivdStatus = receivdStatus;
    }

    /**
     * The getters getjDiscount, getmDiscount and geteTime keep the field names' lowercase first
     * letter after "get".
     */
    public double getjDiscount() {
        return jDiscount;
    }

    public String getmDiscount() {
        return mDiscount;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCouponName() {
        return couponName;
    }

    public String geteTime() {
        return eTime;
    }
}
