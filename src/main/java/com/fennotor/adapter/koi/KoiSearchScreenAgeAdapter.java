/*
 * Shows age filter choices as chips with ageName as text; ageIsSelect drives both the chip
 * background and the text colour.
 */
package com.fennotor.adapter.koi;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.daren.CommonScreenBean;

public class KoiSearchScreenAgeAdapter extends BaseQuickAdapter<CommonScreenBean, BaseViewHolder> {
    public KoiSearchScreenAgeAdapter() {
        super(R.layout.item_layout_koi_search_screen);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonScreenBean item) {
        helper.setText(R.id.tv_title, item.ageName);
        // Background and text colour follow the same flag, and each bind sets both, so a reused
        // chip takes on only this item's state.
        helper.getView(R.id.tv_title).setBackground(item.ageIsSelect ? mContext.getResources().getDrawable(R.drawable.bg_3cc2d8_line_1) : mContext.getResources().getDrawable(R.drawable.bg_eef0f7_15));
        ((TextView) helper.getView(R.id.tv_title)).setTextColor(item.ageIsSelect ? mContext.getResources().getColor(R.color.color_0D758B) : mContext.getResources().getColor(R.color.color_666666));
    }
}
