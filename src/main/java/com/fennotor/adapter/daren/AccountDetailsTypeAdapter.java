/*
 * Shows each account-detail category as a text row whose title uses the color_FB3C4C resource when
 * the bean's typeIsSelect flag is set and color_333333 otherwise; the adapter only reads that flag
 * and never changes it.
 */
package com.fennotor.adapter.daren;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.daren.DarenAgentHeadSubjectBean;

/**
 * 账户明细
 */
public class AccountDetailsTypeAdapter extends BaseQuickAdapter<DarenAgentHeadSubjectBean, BaseViewHolder> {

    public AccountDetailsTypeAdapter() {
        super(R.layout.item_layout_account_details_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, DarenAgentHeadSubjectBean item) {
        helper.setText(R.id.tv_title, item.getOptionTitle());
        ((TextView) helper.getView(R.id.tv_title)).setTextColor(item.typeIsSelect ? mContext.getResources().getColor(R.color.color_FB3C4C) : mContext.getResources().getColor(R.color.color_333333));
    }
}
