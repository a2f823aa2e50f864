/*
 * Binds sprint-task order rows: avatar, orderer name, order time and order number with fixed
 * Chinese labels, and a state image chosen from the show-order state. The only data is the
 * BaseQuickAdapter list, and nothing is carried from one bind to the next.
 */
package com.fennotor.adapter.darennew;

import android.os.CountDownTimer;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.darennew.SprintDetailsOrderListBean;

/**
 * describe：冲刺任务业绩adapter
 */

public class SprintDetailsOrderListAdapter extends BaseQuickAdapter<SprintDetailsOrderListBean, SprintDetailsOrderListAdapter.ViewHolder> {

    public SprintDetailsOrderListAdapter() {
        super(R.layout.item_sprint_details_order_list_layout);
    }


    @Override
    protected void convert(ViewHolder helper, SprintDetailsOrderListBean item) {
        LoaderManager.getLoader().loadNet(helper.getView(R.id.iv_pic), item.getUserImage());
        helper.setText(R.id.tv_name, item.getDownOrderUserName());
        helper.setText(R.id.tv_order_time, "下单时间:" + item.getDownOrderTime());
        helper.setText(R.id.tv_order_no, "订单编号:" + item.getOrderNo());

        // UNSHOW, SHOW and CLOSED each set their own mipmap as iv_type's background. Any other
        // value leaves whatever background the reused view already had. A null state throws
        // NullPointerException, as Java's switch on a String does.
        switch (item.getShowOrderState()) {
            case "UNSHOW":
                helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_sprint_order_details_share_list_order_no);
                break;
            case "SHOW":
                helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_sprint_order_details_share_list_order_ok);
                break;
            case "CLOSED":
                helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.iv_sprint_order_details_share_list_order_cancle);
                break;
        }

    }

    public class ViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
