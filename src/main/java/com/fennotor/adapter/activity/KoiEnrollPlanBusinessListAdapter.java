/*
 * Binds business rows with a name, a distance and an address. The row at selectIndex is
 * highlighted with a tinted background, and every other row is white. With the default -1, no row
 * is highlighted. This adapter handles no taps, so selectIndex is changed and redrawn from
 * outside.
 */
package com.fennotor.adapter.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiMapBean;

public class KoiEnrollPlanBusinessListAdapter extends BaseQuickAdapter<KoiMapBean.ActivityPackageBusinessListDtosBean, BaseViewHolder> {
    public int selectIndex = -1;

    public KoiEnrollPlanBusinessListAdapter() {
        super(R.layout.item_koi_enroll_plan_business_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, KoiMapBean.ActivityPackageBusinessListDtosBean item) {
        // The distance is prefixed with two spaces to separate it from the title.
        helper.setText(R.id.tv_title, item.getName()).
                setText(R.id.tv_distance, "  " + item.getDistance()).
                setText(R.id.tv_address, item.getAddr());
        helper.getView(R.id.rel_bg).setBackgroundColor(selectIndex == helper.getAdapterPosition() ?
                mContext.getResources().getColor(R.color.color_EDEEF4) :
                mContext.getResources().getColor(R.color.white));
    }
}
