/*
 * Draws a tracking timeline: the first row is highlighted, later rows are greyed, and the
 * connecting line is hidden on the last row. Row style depends only on position and list size,
 * while the item's fields fill the status and time texts.
 */
package com.fennotor.adapter.koi;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiExpressProgressBean;

public class MyExpressProgressAdapter extends BaseQuickAdapter<KoiExpressProgressBean.ListBean, BaseViewHolder> {
    public MyExpressProgressAdapter() {
        super(R.layout.item_express_progress_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, KoiExpressProgressBean.ListBean item) {
        // The last row hides view_line with setVisible false, which in this library makes it
        // invisible while it keeps its space. E.g. with three rows, row 0 is red with a line, row
        // 1 grey with a line and row 2 grey without; a single row is red without a line.
        if (helper.getAdapterPosition() + 1 == getData().size()) {
            // Position 0 gets the red point, dark text and the anti-alias paint flag alone.
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.view_point).setBackground(mContext.getDrawable(R.drawable.bg_circle_fb3c4c));
                helper.setVisible(R.id.view_line, false);
                ((TextView) helper.getView(R.id.tv_express_info)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
                ((TextView) helper.getView(R.id.tv_express_info)).getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                ((TextView) helper.getView(R.id.tv_express_time)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
                ((TextView) helper.getView(R.id.tv_express_time)).getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            } else {
                // setFlags(0) replaces every paint flag, anti-alias included; each branch sets
                // point, line, colours and flags so a reused row keeps nothing from its last
                // position.
                helper.getView(R.id.view_point).setBackground(mContext.getDrawable(R.drawable.bg_circle_c8c8c8));
                helper.setVisible(R.id.view_line, false);
                ((TextView) helper.getView(R.id.tv_express_info)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
                ((TextView) helper.getView(R.id.tv_express_info)).getPaint().setFlags(0);
                ((TextView) helper.getView(R.id.tv_express_time)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
                ((TextView) helper.getView(R.id.tv_express_time)).getPaint().setFlags(0);
            }
        } else {
            if (helper.getAdapterPosition() == 0) {
                helper.getView(R.id.view_point).setBackground(mContext.getDrawable(R.drawable.bg_circle_fb3c4c));
                helper.setVisible(R.id.view_line, true);
                ((TextView) helper.getView(R.id.tv_express_info)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
                ((TextView) helper.getView(R.id.tv_express_info)).getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                ((TextView) helper.getView(R.id.tv_express_time)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
                ((TextView) helper.getView(R.id.tv_express_time)).getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            } else {
                helper.getView(R.id.view_point).setBackground(mContext.getDrawable(R.drawable.bg_circle_c8c8c8));
                helper.setVisible(R.id.view_line, true);
                ((TextView) helper.getView(R.id.tv_express_info)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
                ((TextView) helper.getView(R.id.tv_express_info)).getPaint().setFlags(0);
                ((TextView) helper.getView(R.id.tv_express_time)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
                ((TextView) helper.getView(R.id.tv_express_time)).getPaint().setFlags(0);
            }
        }
        // Texts are set after styling in all four cases; status and time come straight from the
        // item.
        helper.setText(R.id.tv_express_info, item.getStatus());
        helper.setText(R.id.tv_express_time, item.getTime());
    }
}
