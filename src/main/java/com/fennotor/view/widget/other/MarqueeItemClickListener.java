/*
 * Opens a screen for a tapped marquee notice, chosen by the notice's noticeType. It keeps the
 * owning CustomMarqueeView only to obtain a Context for starting activities. Types 1 to 8 and 10
 * are handled: 2, 4, 6 and 8 pass the notice's totalId, 10 passes its URL, and the rest open list
 * or home screens. Any other type does nothing.
 */
package com.fennotor.view.widget.other;

import android.view.View;

import com.fennotor.bean.other.CommonNoticeBean;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.activity.ActivityListActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.koi.MainKoiActivity;
import com.fennotor.ui.activity.main.CourseCouponListActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.match.MatchListActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.AppManager;
import com.gongwen.marqueen.util.OnItemClickListener;

/**
 *
 * @Description: 锦鲤消息跳转
 */
class MarqueeItemClickListener implements OnItemClickListener {

    final CustomMarqueeView outer;

    MarqueeItemClickListener(CustomMarqueeView outer) {
        this.outer = outer;
    }

    @SingleClick
    @Override
    public void onItemClickListener(View mView, Object mData, int mPosition) {
        // Assumes the marquee factory supplies CommonNoticeBean items; any other data type throws
        // ClassCastException here.
        CommonNoticeBean bean = (CommonNoticeBean) mData;

        switch (bean.getNoticeType()) {
            case 1://活动首页
                ActivityListActivity.newInstance(outer.getContext());
                break;
            case 2://活动详情
                ActivityDetailActivity.newInstance(outer.getContext(), bean.getTotalId());
                break;
            case 3://优惠券首页
                CourseCouponListActivity.getInstance(outer.getContext());
                break;
            case 4://训练课程详情
                TrainCourseDetailActivity.newInstance(outer.getContext(), bean.getTotalId());
                break;
            // Link notices open the in-app web view with noticeUrl instead of an id.
            case 10://链接跳转
                WebViewActivity.newInstance(outer.getContext(), bean.getNoticeUrl());
                break;
            case 5://赛事首页
                MatchListActivity.newInstance(outer.getContext());
                break;
            case 6://赛事详情
                MatchInfoActivity.newInstance(outer.getContext(), bean.getTotalId());
                break;

            case 7://锦鲤首页
                MainKoiActivity.newInstance(outer.getContext());
                break;
            case 8://锦鲤详情
                // Koi detail is started from AppManager's current activity rather than the view's
                // context, matching how CouponPacketView opens the same screen.
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), bean.getTotalId());
                break;
        }

    }

}
