/*
 * Fills one pension history row with its date, team size, bonus ratio and four money figures. Each
 * money line is built as a label, a yen sign and the value, and the yen-prefixed value is also
 * passed separately to fillColor together with a color resource.
 */
package com.fennotor.adapter.profit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.warBand.WarBandAccountBean;
import com.fennotor.utils.other.AppUtils;

public class OldAgePensionListAdapter extends BaseQuickAdapter<WarBandAccountBean, BaseViewHolder> {
    public OldAgePensionListAdapter() {
        super(R.layout.layout_old_age_pension_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarBandAccountBean item) {
        helper.setText(R.id.tv_date, item.getCreateTime());

        helper.setText(R.id.my_bonus_title, AppUtils.fillColor(mContext, "我的养老金:¥" + item.getMyBonus(), "¥" + item.getMyBonus(), R.color.color_FB3C4C));
        helper.setText(R.id.tv_order_count, "团队人数:" + item.getMyTeamPeopleNum());
        helper.setText(R.id.tv_team_sales, AppUtils.fillColor(mContext, "团队分享金业绩:¥" + item.getTeamShareMoney(), "¥" + item.getTeamShareMoney(), R.color.color_FB3C4C));
        helper.setText(R.id.tv_other_bonus, AppUtils.fillColor(mContext, "个人分享金业绩:¥" + item.getMyShareMoney(), "¥" + item.getMyShareMoney(), R.color.color_FB3C4C));
        // The ratio is shown as returned with a percent sign appended, so a value of 5 appears as
        // 5% after the label; no scaling is done.
        helper.setText(R.id.tv_bouns_info, "养老金比例" + item.getMyBonusRatio() + "%");
        helper.setText(R.id.tv_prize_money, AppUtils.fillColor(mContext, "团队的养老金:¥" + item.getTeamBonus(), "¥" + item.getTeamBonus(), R.color.color_FB3C4C));

    }
}
