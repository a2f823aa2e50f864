/*
 * Order payload with public fields and no methods: callers fill in ids, contact details, member
 * lists and coupon choices directly, and nothing is checked or computed, so each list and the
 * array stay null until assigned.
 */
package com.fennotor.bean.game;

import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.match.MatchSubmitCustomListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 棋类活动报名 参数 Bean
 */

public class GameMatchOrder implements Serializable {

    public int[] expertCouponIds;
    public List<GameSignApplyBean.GroupBean.ItemListBean> itemList;
    public String contactName;
    public String contactTel;

    public long seasonId;
    public long groupId;
    public String groupName;
    public long matchId;

    public double oldMoney;
    //是否使用优惠券 0没有  团体=1 老师=2 课程后使用优惠券   课程=3  团体前
    public int type;
    public long couponId;
    /**
     * An int, unlike the long couponId above it.
     */
    public int parentCouponId;
    public String teamName;
    public List<MemberBean> childList;
    public List<MemberBean> parentList;
    public List<MatchSubmitCustomListBean> matchCustomList;
    public long businessId;


}
