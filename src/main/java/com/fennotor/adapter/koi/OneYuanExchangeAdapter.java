/*
 * Binds every row with the same two string resources for its title and button label; the item's
 * own fields are not read here.
 */
package com.fennotor.adapter.koi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.OneYuanExchangeBean;

/**
 * 一元兑换课程列表：每行一门可兑换的课程，点击行进入课程详情
 */
public class OneYuanExchangeAdapter extends BaseQuickAdapter<OneYuanExchangeBean, BaseViewHolder> {

    public OneYuanExchangeAdapter() {
        super(R.layout.item_one_yuan_exchange_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanExchangeBean item) {
        helper.setText(R.id.tv_title, R.string.one_yuan_exchange)
                .setText(R.id.tv_exchange, R.string.train_course_go_order_exchange);
    }
}
