/*
 * Butter Knife binding for OrderPayDeletegate: the constructor looks up five views by id in the
 * given source view and assigns them to the delegate's fields, and unbind nulls those fields
 * again. Each lookup uses findRequiredViewAsType, which throws if the id is missing or the view
 * has a different type. unbind may run only once per binding.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class OrderPayDeletegate_ViewBinding implements Unbinder {
  private OrderPayDeletegate target;

  @UiThread
  public OrderPayDeletegate_ViewBinding(OrderPayDeletegate target, View source) {
    this.target = target;

    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_price, "field 'mTvActivityPrice'", TextView.class);
    target.mTvMallRed = Utils.findRequiredViewAsType(source, R.id.tv_mall_red, "field 'mTvMallRed'", TextView.class);
    target.mTvPartnerReductionMoney = Utils.findRequiredViewAsType(source, R.id.tv_partner_reduction_money, "field 'mTvPartnerReductionMoney'", TextView.class);
    target.mRvPayList = Utils.findRequiredViewAsType(source, R.id.rv_pay_list, "field 'mRvPayList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayDeletegate target = this.target;
    // A second unbind finds the target already cleared and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderPrice = null;
    target.mTvActivityPrice = null;
    target.mTvMallRed = null;
    target.mTvPartnerReductionMoney = null;
    target.mRvPayList = null;
  }
}
