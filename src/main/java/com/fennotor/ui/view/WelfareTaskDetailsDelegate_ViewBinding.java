/*
 * ButterKnife binding for WelfareTaskDetailsDelegate: the constructor assigns the refresh layout
 * and the four lists from the source view into the delegate's fields, and unbind clears them
 * again, after which the delegate must not touch those views.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareTaskDetailsDelegate_ViewBinding implements Unbinder {
  private WelfareTaskDetailsDelegate target;

  public WelfareTaskDetailsDelegate_ViewBinding(WelfareTaskDetailsDelegate target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is of another type, and the message
    // names the field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_reward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rv_reward'", RecyclerView.class);
    target.rv_total_reward = Utils.findRequiredViewAsType(source, R.id.rv_total_reward, "field 'rv_total_reward'", RecyclerView.class);
    target.rv_share = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rv_share'", RecyclerView.class);
    target.rv_income = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rv_income'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WelfareTaskDetailsDelegate target = this.target;
    // unbind can run once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the delegate no longer holds the views.
    target.smartRefreshLayout = null;
    target.rv_reward = null;
    target.rv_total_reward = null;
    target.rv_share = null;
    target.rv_income = null;
  }
}
