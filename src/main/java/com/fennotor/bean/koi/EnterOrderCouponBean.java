/*
 * Holds order amounts as Strings plus one int flag, each behind a plain getter and setter; no
 * amount is computed from the others, so a caller must set payAmount itself.
 */
package com.fennotor.bean.koi;

import java.io.Serializable;

public class EnterOrderCouponBean implements Serializable {


    private String partnerReductionMoney;// 合作商活动基金

    //是否显示 0不显示 1显示
    private int isShowBonus;
    //红包金额
    private String bonusMoney;
    //优惠券金额
    private String couponMoney;

    /**
     * Not checked against the bonus, coupon or partner amounts; whatever String is set is returned
     * unchanged.
     */
    private String payAmount;

    public String getPartnerReductionMoney() {
        return partnerReductionMoney;
    }

    public void setPartnerReductionMoney(String partnerReductionMoney) {
        this.partnerReductionMoney = partnerReductionMoney;
    }

    /**
     * Returns 0 for a fresh bean.
     */
    public int getIsShowBonus() {
        return isShowBonus;
    }

    public void setIsShowBonus(int isShowBonus) {
        this.isShowBonus = isShowBonus;
    }

    public String getBonusMoney() {
        return bonusMoney;
    }

    public void setBonusMoney(String bonusMoney) {
        this.bonusMoney = bonusMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
