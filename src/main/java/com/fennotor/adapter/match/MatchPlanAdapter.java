/*
 * Fills one row of the match-plan list per MatchPlanListBean, copying its item name, date and
 * times, bookable period, site name and appointment-state text into the item_match_plan views.
 */
package com.fennotor.adapter.match;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.match.MatchPlanListBean;

/**
 * 参赛计划适配器
 */
public class MatchPlanAdapter extends BaseQuickAdapter<MatchPlanListBean, BaseViewHolder> {

    public MatchPlanAdapter() {
        super(R.layout.item_match_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchPlanListBean item) {
        //参赛计划标题
        helper.setText(R.id.plan_title, item.getItemName());
        //参赛计划时间
        helper.setText(R.id.plan_time, item.getMatchDate() + item.getTimeStart() + item.getTimeEnd());
        //赛期
        helper.setText(R.id.plan_time_plan, item.getBookableTime());
        //类型
        helper.setText(R.id.plan_type, item.getSiteName());
        //报名状态
        helper.setText(R.id.plan_state, item.getAppointmentStateDesc());
    }
}
