/*
 * Renders each city item as a name row in the same layout the category adapter uses, with checked
 * cities in color_FB3C4C and the rest in color_343434.
 */
package com.fennotor.dlcode.adapter.cakes_ale;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.dlcode.bean.cakes_ale.CityCodeBean;

public class AleCityTypeAdapter extends BaseQuickAdapter<CityCodeBean, BaseViewHolder> {

    public AleCityTypeAdapter() {
        super(R.layout.item_layout_koi_type_screen);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityCodeBean item) {
        // The checked flag is read through isIschecked, and the colour is set on every bind, so
        // recycled rows reflect the current item.
        helper.setText(R.id.tv_type, item.getName());
        ((TextView) helper.getView(R.id.tv_type)).setTextColor(item.isIschecked() ? mContext.getResources().getColor(R.color.color_FB3C4C) : mContext.getResources().getColor(R.color.color_343434));
    }
}
