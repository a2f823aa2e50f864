/*
 * Binds team-member rows: name with a grade badge, growth value, team size, team sales and avatar.
 * The team size and sales lines go through AppUtils.fillColor with color_333333. The avatar frame
 * rel_head gets its background and size reset on every bind through setLayoutParams.
 */
package com.fennotor.adapter.darennew;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.daren.DarenFansBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

/**
 * describe：团队详情粉丝adapter
 */

public class TeamMemberAgentListAdapter extends BaseQuickAdapter<DarenFansBean, BaseViewHolder> {

    /**
     * Badge images indexed by expert level, so only levels 0 to 5 have a badge.
     */
    private int[] drawableLevel = new int[]{

            R.mipmap.iv_daren_grade_00,
            R.mipmap.iv_daren_grade_01,
            R.mipmap.iv_daren_grade_02,
            R.mipmap.iv_daren_grade_03,
            R.mipmap.iv_daren_grade_04,
            R.mipmap.iv_daren_grade_05

    };


    public TeamMemberAgentListAdapter() {
        super(R.layout.item_daren_team_member_agent_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DarenFansBean item) {

        helper.setText(R.id.tv_name, item.getIronName() + " ");
        helper.setText(R.id.tv_integral_title, item.getExpertIntegral() + "成长值");

        helper.setText(R.id.tv_team_count, AppUtils.fillColor(mContext,

                "团队人数：" + item.getAllTeamPeopleCount(),
                item.getAllTeamPeopleCount(),
                R.color.color_333333));

        helper.setText(R.id.tv_team_sales, AppUtils.fillColor(mContext,
                "团队业绩：¥" + item.getAllTeamShareMoney(),
                "¥" + item.getAllTeamShareMoney(),
                R.color.color_333333));

        LoaderManager.getLoader().loadNet(helper.getView(R.id.iv_head), item.getIronAvatar());


        // Clearing the background and resetting the size on every bind keeps a reused row from
        // holding values set for another member.
        helper.getView(R.id.rel_head).setBackgroundResource(0);
        setLayoutParams(helper.getView(R.id.rel_head), false);

        // Levels 0 to 5 pick a badge; for example, level 3 uses iv_daren_grade_03. Bounds must be
        // set because setCompoundDrawables draws at the bounds given. Outside that range the
        // drawables are cleared, so no earlier badge stays on the name.
        if (item.getExpertLevel() <= 5 && item.getExpertLevel() >= 0) {
            Drawable rightDrawable = mContext.getResources().getDrawable(drawableLevel[item.getExpertLevel()]);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawables(null, null, null, null);
        }


    }

    /**
     * Replaces rel_head's params with a new RelativeLayout.LayoutParams that is 50dp wide and
     * wrap-content high; with setLarge the height becomes 70dp. Any rules the old params held are
     * not carried over.
     */
    private void setLayoutParams(RelativeLayout relativeLayout, boolean setLarge) {
        RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(50), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (setLarge) {
            LayoutParams.height = DisplayUtil.dip2px(setLarge ? 70 : 50);
        }
        relativeLayout.setLayoutParams(LayoutParams);
    }
}
