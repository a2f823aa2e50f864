/*
 * Inflates item_daren_type_team_income_layout once for each String in the data list; convert
 * writes nothing into the row, so the strings only set how many rows appear.
 */
package com.fennotor.adapter.darennew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;

/**
 * describe：团队收益adapter
 */

public class TeamIncomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public TeamIncomeAdapter() {
        super(R.layout.item_daren_type_team_income_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
