/*
 * Lists enrollment time slots as start-end text. The row whose adapter position equals selectIndex
 * gets a highlight colour, and every other row is white.
 */
package com.fennotor.adapter.koi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.activity.ActivityEnrollSeasonBean;

import java.util.List;

public class KoiEnrollPlanSceneListAdapter extends BaseQuickAdapter<ActivityEnrollSeasonBean, BaseViewHolder> {
    /**
     * -1 matches no position, so no row is highlighted. The caller sets this field and must
     * refresh the adapter for the change to show.
     */
    public int selectIndex = -1;

    public KoiEnrollPlanSceneListAdapter(List data) {
        super(R.layout.item_koi_enroll_plan_scene_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityEnrollSeasonBean item) {
        helper.setText(R.id.tv_time,"  "+item.getTimeStart() + "-" + item.getTimeEnd());


        helper.getView(R.id.rel_bg).setBackgroundColor(selectIndex==helper.getAdapterPosition()
                ? mContext.getResources().getColor(R.color.color_EDEEF4)
                :mContext.getResources().getColor(R.color.white));

    }
}
