/*
 * Binds task-earning rows with four text fields: earning name, amount with a ¥ prefix, product
 * name and reason. setText returns the holder, so the four calls chain on the same row.
 */
package com.fennotor.adapter.darennew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.darennew.WelfareTaskDetailsEarningBean;

public class WelfareTaskDetailsIncomeAdapter extends BaseQuickAdapter<WelfareTaskDetailsEarningBean, BaseViewHolder> {

    public WelfareTaskDetailsIncomeAdapter() {
        super(R.layout.layout_welfare_task_details_income_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareTaskDetailsEarningBean item) {
        helper.setText(R.id.tv_title, item.getMakeMoneyName())
                .setText(R.id.tv_price, "¥" + item.getMakeMoney())
                .setText(R.id.tv_product, item.getTotalName())
                .setText(R.id.tv_reason, item.getMakeReason());
    }
}
