/*
 * Binds the rows of a sprint task's target ladder, each showing a reward amount and its target,
 * and colors each amount by how far the public progress field reaches.
 */
package com.fennotor.adapter.darennew;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.darennew.SprintOrderDetailsBean;

/**
 * describe：冲刺任务完成进度adapter
 */

public class SprintDetailsProgressAdapter extends BaseQuickAdapter<SprintOrderDetailsBean.TargetProgressMapListBean, SprintDetailsProgressAdapter.ViewHolder> {


    public SprintDetailsProgressAdapter() {
        super(R.layout.item_sprint_details_progress_layout);
    }


    @Override
    protected void convert(ViewHolder helper, SprintOrderDetailsBean.TargetProgressMapListBean item) {
        // A null or empty reward shows blank text instead of a lone ¥ sign.
        helper.setText(R.id.tv_money,!TextUtils.isEmpty(item.getReward())?"¥"+item.getReward():"");
        helper.setText(R.id.tv_target, item.getTarget());
        // With progress 0, every amount gets color_DDB38C. Otherwise, rows whose position+1 is at
        // most progress get color_DDB38C and the rest get color_F03E17. Example: with progress 2,
        // rows 0 and 1 get DDB38C and row 2 gets F03E17.
        if(progress==0){
            ((TextView) helper.getView(R.id.tv_money)).setTextColor(mContext.getResources().getColor(R.color.color_DDB38C));
        }else {
            ((TextView) helper.getView(R.id.tv_money)).setTextColor(helper.getAdapterPosition()+1<=progress?mContext.getResources().getColor(R.color.color_DDB38C):mContext.getResources().getColor(R.color.color_F03E17));
        }

    }

    public int progress;


    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

}
