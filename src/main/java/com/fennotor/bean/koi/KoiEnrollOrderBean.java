/*
 * Request payload for one enrollment order, covering activity and package ids, participants,
 * contact, address, coupons, chosen package items and custom answers. All fields are public with
 * no accessors. List fields start as empty lists, isAgreement starts true, and other fields
 * default to 0, false or null.
 */
package com.fennotor.bean.koi;

import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.match.MatchSubmitCustomListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KoiEnrollOrderBean implements Serializable {

    public long activityId;
    public long packageId;
    public int needPeople;
    public long businessId;
    public List<MemberBean> childList=new ArrayList();
    public String contactName;
    public String contactTel;
    public List<MemberBean> parentList=new ArrayList();

    public long addressId;
    public int[] expertCouponIds;
    public int secKillType;
    public long[] itemIds;
    public boolean isAgreement=true;
    /**
     * Same item type that KoiEnrollSetMealBean nests, so chosen items fit this list without
     * conversion.
     */
    public List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean>packListItems=new ArrayList<>();
    public long parentCouponId;//家长优惠券id
    public String from;//报名来源	String	青少年：U17内充电 常规：NORMAL 拼团：COM_MATCH 公开：OPEN_MATCH
    public String idCard;
    public String oldMoney;//pk刷新赛老带新用
    public int packNum;//套餐数量
    public List<MatchSubmitCustomListBean> customList=new ArrayList();

    public String share;
}
