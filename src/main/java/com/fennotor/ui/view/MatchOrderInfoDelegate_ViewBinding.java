/*
 * Binds the twelve annotated view fields of MatchOrderInfoDelegate to views found under a root
 * view, and clears them again on unbind. The constructor must run before the delegate touches any
 * of these fields, and unbind may be called only once per binding.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.CountDownOrderView;
import com.fennotor.view.widget.other.OrderDetailsPriceView;

public class MatchOrderInfoDelegate_ViewBinding implements Unbinder {
  private MatchOrderInfoDelegate target;

  /**
   * Looks up each id under source and casts the view to the field's type.
   * Utils.findRequiredViewAsType throws, naming the field, if an id is missing or the view has
   * another type, so a layout mismatch fails here instead of later as a null field.
   */
  public MatchOrderInfoDelegate_ViewBinding(MatchOrderInfoDelegate target, View source) {
    this.target = target;

    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_order_state_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_state_tip, "field 'tv_order_state_tip'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.view_order_price = Utils.findRequiredViewAsType(source, R.id.view_order_price, "field 'view_order_price'", OrderDetailsPriceView.class);
    target.mCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_order_count_down_time, "field 'mCountDownTime'", CountDownOrderView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_click_left, "field 'tv_left'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_click_middle, "field 'tv_middle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_click_right, "field 'tv_right'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.rel_lottery_tip = Utils.findRequiredViewAsType(source, R.id.rel_lottery_tip, "field 'rel_lottery_tip'", RelativeLayout.class);
    target.tv_lottery_title = Utils.findRequiredViewAsType(source, R.id.tv_lottery_title, "field 'tv_lottery_title'", TextView.class);
    target.tv_lottery_down_time = Utils.findRequiredViewAsType(source, R.id.tv_lottery_down_time, "field 'tv_lottery_down_time'", CountDownOrderView.class);
  }

  @Override
  public void unbind() {
    MatchOrderInfoDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_state = null;
    target.tv_order_state_tip = null;
    target.tv_amount = null;
    target.view_order_price = null;
    target.mCountDownTime = null;
    target.tv_left = null;
    target.tv_middle = null;
    target.tv_right = null;
    target.scroll = null;
    target.rel_lottery_tip = null;
    target.tv_lottery_title = null;
    target.tv_lottery_down_time = null;
  }
}
