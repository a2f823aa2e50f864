/*
 * Renders each city as a label whose look follows its checked flag: white text on the bg_fb3c4c_dl
 * background when checked, and #333333 text on bg_fff1ee_dl otherwise.
 */
package com.fennotor.dlcode.adapter.cakes_ale;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.dlcode.bean.cakes_ale.CityCodeBean;

public class LocationTypeAdapter extends BaseQuickAdapter<CityCodeBean, BaseViewHolder> {
    public LocationTypeAdapter() {
        super(R.layout.item_layout_location_type_dl);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityCodeBean item) {
        helper.setText(R.id.tv_type, item.getName());
        // Both branches set the text colour and the background together, so a recycled row that
        // changes state never mixes the two looks.
        if (item.isIschecked()) {
            ((TextView) helper.getView(R.id.tv_type)).setTextColor(Color.parseColor("#ffffff"));
            ((TextView) helper.getView(R.id.tv_type)).setBackgroundResource(R.drawable.bg_fb3c4c_dl);
        } else {
            ((TextView) helper.getView(R.id.tv_type)).setTextColor(Color.parseColor("#333333"));
            ((TextView) helper.getView(R.id.tv_type)).setBackgroundResource(R.drawable.bg_fff1ee_dl);
        }
    }
}
