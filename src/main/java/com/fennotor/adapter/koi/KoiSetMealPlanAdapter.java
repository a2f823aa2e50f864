/*
 * Binds one plan per row: business name, address, the season span and a status label.
 */
package com.fennotor.adapter.koi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiSetMealPlanBean;

public class KoiSetMealPlanAdapter extends BaseQuickAdapter<KoiSetMealPlanBean, BaseViewHolder> {
    public KoiSetMealPlanAdapter() {
        super(R.layout.layout_koi_set_meal_plan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, KoiSetMealPlanBean item) {
        // Address and time each get a two-space prefix, and the time joins start and end with
        // "--", e.g. start S and end E show as "  S--E".
        helper.setText(R.id.tv_plan_title, item.getBusinessName())
                .setText(R.id.tv_plan_address, "  " + item.getAddress())
                .setText(R.id.tv_plan_time, "  " + item.getSeasonStartTime() + "--" + item.getSeasonEndTime());
        // Only status 1 and status 3 write a label. Any other value clears the text, so a
        // reused view shows no label.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_plan_status, "已预约");
                break;
            case 3:
                helper.setText(R.id.tv_plan_status, "预约已过期");
                break;
            default:
                helper.setText(R.id.tv_plan_status, "");
                break;
        }
    }
}
