package com.fennotor.adapter.train;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.bean.train.ShopCouponBean;
import com.fennotor.utils.aop.annotation.SingleClick;

class ShopCouponAdapter$2 implements View.OnClickListener {
    final ShopCouponAdapter adapter;
    final BaseViewHolder helper;
    final ShopCouponBean item;

    ShopCouponAdapter$2(ShopCouponAdapter adapter, BaseViewHolder helper, ShopCouponBean item) {
        this.adapter = adapter;
        this.helper = helper;
        this.item = item;
    }

    // 判定是否快速点击的方法isFastDoubleClick()起作用了，它会根据方法执行时间和用户设置的点击间隔时间来判定是否快速点击。如果是，就不执行onClick方法代码了。
    @SingleClick
    @Override
    public void onClick(View v) {
        // The position is read at click time. The gift id comes from the item captured when the
        // row was bound.
        adapter.listener.onClickBottom(helper.getAdapterPosition(), item.getGiftId());
    }
}
