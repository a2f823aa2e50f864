/*
 * Binds finished integral tasks, showing the task icon loaded over the network, the task name and
 * the state text from getExpertTaskStateString().
 */
package com.fennotor.adapter.daren;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.IntegralTaskListBean;

public class IntegralFinishListAdapter extends BaseQuickAdapter<IntegralTaskListBean, BaseViewHolder> {
    public IntegralFinishListAdapter() {
        super(R.layout.item_integral_task_finish_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralTaskListBean item) {
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_logo),item.getTaskIcon());
        helper.setText(R.id.tv_title,item.getTaskName());
        // The tip text comes straight from the item; this adapter does no state mapping of its
        // own.
        helper.setText(R.id.tv_task_tip,item.getExpertTaskStateString());
    }
}
