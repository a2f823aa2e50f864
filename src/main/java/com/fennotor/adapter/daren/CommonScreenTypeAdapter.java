/*
 * Renders filter options for several screens from one shared bean type. The public type field
 * picks which name and selected fields of CommonScreenBean are read and how a selected entry is
 * styled. Types 0 and 5 recolor only the title, while 1 and 2 also show the check icon and bold
 * the selected title. Type 4 bolds and recolors without the icon. Any other value, including 3,
 * leaves the row's views untouched.
 */
package com.fennotor.adapter.daren;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.daren.CommonScreenBean;

/**
 * 公共筛选类型
 */

public class CommonScreenTypeAdapter extends BaseQuickAdapter<CommonScreenBean, BaseViewHolder> {

    /**
     * Mode read on every convert and shared by all rows; after changing it, the list must be
     * refreshed to restyle rows already on screen.
     */
    public int type;

    public CommonScreenTypeAdapter() {
        super(R.layout.item_layout_account_details_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonScreenBean item) {

        switch (type) {
            case 0://订单列表

                helper.setText(R.id.tv_title, item.darenOrderListTypeName);
                ((TextView) helper.getView(R.id.tv_title)).setTextColor(item.darenOrderListTypeIsSelect ? mContext.getResources().getColor(R.color.color_F4824F) : mContext.getResources().getColor(R.color.color_333333));
                break;

            case 1://多选
                helper.setText(R.id.tv_title, item.multipleName);
                // The check icon is shown only for a selected entry and removed from layout
                // otherwise.
                helper.setGone(R.id.iv_select_money, item.multipleIsSelect);
                ((TextView) helper.getView(R.id.tv_title)).setTextColor(item.multipleIsSelect ? mContext.getResources().getColor(R.color.color_3CC2D8) : mContext.getResources().getColor(R.color.color_999999));
                ((TextView) helper.getView(R.id.tv_title)).setTypeface(item.multipleIsSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                break;

            case 2://金额
                helper.setText(R.id.tv_title, item.moneyName);
                // The money filter uses the same icon, color and bold styling as the multi-select
                // case, but reads the money fields of the bean.
                helper.setGone(R.id.iv_select_money, item.moneyIsSelect);
                ((TextView) helper.getView(R.id.tv_title)).setTextColor(item.moneyIsSelect ? mContext.getResources().getColor(R.color.color_3CC2D8) : mContext.getResources().getColor(R.color.color_999999));
                ((TextView) helper.getView(R.id.tv_title)).setTypeface(item.moneyIsSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                break;
            case 4://粉丝
                // Fan filters use color_fb3c4c and bold for the selected entry, with no check
                // icon.
                helper.setText(R.id.tv_title, item.darenFansTypeName);
                ((TextView) helper.getView(R.id.tv_title)).setTextColor(item.darenFansTypeIsSelect ? mContext.getResources().getColor(R.color.color_fb3c4c) : mContext.getResources().getColor(R.color.color_333333));
                ((TextView) helper.getView(R.id.tv_title)).setTypeface(item.darenFansTypeIsSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                break;


            case 5://达人会员
                // Member filters change only the title color, like the order-list case.
                helper.setText(R.id.tv_title, item.darenMemberTypeName);
                ((TextView) helper.getView(R.id.tv_title)).setTextColor(item.darenMemberTypeIsSelect ? mContext.getResources().getColor(R.color.color_F4824F) : mContext.getResources().getColor(R.color.color_333333));
                break;
        }

    }
}
