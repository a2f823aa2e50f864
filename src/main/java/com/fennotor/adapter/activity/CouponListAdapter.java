/*
 * Draws each coupon as a DrawRedPacketView and forwards its clicks, along with the click type and
 * the row's current position, to an optional listener.
 */
package com.fennotor.adapter.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.banner.CouponListBean;
import com.fennotor.impl.CouponListItemImpl;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.view.widget.other.DrawRedPacketView;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {
    private CouponListItemImpl couponListItem;


    public CouponListAdapter() {
        super(R.layout.activity_organization_redpacket);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        DrawRedPacketView draw = helper.getView(R.id.red_packet);
        draw.setData(item, 0);
        draw.setOnViewClickListeners(new OnViewClickListeners() {
            @Override
            public void onClick(View view, int type) {
                // Clicks are ignored until a listener is set; the position is read at click time
                // so it matches the current data.
                if (couponListItem != null) {
                    couponListItem.onClick(type, helper.getAdapterPosition());
                }
            }
        });
    }

    public void setCouponListItemClickListeners(CouponListItemImpl couponListItem) {
        this.couponListItem = couponListItem;
    }
}
