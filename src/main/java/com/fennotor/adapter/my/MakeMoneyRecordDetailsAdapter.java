/*
 * Binds one buyer order under a distribution record: avatar, nickname, commission, product name,
 * pay time and paid amount, each behind a fixed Chinese label.
 */
package com.fennotor.adapter.my;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.my.MoneyRecordDetailsBean;
import com.fennotor.utils.other.AppUtils;

public class MakeMoneyRecordDetailsAdapter extends BaseQuickAdapter<MoneyRecordDetailsBean.TotalListBean.SubListBean, BaseViewHolder> {

    public MakeMoneyRecordDetailsAdapter() {
        super(R.layout.item_money_share_record_details_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyRecordDetailsBean.TotalListBean.SubListBean item) {
        LoaderManager.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), item.getAvatar());
        // Only the commission line passes "¥" plus the value as a part to color with color_ff0000.
        // The paid amount stays plain text, so payMoney 30 shows "支付金额：¥30".
        helper.setText(R.id.tv_share_title, item.getNickName())
                .setText(R.id.tv_share_price, AppUtils.fillColor(mContext, "分销金额：¥" + item.getReferrerCommision()
                        , "¥" + item.getReferrerCommision(), R.color.color_ff0000))
                .setText(R.id.tv_product_name, "商品名称：" + item.getTotalName())
                .setText(R.id.tv_order_time, "下单时间：" + item.getOrderPayTime())
                .setText(R.id.tv_pay_money, "支付金额：¥" + item.getPayMoney());
    }
}
