/*
 * Binds the order detail delegate's view fields through ButterKnife. The constructor looks up each
 * view by id under the given root with findRequiredViewAsType, which throws when a view is missing
 * or of the wrong type; the quoted field names are used in that error text. unbind clears the
 * stored target and every field the constructor set. The delegate's views are therefore usable
 * only between construction and unbind.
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

public class TrainCourseOrderDetailDelegate_ViewBinding implements Unbinder {
  private TrainCourseOrderDetailDelegate target;

  public TrainCourseOrderDetailDelegate_ViewBinding(TrainCourseOrderDetailDelegate target,
      View source) {
    this.target = target;

    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_order_state_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_state_tip, "field 'tv_order_state_tip'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.view_order_price = Utils.findRequiredViewAsType(source, R.id.view_order_price, "field 'view_order_price'", OrderDetailsPriceView.class);
    target.mCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_order_count_down_time, "field 'mCountDownTime'", CountDownOrderView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_click_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_click_right, "field 'tv_right'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.rel_lottery_tip = Utils.findRequiredViewAsType(source, R.id.rel_lottery_tip, "field 'rel_lottery_tip'", RelativeLayout.class);
    target.tv_lottery_title = Utils.findRequiredViewAsType(source, R.id.tv_lottery_title, "field 'tv_lottery_title'", TextView.class);
    target.tv_lottery_down_time = Utils.findRequiredViewAsType(source, R.id.tv_lottery_down_time, "field 'tv_lottery_down_time'", CountDownOrderView.class);
  }

  @Override
  public void unbind() {
    TrainCourseOrderDetailDelegate target = this.target;
    // target becomes null only after an earlier unbind, so a second call fails with
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the delegate's references to the bound views.
    target.tv_order_state = null;
    target.tv_order_state_tip = null;
    target.tv_amount = null;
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
