/*
 * Binds each cash-back record row: an avatar loaded from the network through the shared loader,
 * the nickname, and the amount.
 */
package com.fennotor.adapter.accout;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.accout.DistributorBean;

public class CashBackRecordAdapter extends BaseQuickAdapter<DistributorBean.RecordListBean, BaseViewHolder> {

    public CashBackRecordAdapter() {
        super(R.layout.item_withdrawal_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributorBean.RecordListBean item) {
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_profile_picture), item.getAvatar());
        // An empty or null amount shows as "0.0" instead of a blank field.
        helper.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_prices, TextUtils.isEmpty(item.getAmount())? "0.0": item.getAmount() );
    }

}
