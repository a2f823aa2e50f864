/*
 * Groups enrollment data in one serializable object: contact name and phone, parent and child
 * member lists, price options, coupons, a discount string and several counts and flags. It only
 * stores what is set. No method checks the lists against couponCount or parentQuota, and none
 * reads the two ID-card flags.
 */
package com.fennotor.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ActivityEnrollDetailsBean implements Serializable {

    private String contactName;
    private String contactTel;
    /**
     * The four list setters keep the caller's list itself, not a copy, so later changes to it show
     * through the getters; each list stays null until set.
     */
    private List<ActivityEnrollParentBean> parentList;
    private List<ActivityEnrollChildBean> childList;
    private List<ActivityEnrollMoneyBean> activityMoneyList;
    private List<ActivityEnrollCouponBean> couponList;

    private String discount;
    /**
     * couponCount and parentQuota are plain ints that read 0 when never set, so a real 0 cannot be
     * told apart from a missing value.
     */
    private int couponCount;
    private int parentQuota;


    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<ActivityEnrollParentBean> getParentList() {
        return parentList;
    }

    public void setParentList(List<ActivityEnrollParentBean> parentList) {
        this.parentList = parentList;
    }

    public List<ActivityEnrollChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ActivityEnrollChildBean> childList) {
        this.childList = childList;
    }

    public List<ActivityEnrollMoneyBean> getActivityMoneyList() {
        return activityMoneyList;
    }

    public void setActivityMoneyList(List<ActivityEnrollMoneyBean> activityMoneyList) {
        this.activityMoneyList = activityMoneyList;
    }

    public List<ActivityEnrollCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<ActivityEnrollCouponBean> couponList) {
        this.couponList = couponList;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public int getParentQuota() {
        return parentQuota;
    }

    public void setParentQuota(int parentQuota) {
        this.parentQuota = parentQuota;
    }

    /**
     * The ID-card flags are ints that default to 0; needIdCardParent is declared further down,
     * after its accessors, which Java allows.
     */
    private int needIdCardChild;

    public int getNeedIdCardChild() {
        return needIdCardChild;
    }

    public void setNeedIdCardChild(int needIdCardChild) {
        this.needIdCardChild = needIdCardChild;
    }

    public int getNeedIdCardParent() {
        return needIdCardParent;
    }

    public void setNeedIdCardParent(int needIdCardParent) {
        this.needIdCardParent = needIdCardParent;
    }

    private int needIdCardParent;

}
