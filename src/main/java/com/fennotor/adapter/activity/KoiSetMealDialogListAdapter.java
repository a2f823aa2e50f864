/*
 * Shows a set meal's pack choices in a dialog list, binding only each entry's getPackListName()
 * into tv_title of layout_koi_set_meal_details_dialog_item. It adds no click handling of its own;
 * selection comes from whatever BaseQuickAdapter listener the caller attaches.
 */
package com.fennotor.adapter.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;

/**
 * description：套餐选择弹框
 */
public class KoiSetMealDialogListAdapter extends BaseQuickAdapter<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean, BaseViewHolder> {

    public KoiSetMealDialogListAdapter() {
        super(R.layout.layout_koi_set_meal_details_dialog_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean item) {
        helper.setText(R.id.tv_title, item.getPackListName());
    }


}
