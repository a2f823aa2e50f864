/*
 * Attaches ten views of an order detail layout to the matching fields of
 * ActivityOrderInfoDelegate, and unbind clears them again. The constructor and unbind walk the
 * same field list, so a field added to one must also be added to the other.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.CountDownOrderView;
import com.fennotor.view.widget.other.OrderDetailsPriceView;

public class ActivityOrderInfoDelegate_ViewBinding implements Unbinder {
  private ActivityOrderInfoDelegate target;

  @UiThread
  public ActivityOrderInfoDelegate_ViewBinding(ActivityOrderInfoDelegate target, View source) {
    this.target = target;

    // Every lookup is required: if the layout lacks any of these ids, or a view has a different
    // type, construction throws.
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_order_state_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_state_tip, "field 'tv_order_state_tip'", TextView.class);
    target.view_order_price = Utils.findRequiredViewAsType(source, R.id.view_order_price, "field 'view_order_price'", OrderDetailsPriceView.class);
    // Field and id names differ here and below: mCountDownTime reads tv_order_count_down_time,
    // while tv_left and tv_right read tv_click_left and tv_click_right.
    target.mCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_order_count_down_time, "field 'mCountDownTime'", CountDownOrderView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_click_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_click_right, "field 'tv_right'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.rel_lottery_tip = Utils.findRequiredViewAsType(source, R.id.rel_lottery_tip, "field 'rel_lottery_tip'", RelativeLayout.class);
    target.tv_lottery_title = Utils.findRequiredViewAsType(source, R.id.tv_lottery_title, "field 'tv_lottery_title'", TextView.class);
    // Despite its tv prefix, this field holds a CountDownOrderView, the same type as
    // mCountDownTime.
    target.tv_lottery_down_time = Utils.findRequiredViewAsType(source, R.id.tv_lottery_down_time, "field 'tv_lottery_down_time'", CountDownOrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderInfoDelegate target = this.target;
    // Only the first unbind succeeds; target is cleared before the fields, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_state = null;
    target.tv_order_state_tip = null;
    target.view_order_price = null;
    target.mCountDownTime = null;
    target.tv_left = null;
    target.tv_right = null;
    target.scroll = null;
    target.rel_lottery_tip = null;
    target.tv_lottery_title = null;
    target.tv_lottery_down_time = null;
  }
}
