/*
 * Binds the level-up task list. Each row loads the task icon, shows the task name and the progress
 * text with the current count passed to AppUtils.fillColor in red. The status button and row are
 * switched by taskState: state 1 shows "已完成" on a grey background, and every other state shows
 * "去完成".
 */
package com.fennotor.adapter.daren;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.DarenDetailsBean;
import com.fennotor.utils.other.AppUtils;

public class DaRenTaskListAdapter extends BaseQuickAdapter<DarenDetailsBean.PromotionTaskDetailsVosBean, BaseViewHolder> {
    public DaRenTaskListAdapter() {
        super(R.layout.item_daren_grade_up_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DarenDetailsBean.PromotionTaskDetailsVosBean item) {
        TextView tv_status = (TextView) helper.getView(R.id.tv_status);
        RelativeLayout rel_item = (RelativeLayout) helper.getView(R.id.rel_item);
        // Both images passed to the loader options are ic_load_img_bg.
        ILoader.Options options = new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg);
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_pic), item.getIcon(), options);
        helper.setText(R.id.tv_title, item.getTaskName())
                .setText(R.id.tv_content, AppUtils.fillColor(mContext, item.getOverInfo(), String.valueOf(item.getCurrentNum()), R.color.color_ff0000));
        // Only taskState 1 counts as finished; every other value, including unknown ones, takes
        // the "去完成" branch with the button and row disabled.
        if (item.getTaskState() == 1) {
            tv_status.setText("已完成");
            tv_status.setBackground(mContext.getDrawable(R.mipmap.iv_grade_equity_up_finish_go_gray));
            tv_status.setEnabled(true);
            rel_item.setEnabled(true);
        } else {
            tv_status.setText("去完成");
            tv_status.setBackground(mContext.getDrawable(R.mipmap.iv_grade_equity_up_finish_go));
            tv_status.setEnabled(false);
            rel_item.setEnabled(false);
        }
    }
}
