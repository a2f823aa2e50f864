/*
 * Binds a daily task row: an icon, name, reward text colored by currency, description, and a
 * status button styled by the task's state string. When the public type field is 2, it also shows
 * a flag-count badge, a suffix label and a shield icon. Row taps and status-button taps are
 * forwarded to a single optional onButtonListener. That listener is read when the tap happens, not
 * when the row binds, so it can be set before or after the data.
 */
package com.fennotor.adapter.darennew;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.darennew.GradeEquityNewDetailsBean;

/**
 * 每日任务adapter
 */
public class GradeEquityNewTaskAllAdapter extends BaseQuickAdapter<GradeEquityNewDetailsBean.DayTaskListBean, BaseViewHolder> {

    public int currentLevel;
    /**
     * Only the value 2 turns on the flag, suffix and shield section. Other values skip it without
     * resetting those views.
     */
    public int type;
    /**
     * Null until setOnButtonListener is called. While it stays null, taps are ignored.
     */
    private onButtonListener onButtonListener;
    public GradeEquityNewTaskAllAdapter() {
        super(R.layout.item_grade_equity_new_task_all_lv_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GradeEquityNewDetailsBean.DayTaskListBean item) {

        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_logo),item.getTaskIcon());
        helper.setText(R.id.tv_title,item.getTaskName())
                .setText(R.id.tv_title_money,item.getCompleteBonus())
                .setText(R.id.tv_content,item.getTaskDesc());


        ((TextView)helper.getView(R.id.tv_title_money)).setTextColor(item.getCompleteBonus().contains("元") ?
                mContext.getResources().getColor(R.color.color_FB3C4C) :
                mContext.getResources().getColor(R.color.color_EAAE0D));

        helper.setText(R.id.tv_status,item.getButtonText());
        // UNDONE and INPROGRESS give an enabled button with the normal background. COMPLETED,
        // OVERDUE and CLOSED give a gray, disabled button, and Android does not deliver clicks to
        // disabled views, so onButtonClick is never reached for those. An empty or unrecognized
        // state leaves the recycled button's previous styling.
        if(!TextUtils.isEmpty(item.getState())){
            switch (item.getState()){
                case "UNDONE":
                    helper.getView(R.id.tv_status).setBackgroundResource(R.mipmap.iv_welfare_task_item_btn);
                    helper.getView(R.id.tv_status).setEnabled(true);
                    break;
                case "COMPLETED":
                    helper.getView(R.id.tv_status).setBackgroundResource(R.mipmap.iv_welfare_task_item_btn_gray);
                    helper.getView(R.id.tv_status).setEnabled(false);
                    break;
                case "OVERDUE":
                    helper.getView(R.id.tv_status).setBackgroundResource(R.mipmap.iv_welfare_task_item_btn_gray);
                    helper.getView(R.id.tv_status).setEnabled(false);
                    break;
                case "CLOSED":
                    helper.getView(R.id.tv_status).setBackgroundResource(R.mipmap.iv_welfare_task_item_btn_gray);
                    helper.getView(R.id.tv_status).setEnabled(false);
                    break;
                case "INPROGRESS":
                    helper.getView(R.id.tv_status).setBackgroundResource(R.mipmap.iv_welfare_task_item_btn);
                    helper.getView(R.id.tv_status).setEnabled(true);
                    break;
            }
        }


        if(type == 2){
            // The count badge is visible only when the flag text is non-empty.
            helper.setGone(R.id.lay_count,!TextUtils.isEmpty(item.getFlagText()));
            helper.setText(R.id.tv_count_tip,item.getFlagText());
            helper.setText(R.id.tv_level_tip,item.getSuffixText());
            // The shield icon shows only when isShield is 1. shieldType 1–3 picks its image, and
            // other values keep the recycled image.
            helper.setGone(R.id.iv_hide,item.getIsShield() == 1);
            switch (item.getShieldType()){
                case 1:
                    helper.getView(R.id.iv_hide).setBackground(mContext.getDrawable(R.mipmap.iv_grade_equity_member_task_list_item_hide_by));
                    break;
                case 2:
                    helper.getView(R.id.iv_hide).setBackground(mContext.getDrawable(R.mipmap.iv_grade_equity_member_task_list_item_hide_hj));
                    break;
                case 3:
                    helper.getView(R.id.iv_hide).setBackground(mContext.getDrawable(R.mipmap.iv_grade_equity_member_task_list_item_hide_bj));
                    break;
            }
            helper.getView(R.id.iv_hide).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
        // A tap anywhere on the row goes to onButtonItemClick. A tap on the status button goes to
        // onButtonClick instead.
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onButtonListener!=null){
                    onButtonListener.onButtonItemClick(item);
                }
            }
        });
        helper.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onButtonListener!=null){
                    onButtonListener.onButtonClick(item);
                }
            }
        });
    }

    /**
     * Callback pair for the two tap targets. Each receives the bound task item for the tapped row.
     */
    public interface onButtonListener {
        void onButtonClick(GradeEquityNewDetailsBean.DayTaskListBean item);

        void onButtonItemClick(GradeEquityNewDetailsBean.DayTaskListBean item);
    }

    public void setOnButtonListener(onButtonListener onButtonListener) {
        this.onButtonListener = onButtonListener;
    }
}
