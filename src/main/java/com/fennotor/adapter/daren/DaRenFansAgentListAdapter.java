/*
 * Binds each agent fan to an expandable card with the name and grade badge, growth value, team
 * size and income, and labelled contact lines. When the fan has a task with a positive id, the
 * card also shows a progress bar and an extend-time button. The expanded state lives in the bean's
 * isOpenContent flag, so it stays correct when rows are recycled. Tapping the arrow row flips that
 * flag and redraws the list. Taps on the extend-time icon go to the registered darenFansListener,
 * and tapping the WeChat row copies the code.
 */
package com.fennotor.adapter.daren;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.DarenFansBean;
import com.fennotor.bean.daren.IntegralTaskListBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.MathUtils;

/**
 * 粉丝列表  ----- 代理粉丝
 */
public class DaRenFansAgentListAdapter extends BaseQuickAdapter<DarenFansBean, BaseViewHolder> {

    public DaRenFansAgentListAdapter() {
        super(R.layout.item_daren_fans_agent_list_layout);
    }

    /**
     * Optional callback; while it is null, taps on the extend-time icon do nothing.
     */
    private darenFansListener listener;

    private int[] drawableLevel = {R.mipmap.iv_daren_grade_00, R.mipmap.iv_daren_grade_01, R.mipmap.iv_daren_grade_02, R.mipmap.iv_daren_grade_03, R.mipmap.iv_daren_grade_04, R.mipmap.iv_daren_grade_05};

