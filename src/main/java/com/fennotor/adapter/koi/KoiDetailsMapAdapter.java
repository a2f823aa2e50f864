/*
 * Lists the stores of an activity with name, opening time, distance and address, plus a phone
 * action and a location action for each row.
 */
package com.fennotor.adapter.koi;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.ui.activity.map.MapActivity;
import com.fennotor.ui.dialog.CallListDialog;

public class KoiDetailsMapAdapter extends BaseQuickAdapter<KoiDetailsBean.ActivityStoreDtoList, BaseViewHolder> {

    public KoiDetailsMapAdapter() {
        super(R.layout.item_koi_details_new_map);
    }

    @Override
    protected void convert(BaseViewHolder helper, final KoiDetailsBean.ActivityStoreDtoList item) {
        helper.setText(R.id.map_title, item.getName())
                .setText(R.id.tv_time, item.getOpenTime())
                .setText(R.id.tv_distance, item.getDistance())
                .setText(R.id.tv_address, item.getAddress());
        // The phone icon opens a CallListDialog with the store's whole list of numbers.
        helper.getView(R.id.iv_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CallListDialog(mContext, item.getTelArrayList()).show();
            }
        });
        // The location icon opens MapActivity with the name and address, and with latitude and
        // longitude passed as strings taken from the item.
        helper.getView(R.id.iv_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapActivity.newInstance(mContext, item.getName(), item.getAddress(), item.getLatString(), item.getLngString());
            }
        });
    }
}
