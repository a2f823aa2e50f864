/*
 * Shows trade category names as a type filter whose text color follows each item's isChecked flag.
 * It uses the same layout and bean type as RecommendScreenTypeAdapter and differs only in the
 * highlight color for checked items. The check state lives in the beans, so a selection shows
 * after the adapter is notified.
 */
package com.fennotor.dlcode.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.dlcode.bean.CategoryRecommendItemBeanDl;

public class TradeTypeAdapter extends BaseQuickAdapter<CategoryRecommendItemBeanDl, BaseViewHolder> {

    public TradeTypeAdapter() {
        super(R.layout.item_layout_koi_type_screen);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryRecommendItemBeanDl dl) {
        helper.setText(R.id.tv_type, dl.getCategoryName());
        TextView tv = (TextView) helper.getView(R.id.tv_type);

        // Checked items get this adapter's highlight color and all others get the regular color.
        // Setting the color in both branches keeps recycled rows correct.
        if (dl.isChecked()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_F93543));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_343434));
        }
    }
}