    @Override
    protected void convert(BaseViewHolder helper, final DarenFansBean item) {

        // The task block appears only for a task with a positive id. With such a task the price
        // row follows the expand flag; without one it is always shown.
        helper.setGone(R.id.rel_task, item.getExpertTaskDto() != null && item.getExpertTaskDto().getExpertTaskId() > 0);
        if (item.getExpertTaskDto() != null && item.getExpertTaskDto().getExpertTaskId() > 0) {
            helper.setGone(R.id.lay_price, item.isOpenContent);
        } else {
            helper.setGone(R.id.lay_price, true);
        }

        // Both rows follow the expand flag here, though the WeChat row's visibility is set again
        // further down.
        helper.setGone(R.id.lay_phone_type, item.isOpenContent);
        helper.setGone(R.id.lay_wx_id, item.isOpenContent);

        helper.setText(R.id.tv_name, item.getIronName() + " ")
                .setText(R.id.tv_integral_title, item.getExpertIntegral() + "成长值")
                .setText(R.id.tv_team_num, (!TextUtils.isEmpty(item.getAllTeamPeopleCount()) ? item.getAllTeamPeopleCount() : "0"))
                .setText(R.id.tv_team_income, "¥" + item.getAllTeamShareMoney());


        // Because this call runs after the expand-flag call above, it decides the WeChat row:
        // shown whenever a code exists, hidden otherwise.
        helper.setGone(R.id.lay_wx_id, !TextUtils.isEmpty(item.getWxCode()));
        helper.setText(R.id.tv_wx_id, AppUtils.fillColor(mContext, "微信昵称：" + item.getWxCode(), item.getWxCode(), R.color.color_333333));
        helper.setText(R.id.tv_time, AppUtils.fillColor(mContext, "加入时间：" + item.getCreateAt(), item.getCreateAt(), R.color.color_333333));
        helper.setText(R.id.tv_phone, AppUtils.fillColor(mContext, "联系方式：" + item.getIronMobile(), item.getIronMobile(), R.color.color_333333));
        helper.setText(R.id.tv_fans_type, AppUtils.fillColor(mContext, "招募方式：" + item.getJoinType(), item.getJoinType(), R.color.color_333333));

        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), item.getIronAvatar());

        if (item.getExpertLevel() <= 5 && item.getExpertLevel() >= 0) {
            Drawable drawable = mContext.getResources().getDrawable(drawableLevel[item.getExpertLevel()]);
            // 需要设置这个才会有效果
            drawable.setBounds(0, 0, DisplayUtil.dip2px(33), DisplayUtil.dip2px(14));
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, drawable, null);
        } else {
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, null, null);
        }

        // The arrow image mirrors the expand flag, up when open and down when closed.
        helper.getView(R.id.iv_down).setBackgroundResource(item.isOpenContent ? R.mipmap.iv_daren_fans_arrow_up : R.mipmap.iv_daren_fans_arrow_down);

        helper.getView(R.id.lay_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.isOpenContent = !item.isOpenContent;
                // Redraws every row after the flag flips; because the flag is stored on the bean,
                // the open state persists through scrolling.
                notifyDataSetChanged();
            }
        });

        if (item.getExpertTaskDto() != null && item.getExpertTaskDto().getExpertTaskId() > 0) {
            helper.setGone(R.id.rel_seekbar, true);
            helper.setGone(R.id.lay_add_day, true);

            // Only the first progress entry is shown. A missing or empty list leaves the bar,
            // progress text and extend icon as an earlier binding set them.
            if (item.getExpertTaskDto().getExpertTaskProgressList() != null && item.getExpertTaskDto().getExpertTaskProgressList().size() > 0) {
                IntegralTaskListBean.ExpertTaskProgressListBean expertTaskProgressListBean = item.getExpertTaskDto().getExpertTaskProgressList().get(0);
                Double aDouble = MathUtils.divide(Double.parseDouble(expertTaskProgressListBean.getCurNum()), Double.parseDouble(expertTaskProgressListBean.getTargetNum()));
                // With a current value of zero the bar is removed entirely, not drawn at zero
                // width.
                if (Double.parseDouble(expertTaskProgressListBean.getCurNum()) == 0) {
                    helper.setGone(R.id.seekbar, false);
                } else {
                    helper.setGone(R.id.seekbar, true);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The width is the divide result times 105 dp in pixels, truncated; for a
                    // result of 0.3 where 105 dp is 210 px, the bar is 63 px wide.
                    params.width = (int) (aDouble * DisplayUtil.dip2px(105));
                    params.height = DisplayUtil.dip2px(11);
                    helper.getView(R.id.seekbar).setLayoutParams(params);
                    // Fresh params replace any left by an earlier binding, and the bar is disabled
                    // so it does not respond to touch.
                    helper.getView(R.id.seekbar).setEnabled(false);
                }

                helper.setText(R.id.tv_progress_value, expertTaskProgressListBean.getCurNum() + "/" + expertTaskProgressListBean.getTargetNum());
                // The extend-time icon appears only when the task state is 2.
                helper.setGone(R.id.iv_add_time, item.getExpertTaskDto().getExpertTaskState() == 2);
            }

        } else {
            helper.setGone(R.id.rel_seekbar, false);
            helper.setGone(R.id.lay_add_day, false);
        }

        helper.getView(R.id.lay_wx_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(item.getWxCode())) {
                    FileUtils.copyCode(item.getWxCode(), mContext);
                }
            }
        });

        helper.getView(R.id.iv_add_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onclick(item);
                }
            }
        });
        // The fan flag icon shows only when isFans equals 1.
        helper.setGone(R.id.iv_fans_flag, item.getIsFans() == 1 ? true : false);


    }

    /**
     * 设置布局的宽高
     */
    private void setLayoutParams(RelativeLayout mRlIndexParent, boolean bool) {
        // Width is fixed at 50 dp; with bool true the height becomes 70 dp, otherwise the view
        // wraps its content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(50), RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (bool) {
            layoutParams.height = DisplayUtil.dip2px(bool ? 70 : 50);
        }
        mRlIndexParent.setLayoutParams(layoutParams);
    }

    public void setListener(darenFansListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the extend-time icon, receiving the fan bean bound to that row.
     */
    public interface darenFansListener {

        void onclick(DarenFansBean bean);
    }

}
