/*
 * Binds each category item to one text row that shows its category name, coloured color_FB3C4C
 * when the item is checked and color_343434 otherwise. Both branches set a colour, so a recycled
 * row never keeps the previous item's colour.
 */
package com.fennotor.dlcode.adapter.cakes_ale;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.dlcode.bean.CategoryRecommendItemBeanDl;

public class AleCategoryTypeAdapter extends BaseQuickAdapter<CategoryRecommendItemBeanDl, BaseViewHolder> {

    public AleCategoryTypeAdapter() {
        super(R.layout.item_layout_koi_type_screen);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryRecommendItemBeanDl item) {
        helper.setText(R.id.tv_type, item.getCategoryName());
        ((TextView) helper.getView(R.id.tv_type)).setTextColor(item.isChecked() ? mContext.getResources().getColor(R.color.color_FB3C4C) : mContext.getResources().getColor(R.color.color_343434));
    }
}
