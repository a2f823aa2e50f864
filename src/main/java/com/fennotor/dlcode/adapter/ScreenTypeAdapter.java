/*
 * Shows goods screening options as labels whose look follows each bean's isChecked flag. A checked
 * label gets white text on the filled background drawable, and any other label gets dark text on
 * the light background. The state lives in the beans, so a selection change appears only after the
 * adapter is notified.
 */
package com.fennotor.dlcode.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.dlcode.bean.GoodsScreeningBean;

public class ScreenTypeAdapter extends BaseQuickAdapter<GoodsScreeningBean.ListBean, BaseViewHolder> {

    public ScreenTypeAdapter() {
        super(R.layout.item_layout_location_type_dl);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsScreeningBean.ListBean bean) {
        helper.setText(R.id.tv_type, bean.getName());
        // Text color and background are both set in each branch, so a recycled label always
        // matches its item's current check state.
        if(bean.isChecked()){
            ((TextView)helper.getView(R.id.tv_type)).setTextColor(Color.parseColor("#ffffff"));
            ((TextView)helper.getView(R.id.tv_type)).setBackgroundResource(R.drawable.bg_fb3c4c_dl);
        }else {
            ((TextView)helper.getView(R.id.tv_type)).setTextColor(Color.parseColor("#333333"));
            ((TextView)helper.getView(R.id.tv_type)).setBackgroundResource(R.drawable.bg_f0f0f0_2);
        }
    }
}
