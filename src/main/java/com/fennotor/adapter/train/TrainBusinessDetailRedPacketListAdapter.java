/*
 * Binds each red packet entry to a TrainBusinessDetailRedPacketView row and relays taps on that
 * view to a CouponListItemImpl set by the host. Until the host calls
 * setCouponListItemClickListeners, taps are dropped. Each callback carries the view type reported
 * by the row and the row's current adapter position.
 */
package com.fennotor.adapter.train;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.other.RedPacketInfoList;
import com.fennotor.impl.CouponListItemImpl;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.view.widget.other.TrainBusinessDetailRedPacketView;

public class TrainBusinessDetailRedPacketListAdapter extends BaseQuickAdapter<RedPacketInfoList, BaseViewHolder> {

    /**
     * 主要用来处理优惠券的按钮点击事件
     */
    private CouponListItemImpl couponListItem;


    public TrainBusinessDetailRedPacketListAdapter() {
        super(R.layout.item_train_business_detail_redpacket);
    }

    @Override
    protected void convert(final BaseViewHolder helper, RedPacketInfoList item) {

        // Reads the row's existing layout params and sets the same object back, which makes the
        // view request a new layout pass.
        RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) helper.getView(R.id.red_packet).getLayoutParams();

        helper.getView(R.id.red_packet).setLayoutParams(Params);

        TrainBusinessDetailRedPacketView packetView = (TrainBusinessDetailRedPacketView) helper.getView(R.id.red_packet);

        packetView.setData(item, false, 1);

        //设置优惠券的点击事件
        packetView.setOnViewClickListeners(new OnViewClickListeners() {
            @Override
            public void onClick(View v, int viewType) {

                if (couponListItem != null) {

                    // The position is read at tap time, not bind time, so it follows any inserts
                    // or removals made after the row was bound.
                    couponListItem.onClick(viewType, helper.getAdapterPosition());
                }
            }
        });


    }

    /**
     * 给优惠券设置点击事件的监听
     */
    public void setCouponListItemClickListeners(CouponListItemImpl couponListItem) {

        this.couponListItem = couponListItem;
    }


}
