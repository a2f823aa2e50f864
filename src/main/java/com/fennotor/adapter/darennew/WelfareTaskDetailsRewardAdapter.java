/*
 * Binds reward rows from WelfareTaskDetailsBean's progress list: a bonus icon loaded through
 * LoaderManager into iv_logo and the bonus name in tv_title. No other view on the row is set per
 * item.
 */
package com.fennotor.adapter.darennew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.darennew.WelfareTaskDetailsBean;

public class WelfareTaskDetailsRewardAdapter extends BaseQuickAdapter<WelfareTaskDetailsBean.WelfareExpertProgressListDtosBean, BaseViewHolder> {
    public WelfareTaskDetailsRewardAdapter() {
        super(R.layout.item_welfare_task_details_reward_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareTaskDetailsBean.WelfareExpertProgressListDtosBean item) {
        LoaderManager.getLoader().loadNet(helper.getView(R.id.iv_logo), item.getBonusIcon());
        helper.setText(R.id.tv_title, item.getBonusName());
    }
}
