/*
 * Binds event-session rows with the time range, remaining places, an optional union count, the
 * price and a tick on the selected row. The caller sets the public fields businessUnion and
 * selectIndex. Because convert only reads them, rows change only when they are rebound.
 */
package com.fennotor.adapter.activity;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.activity.ActivityEnrollSeasonBean;
import com.fennotor.utils.other.AppUtils;

import java.util.List;

/*
*场景报名中 选择日期列表
* */

public class SelectSceneListAdapter extends BaseQuickAdapter<ActivityEnrollSeasonBean, BaseViewHolder> {
    public int businessUnion;// 为 1 时显示联盟剩余名额, 为 2 时不显示价格
    /**
     * -1 matches no row position, so no tick shows until the caller sets an index.
     */
    public int selectIndex = -1;

    public SelectSceneListAdapter(List data) {
        super(R.layout.item_select_scene_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityEnrollSeasonBean item) {
        helper.setText(R.id.tv_course_time, item.getTimeStart() + " 至 " + item.getTimeEnd());
        // The divider is set visible on every bind; nothing here hides it.
        helper.getView(R.id.line).setVisibility(View.VISIBLE);
        TextView tvNumber = helper.getView(R.id.tv_course_number);
        // The remaining-count string is passed to fillColor together with the full text and a red
        // colour.
        tvNumber.setText(AppUtils.fillColor(mContext, "报名剩余" + item.getResidueNum() + "人  ", String.valueOf(item.getResidueNum()), android.R.color.holo_red_light));
        if (businessUnion == 1) {
            // Appended after the general count, so both figures share the one TextView.
            tvNumber.append(AppUtils.fillColor(mContext, "联盟剩余" + item.getResidueUnionNum() + "人  ", String.valueOf(item.getResidueUnionNum()), android.R.color.holo_red_light));
        }
        // With businessUnion 2 the price is not set, so the row keeps whatever text the view
        // already holds.
        if (businessUnion != 2) {
            helper.setText(R.id.tv_course_price, "¥" + item.getPrice());
        }
        // The tick icon goes to the row whose position equals selectIndex, and every other row
        // gets the default icon.
        if (selectIndex == helper.getPosition()) {
            helper.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_tick);
        } else {
            helper.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_tick_default);
        }
    }



}
