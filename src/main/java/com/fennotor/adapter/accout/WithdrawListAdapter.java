/*
 * Binds the withdrawal history rows with the amount prefixed by the currency string, the creation
 * time and the status name, and opens the progress screen for the tapped record.
 */
package com.fennotor.adapter.accout;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.accout.MoneyListBean;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.account.WithdrawProgressActivity;

public class WithdrawListAdapter extends BaseQuickAdapter<MoneyListBean.CarentDistrbutorExtractLogListBean, BaseViewHolder> {
    public WithdrawListAdapter() {
        super(R.layout.item_withdraw_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyListBean.CarentDistrbutorExtractLogListBean item) {
        helper.setText(R.id.tv_money, "提现" + Res.getRes().getString(R.string.dollar) + item.getMoney())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_status, item.getTypeName());
        // The divider shows on every row except the last; with 3 records, position 2 gives 3 ==
        // size, so its divider is GONE.
        helper.setGone(R.id.view_divide_line, helper.getAdapterPosition() + 1 != getData().size());
        // Tapping a row opens the progress screen with that row's record.
        helper.getView(R.id.item_withdraw).setOnClickListener(v -> {
            WithdrawProgressActivity.newInstance(mContext, item);
        });
    }
}
