/*
 * Shows each bonus entry of a task-details bean as a logo loaded from its icon URL and one line of
 * text.
 */
package com.fennotor.adapter.darennew;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.darennew.WelfareTaskDetailsBean;

public class WelfareTaskDetailsTotalRewardAdapter extends BaseQuickAdapter<WelfareTaskDetailsBean.SelfBonusDetailsDtoMapBean.AdditionalProperties1Bean, BaseViewHolder> {

    public WelfareTaskDetailsTotalRewardAdapter() {
        super(R.layout.item_welfare_task_details_total_reward_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareTaskDetailsBean.SelfBonusDetailsDtoMapBean.AdditionalProperties1Bean item) {
        LoaderManager.getLoader().loadNet(((ImageView) helper.getView(R.id.iv_logo)), item.getIconUrl());
        // Name, count and unit are joined with no separator, so a name "Points", a count of 50 and
        // a unit "pts" give "Points50pts"; a null part shows up as the text null.
        helper.setText(R.id.tv_title, item.getIconName() + item.getIconNum() + item.getIconCompany());
    }
}
