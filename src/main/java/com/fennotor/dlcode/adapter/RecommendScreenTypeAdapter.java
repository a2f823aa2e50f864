/*
 * Shows recommended category names as a type filter. Each item's isChecked flag picks its text
 * color on every bind. The check state lives in the beans, so a selection change appears only
 * after the adapter is notified.
 */
package com.fennotor.dlcode.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.dlcode.bean.CategoryRecommendItemBeanDl;

public class RecommendScreenTypeAdapter extends BaseQuickAdapter<CategoryRecommendItemBeanDl, BaseViewHolder> {

    public RecommendScreenTypeAdapter() {
        super(R.layout.item_layout_koi_type_screen);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryRecommendItemBeanDl dl) {
        helper.setText(R.id.tv_type, dl.getCategoryName());
        TextView tv = (TextView) helper.getView(R.id.tv_type);

        // Checked items get the highlight color resource and all others get the regular text
        // color. Both branches run so recycled rows never keep the wrong color.
        if (dl.isChecked()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_81D8D0));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_343434));
        }
    }
}
