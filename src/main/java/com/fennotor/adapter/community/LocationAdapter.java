/*
 * Lists Baidu map POIs with a check mark on the selected row. Row 0 always reads "不显示位置" whatever
 * its item holds, and index, the selected position, defaults to 0 so that row starts selected.
 */
package com.fennotor.adapter.community;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;

public class LocationAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    public int index = 0;
    public LocationAdapter() {
        super(R.layout.item_commutiy_location_lv);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        if(helper.getPosition() == 0){
            helper.getView(R.id.tv_location_details).setVisibility(View.GONE);
            helper.setText(R.id.tv_loaction_title,"不显示位置");
        }else{
            // a recycled first-row view may still have the details hidden
            helper.getView(R.id.tv_location_details).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_loaction_title, item.getName());
            helper.setText(R.id.tv_location_details,item.getAddress());
        }
        // Only the row whose position equals index gets the check mark; after changing index, the
        // caller must rebind rows for the mark to move.
        if(index == helper.getPosition())
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
    }
}
