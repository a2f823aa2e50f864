/*
 * Binds share-order rows. Each row shows the poster's avatar, name, sequence, order number, order
 * time, picture with 8dp rounded corners, title and reward. Depending on its position, a row shows
 * or hides four images and two dividers, so the first and last rows look different from middle
 * rows. A tap on any row opens KoiDetailsNewActivity with the adapter-wide koiId, which the owner
 * must set before the tap.
 */
package com.fennotor.adapter.darennew;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.darennew.ShareOrderListBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.DisplayUtil;

/**
 * describe：晒单列表adapter
 */

public class ShareOrderListAdapter extends BaseQuickAdapter<ShareOrderListBean, ShareOrderListAdapter.ViewHolder> {


    public ShareOrderListAdapter() {
        super(R.layout.item_share_order_list_layout);

    }


    @Override
    protected void convert(ViewHolder helper, ShareOrderListBean item) {


        LoaderManager.getLoader().loadNet(helper.getView(R.id.iv_head), item.getUserImage());


        helper.setText(R.id.tv_name, item.getUserName());

        helper.setText(R.id.tv_share_count, item.getShowSeqNo());
        helper.setText(R.id.tv_order_no, "晒单订单号 " + item.getOrderNo());

        helper.setText(R.id.tv_order_time, "下单时间 " + item.getShowTimeString());
        LoaderManager.getLoader().RoundedCornersTransformation(item.getShowPic(), helper.getView(R.id.iv_pic), DisplayUtil.dip2px(8));
        helper.setText(R.id.tv_title, item.getTotalName());
        helper.setText(R.id.tv_reward, "本单奖励 " + item.getShowReward());

        // setGone(id, true) shows a view and false makes it GONE. A single row hides all six
        // views. The first of several hides iv_01, iv_02 and the top divider. The last of several
        // hides iv_03, iv_04 and the bottom divider. A middle row shows all six. Every branch sets
        // all six views, which matters because holders are reused across positions.
        if (helper.getAdapterPosition() == 0) {

            if (helper.getAdapterPosition() + 1 == getData().size()) {
                helper.setGone(R.id.iv_01, false);
                helper.setGone(R.id.iv_02, false);
                helper.setGone(R.id.iv_03, false);
                helper.setGone(R.id.iv_04, false);
                helper.setGone(R.id.view_divide_top, false);
                helper.setGone(R.id.view_divide_bottom, false);
            } else {
                helper.setGone(R.id.iv_01, false);
                helper.setGone(R.id.iv_02, false);
                helper.setGone(R.id.iv_03, true);
                helper.setGone(R.id.iv_04, true);
                helper.setGone(R.id.view_divide_top, false);
                helper.setGone(R.id.view_divide_bottom, true);
            }
        } else {
            if (helper.getAdapterPosition() + 1 == getData().size()) {
                helper.setGone(R.id.iv_01, true);
                helper.setGone(R.id.iv_02, true);
                helper.setGone(R.id.iv_03, false);
                helper.setGone(R.id.iv_04, false);
                helper.setGone(R.id.view_divide_top, true);
                helper.setGone(R.id.view_divide_bottom, false);
            } else {
                helper.setGone(R.id.iv_01, true);
                helper.setGone(R.id.iv_02, true);
                helper.setGone(R.id.iv_03, true);
                helper.setGone(R.id.iv_04, true);
                helper.setGone(R.id.view_divide_top, true);
                helper.setGone(R.id.view_divide_bottom, true);
            }

        }


        // A new listener is set on each bind. It reads koiId at tap time, not at bind time, so
        // every row opens the same detail page and a later change to koiId applies to all rows.
        helper.getView(R.id.lay_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KoiDetailsNewActivity.newInstance(AppManager.getInstance().currentActivity(), koiId);
            }
        });
    }


    /**
     * Shared by every row and 0 until the owner assigns it.
     */
    public int koiId;

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

}
