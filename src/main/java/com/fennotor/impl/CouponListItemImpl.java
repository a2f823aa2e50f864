/*
 * Click callback for a coupon item, passing course and coupon ids.
 */
package com.fennotor.impl;

/**
 * 优惠券item点击
 */

public interface CouponListItemImpl {

    void onClick(int courseId , int couponId);
}
