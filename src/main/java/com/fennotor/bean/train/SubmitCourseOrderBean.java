/*
 * Gathers the data a course order submission carries: ids, contact details, the chosen children,
 * course name, old money and share text, plus a CD key, a gift card id and coupon ids. All of
 * these are public fields with no logic.
 */
package com.fennotor.bean.train;

import com.fennotor.bean.family.MemberBean;

import java.util.List;

public class SubmitCourseOrderBean {

    /**
     * 业务id
     */
    public long businessId;

    /**
     * 课程id
     */
    public long courseId;

    /**
     * 联系人姓名
     */
    public String contactName;

    /**
     * 联系人电话
     */
    public String contactTel;

    public List<MemberBean> childList;

    public String courseName;

    public String oldMoney;

    public String share;


    /**
     *  CD码
     */
    public String cdKey;

    /**
     *  礼品卡id
     */
    public long giftId;

    /**
     * 家长优惠券id
     */
    public int parentCouponId;

    public int[] expertCouponIds;

}
