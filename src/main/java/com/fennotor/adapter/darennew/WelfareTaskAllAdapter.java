/*
 * Binds welfare-task rows: task icon, name and description, an optional income block, and a status
 * label whose background follows the task state. A tap on a row opens WelfareTaskDetailsActivity
 * with that row's item.
 */
package com.fennotor.adapter.darennew;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.darennew.WelfareTaskBean;
import com.fennotor.ui.activity.darennew.WelfareTaskDetailsActivity;

public class WelfareTaskAllAdapter extends BaseQuickAdapter<WelfareTaskBean.WelfareSaleTaskListDtosBean, BaseViewHolder> {

    public WelfareTaskAllAdapter() {
        super(R.layout.item_welfare_task_all_lv_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareTaskBean.WelfareSaleTaskListDtosBean item) {
        LoaderManager.getLoader().loadNet(helper.getView(R.id.iv_logo), item.getTaskIcon());
        helper.setText(R.id.tv_title,item.getTaskName())
                .setText(R.id.tv_content,item.getTaskDesc());
        // lay_income is shown only when the completion icon is non-empty, and a null icon counts
        // as empty. The icon load and income text still run while the block is hidden.
        helper.setGone(R.id.lay_income,!TextUtils.isEmpty(item.getCompleteIcon()));

        LoaderManager.getLoader().loadNet(helper.getView(R.id.iv_income_logo), item.getCompleteIcon());
        helper.setText(R.id.tv_income,item.getCompleteNum());

        helper.setText(R.id.tv_status,item.getTaskStateShowString());
        // UNDONE and INPROGRESS get iv_welfare_task_item_btn, while COMPLETED, OVERDUE and CLOSED
        // get the gray variant. Any other value leaves the background the reused view already had.
        // A null state throws NullPointerException from the String switch.
        switch (item.getTaskState()){
            case "UNDONE":
                helper.getView(R.id.tv_status).setBackgroundResource(R.mipmap.iv_welfare_task_item_btn);
                break;
            case "COMPLETED":
                helper.getView(R.id.tv_status).setBackgroundResource(R.mipmap.iv_welfare_task_item_btn_gray);
                break;
            case "OVERDUE":
                helper.getView(R.id.tv_status).setBackgroundResource(R.mipmap.iv_welfare_task_item_btn_gray);
                break;
            case "CLOSED":
                helper.getView(R.id.tv_status).setBackgroundResource(R.mipmap.iv_welfare_task_item_btn_gray);
                break;
            case "INPROGRESS":
                helper.getView(R.id.tv_status).setBackgroundResource(R.mipmap.iv_welfare_task_item_btn);
                break;
            default:
                break;

        }
        // The listener is set again on each bind and captures that bind's item, so a reused view
        // opens the item it now shows.
        helper.getView(R.id.rel_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelfareTaskDetailsActivity.newInstance(mContext,item);
            }
        });
    }
}
