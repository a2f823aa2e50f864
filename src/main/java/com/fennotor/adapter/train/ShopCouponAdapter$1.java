package com.fennotor.adapter.train;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.utils.aop.annotation.SingleClick;

class ShopCouponAdapter$1 implements View.OnClickListener {
    final ShopCouponAdapter adapter;
    final BaseViewHolder helper;

    ShopCouponAdapter$1(ShopCouponAdapter adapter, BaseViewHolder helper) {
        this.adapter = adapter;
        this.helper = helper;
    }

    // 判定是否快速点击的方法isFastDoubleClick()起作用了，它会根据方法执行时间和用户设置的点击间隔时间来判定是否快速点击。如果是，就不执行onClick方法代码了。
    @SingleClick
    @Override
    public void onClick(View v) {
        // The position is read at click time rather than bind time, so it stays right after rows
        // move. A listener must already be set.
        adapter.listener.onClickTop(helper.getAdapterPosition());
    }
}
