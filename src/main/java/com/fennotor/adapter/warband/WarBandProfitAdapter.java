/*
 * Binds each profit record row from a WarBandAccountBean and prefixes the money fields with ¥. The
 * avatar shown comes from the signed-in user's info, not from the record.
 */
package com.fennotor.adapter.warband;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.warBand.WarBandAccountBean;

public class WarBandProfitAdapter extends BaseQuickAdapter<WarBandAccountBean, BaseViewHolder> {

    public WarBandProfitAdapter() {
        super(R.layout.item_warband_profit_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper,WarBandAccountBean item) {
        // The avatar loads only when user info exists and has a non-empty avatar; otherwise the
        // image view is left as it was.
        if(MainApplication.getUserInfo() != null){
            if(!TextUtils.isEmpty(MainApplication.getUserInfo().getAvatar())){
                LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_prize_flag),MainApplication.getUserInfo().getAvatar());
            }
        }


        // Each amount is ¥ followed by the bean's value as string concatenation renders it.
        helper.setText(R.id.tv_prize_money,"¥"+item.getTeamBonus());
        helper.setText(R.id.tv_bouns_info,"(分红比例"+item.getMyBonusRatio()+"%)");
        helper.setText(R.id.tv_date,item.getCreateTime());
        // The title puts the record's status name in parentheses after the fixed label.
        helper.setText(R.id.my_bonus_title,"我的分红(" + item.getStatusName()+")");
        helper.setText(R.id.my_bonus,"¥"+item.getMyBonus());
        helper.setText(R.id.tv_team_sales,"¥"+item.getTeamShareMoney());
        helper.setText(R.id.tv_other_bonus,"¥"+item.getMyShareMoney());
        helper.setText(R.id.tv_order_count,item.getMyTeamPeopleNum());

    }
}
