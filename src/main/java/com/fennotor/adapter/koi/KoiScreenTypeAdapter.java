/*
 * Lists sections by name and colours the name red when the section's isSelectMain flag is set,
 * dark otherwise.
 */
package com.fennotor.adapter.koi;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.SectionListBean;

public class KoiScreenTypeAdapter extends BaseQuickAdapter<SectionListBean, BaseViewHolder> {
    public KoiScreenTypeAdapter() {
        super(R.layout.item_layout_koi_type_screen);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionListBean item) {
        // Both colours are set on each bind, so a recycled row drops a previous selection.
        helper.setText(R.id.tv_type, item.getName());
        ((TextView) helper.getView(R.id.tv_type)).setTextColor(item.isSelectMain ? mContext.getResources().getColor(R.color.color_fb3c4c) : mContext.getResources().getColor(R.color.color_333333));
    }
}
