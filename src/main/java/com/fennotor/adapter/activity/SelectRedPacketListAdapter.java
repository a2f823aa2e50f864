/*
 * Shows each selectable coupon with its amount, name, validity range and minimum-spend threshold,
 * plus a checkbox that mirrors the coupon's selected flag. No click handling is attached here, so
 * selection state is changed outside this adapter and shown on rebind.
 */
package com.fennotor.adapter.activity;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.bean.order.EnterPlaceCourseOrderBean;
import com.fennotor.comm.Res;

/*
* 选择使用优惠卷的列表
* */
public class SelectRedPacketListAdapter extends BaseQuickAdapter<EnterPlaceCourseOrderBean.CouponListBean, BaseViewHolder> {
    public SelectRedPacketListAdapter() {
        super(R.layout.item_select_redpacket_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterPlaceCourseOrderBean.CouponListBean item) {

        // Money and threshold are placed into string-resource format patterns. The validity text
        // is the begin and end times joined by a hyphen. toPlainString prints the threshold
        // without exponent notation.
        helper.setText(R.id.tv_red_packet_money, String.format(Res.getRes().getString(R.string.app_RMB),item.getMoney())).setText(R.id.tv_red_packet_name, item.getCouponName())
                .setText(R.id.tv_red_packet_use_time, item.getBTime() + "-" + item.getETime())
                .setText(R.id.tv_red_packet_limit1, String.format(Res.getRes().getString(R.string.redpacket_limit_man),item.getMDiscount().toPlainString()));

        boolean isSelected = item.isSelected();
        // The checkbox only displays isSelected; this adapter never writes the flag back.
        CheckBox checkBox = helper.getView(R.id.cb_red_packet);
        checkBox.setChecked(isSelected);

    }


}
