/*
 * Binds the smart refresh layout and data list of an IntegralTaskFinishDelegate from a root view,
 * and clears both on unbind so the delegate no longer holds those views.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralTaskFinishDelegate_ViewBinding implements Unbinder {
  private IntegralTaskFinishDelegate target;

  /**
   * Each lookup throws if its id is missing from source or the view found there has another type.
   */
  public IntegralTaskFinishDelegate_ViewBinding(IntegralTaskFinishDelegate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralTaskFinishDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rv_data = null;
  }
}
