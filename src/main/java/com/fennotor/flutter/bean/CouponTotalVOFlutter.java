/*
 * Mutable holder that pairs a display string with a list of KoiDetailsBean's nested coupon
 * entries, filled and read through plain setters and getters.
 */
package com.fennotor.flutter.bean;

import com.fennotor.bean.koi.KoiDetailsBean;

import java.util.List;

public class CouponTotalVOFlutter {
    private String showInfoCoupon;

    public String getShowInfoCoupon() {
        return showInfoCoupon;
    }

    public void setShowInfoCoupon(String showInfoCoupon) {
        this.showInfoCoupon = showInfoCoupon;
    }

    public List<KoiDetailsBean.CouponTotalVO.CouponVOSBean> getCouponVOS() {
        return couponVOS;
    }

    public void setCouponVOS(List<KoiDetailsBean.CouponTotalVO.CouponVOSBean> couponVOS) {
        this.couponVOS = couponVOS;
    }

    /**
     * Stays null until setCouponVOS runs; the setter keeps the caller's list reference rather than
     * a copy.
     */
    private List<KoiDetailsBean.CouponTotalVO.CouponVOSBean> couponVOS;
}
