/*
 * Adds an isCouponCode int, with its getter and setter, to the fields
 * TrainBusinessDetailCourseListBaseBean already holds; it reads 0 until set.
 */
package com.fennotor.bean.train;

import com.fennotor.bean.other.TrainBusinessDetailCourseListBaseBean;

//商家详情的优惠券
public class TrainBusinessDetailCouponBean extends TrainBusinessDetailCourseListBaseBean{

    private int isCouponCode;


    public int getIsCouponCode() {
        return isCouponCode;
    }

    public void setIsCouponCode(int isCouponCode) {
        this.isCouponCode = isCouponCode;
    }
}
