/*
 * Collects an enrollment submission in public fields with no accessors or defaults: contacts, the
 * chosen price and season ids, the original amount, parent and child members, and coupon ids.
 */
package com.fennotor.bean.activity;

import com.fennotor.bean.family.MemberBean;

import java.io.Serializable;
import java.util.List;

public class SubmitActivityEnrollBean implements Serializable {


    public long activityId;
    public String contactName;
    public String contactTel;
    public long selectMoneyId;
    public long selectSeasonId;
    public double oldMoney;
    public int parentCouponId;
    public List<MemberBean> parentList;
    public List<MemberBean> childList;
    public int[] expertCouponIds;

}
