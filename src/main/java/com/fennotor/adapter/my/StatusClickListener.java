/*
 * Click handler for the status button in MyRedLuckAdapter rows: it keeps the adapter and that
 * row's coupon, and on a tap hands the coupon to the adapter's listener through onClickActivation.
 */
package com.fennotor.adapter.my;

import android.view.View;

import com.fennotor.bean.train.ShopCouponBean;
import com.fennotor.utils.aop.annotation.SingleClick;

class StatusClickListener implements View.OnClickListener
{
    final MyRedLuckAdapter adapter;
    final ShopCouponBean    item;
    
    StatusClickListener( MyRedLuckAdapter adapter, ShopCouponBean item )
    {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override @SingleClick public void onClick( View v )
    {
        adapter.listener.onClickActivation( item );
    }
    
}
