/*
 * Holds a serializable coupon record read through getters. receiveStatus is the only field code
 * can change after creation.
 */
package com.fennotor.bean.banner;

import java.io.Serializable;

public class CouponListBean implements Serializable {

    private long couponId;
    private int receiveStatus;
    /**
     * jDiscount is a double, while mDiscount and money are Strings, so any numeric use of those
     * two needs parsing by the caller.
     */
    private double jDiscount;
    private String mDiscount;
    private String businessName;
    private String couponName;
    private String eTime;
    private String receiveStatusDesc;
    private int totalType;
    private int totalId;
    private String money;

    public long getCouponId() {
        return couponId;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    /**
     * This setter changes only the numeric status and leaves receiveStatusDesc as it was. After a
     * local change, the two fields can disagree.
     */
    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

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

    public String getReceiveStatusDesc() {
        return receiveStatusDesc;
    }

    public int getTotalType() {
        return totalType;
    }

    public int getTotalId() {
        return totalId;
    }

    public String getMoney() {
        return money;
    }
}
