/*
 * Draws main categories in a list; the one with isSelectMain set shows its left indicator and a
 * tinted background.
 */
package com.fennotor.adapter.koi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiTypeBean;

public class KoiTypeMainAdapter extends BaseQuickAdapter<KoiTypeBean, BaseViewHolder> {
    public KoiTypeMainAdapter() {
        super(R.layout.item_layout_koi_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, KoiTypeBean item) {
        helper.setText(R.id.tv_type, item.getName());
        // A true flag shows the indicator and false hides it; since the background is set both
        // ways too, a recycled row carries no old selection.
        helper.setGone(R.id.iv_left, item.isSelectMain);
        helper.getView(R.id.rel_bg).setBackgroundColor(item.isSelectMain ? mContext.getResources().getColor(R.color.color_F2F0F7) : mContext.getResources().getColor(R.color.white));
    }
}
