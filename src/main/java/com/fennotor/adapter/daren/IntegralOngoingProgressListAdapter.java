/*
 * Binds each task-progress row: the icon, the title, a horizontal bar sized to the ratio of the
 * current count to the target count, the "cur/target" text, and an optional intro tip that opens a
 * web view. The public isJump and jumpCode fields are read on each bind and each click. Set them
 * before rows bind so titles and row taps match.
 */
package com.fennotor.adapter.daren;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.IntegralTaskListBean;
import com.fennotor.ui.activity.daren.DarenAgentActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.MathUtils;

/**
 * 成长值列表
 */
public class IntegralOngoingProgressListAdapter extends BaseQuickAdapter<IntegralTaskListBean.ExpertTaskProgressListBean, BaseViewHolder> {
    /**
     * When this is 1, titles get a " >" suffix and tapping a row opens the agent screen with
     * jumpCode. Any other value leaves titles plain and row taps inert.
     */
    public int isJump;
    public int jumpCode;

    public IntegralOngoingProgressListAdapter() {
        super(R.layout.item_integral_task_onging_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IntegralTaskListBean.ExpertTaskProgressListBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        LoaderManager.getLoader().loadNet(ivLogo,item.getProgressIcon());
        helper.setText(R.id.tv_title,isJump == 1 ? item.getProgressName() + " >" : item.getProgressName());
        // Ratio of current to target. For example "3" and "10" give 0.3. Both strings go through
        // Double.parseDouble, which throws NumberFormatException on non-numeric text.
        double widthScale = MathUtils.divide(Double.valueOf(Double.parseDouble(item.getCurNum())),
                Double.valueOf(Double.parseDouble(item.getTargetNum())));

        // A zero current count hides the bar entirely instead of giving it zero width.
        if(Double.parseDouble(item.getCurNum()) == 0){
            helper.setGone(R.id.seekbar,false);
        }else{
            helper.setGone(R.id.seekbar,true);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The bar's width scales the 160dp full width by the ratio, so 0.3 gives 48dp
            // converted to pixels. Its height is fixed at 11dp.
            layoutParams.width = (int) (widthScale * DisplayUtil.dip2px(160));
            layoutParams.height = DisplayUtil.dip2px(11);
            helper.getView(R.id.seekbar).setLayoutParams(layoutParams);
            helper.getView(R.id.seekbar).setEnabled(false);
        }
        helper.setText(R.id.progress_value,item.getCurNum() + "/" + item.getTargetNum());
        // setGone here means "visible when true", so the tip shows only for a non-empty intro, and
        // its click passes that intro to the web view.
        helper.setGone(R.id.lay_tip,!TextUtils.isEmpty(item.getProgressIntro()));
        helper.getView(R.id.lay_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.newInstance(mContext,item.getProgressIntro());
            }
        });
        helper.getView(R.id.rel_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isJump == 1){
                    DarenAgentActivity.newInstanceJumpCode(mContext,jumpCode);
                }
            }
        });
    }
}
