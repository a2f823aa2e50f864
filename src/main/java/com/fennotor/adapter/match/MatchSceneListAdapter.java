/*
 * Shows each session of a match site as a row with its time range and remaining places, and marks
 * at most one row as chosen through selectIndex.
 */
package com.fennotor.adapter.match;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.match.MatchPlanDetailsBean;
import com.fennotor.utils.other.AppUtils;

import java.util.List;

public class MatchSceneListAdapter extends BaseQuickAdapter<MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean, BaseViewHolder> {
    public MatchSceneListAdapter(List data) {
        super(R.layout.item_select_scene_list, data);
    }

    /**
     * Holds the position of the ticked row, and -1 means no row is ticked. The adapter never
     * changes it itself, so callers set it and then refresh the list.
     */
    public int selectIndex = -1;

    @Override
    protected void convert(BaseViewHolder helper, MatchPlanDetailsBean.SiteDtoListBean.SeasonListBean item) {
        helper.setText(R.id.tv_course_time, item.getTimeStart() + " 至 " + item.getTimeEnd());
        helper.getView(R.id.line).setVisibility(View.VISIBLE);
        ((TextView) helper.getView(R.id.tv_course_number)).setText(AppUtils.fillColor(mContext,
                "报名剩余" + item.getResidueNum() + "人  ", item.getResidueNum() + "", android.R.color.holo_red_light));
        // Both branches set the icon, so a recycled view cannot keep the tick of the row it showed
        // before.
        if (selectIndex == helper.getPosition()) {
            helper.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_tick);
        } else {
            helper.getView(R.id.iv_select).setBackgroundResource(R.mipmap.icon_tick_default);
        }
    }
}
