/*
 * Shows a list of cash-back rule strings, one per row, each set as it is into the rule text view.
 */
package com.fennotor.adapter.koi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;

public class KoiCashBackRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public KoiCashBackRuleAdapter() {
        super(R.layout.layout_koi_cash_back_rule_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_rule,item);
    }
}
