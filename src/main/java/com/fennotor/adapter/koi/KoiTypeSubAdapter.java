/*
 * Draws sub-categories with the same row layout as the main list; isSelectSub shows the iv_select
 * mark and turns the name to the highlight colour.
 */
package com.fennotor.adapter.koi;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiTypeBean;

public class KoiTypeSubAdapter extends BaseQuickAdapter<KoiTypeBean.ActivityFishCategoryListsBean, BaseViewHolder> {
    public KoiTypeSubAdapter() {
        super(R.layout.item_layout_koi_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, KoiTypeBean.ActivityFishCategoryListsBean item) {
        helper.setText(R.id.tv_type, item.getName());
        // Mark and colour are both set from the flag on each bind, so a reused row shows only this
        // item's selection.
        helper.setGone(R.id.iv_select, item.isSelectSub);
        ((TextView) helper.getView(R.id.tv_type)).setTextColor(item.isSelectSub ? mContext.getResources().getColor(R.color.color_3DBED9) : mContext.getResources().getColor(R.color.color_333333));

    }
}
