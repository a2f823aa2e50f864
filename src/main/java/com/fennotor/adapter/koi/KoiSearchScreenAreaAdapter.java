/*
 * Shows area filter choices as chips with areaName as text, using the same layout as the age
 * chips; areaIsSelect drives the background and the text colour.
 */
package com.fennotor.adapter.koi;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.daren.CommonScreenBean;

public class KoiSearchScreenAreaAdapter extends BaseQuickAdapter<CommonScreenBean, BaseViewHolder> {
    public KoiSearchScreenAreaAdapter() {
        super(R.layout.item_layout_koi_search_screen);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonScreenBean item) {
        helper.setText(R.id.tv_title,item.areaName);
        // Each bind sets both background and colour from areaIsSelect, so a reused chip takes on
        // only this item's selection.
        helper.getView(R.id.tv_title).setBackground(item.areaIsSelect ? mContext.getResources().getDrawable(R.drawable.bg_3cc2d8_line_1) : mContext.getResources().getDrawable(R.drawable.bg_eef0f7_15));
        ((TextView) helper.getView(R.id.tv_title)).setTextColor(item.areaIsSelect ? mContext.getResources().getColor(R.color.color_0D758B) : mContext.getResources().getColor(R.color.color_666666));
    }
}
