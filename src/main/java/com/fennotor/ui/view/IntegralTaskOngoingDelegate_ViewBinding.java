/*
 * Binds the smart refresh layout and data list of an IntegralTaskOngoingDelegate from a root view,
 * and drops both references on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralTaskOngoingDelegate_ViewBinding implements Unbinder {
  private IntegralTaskOngoingDelegate target;

  public IntegralTaskOngoingDelegate_ViewBinding(IntegralTaskOngoingDelegate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field first, so a repeated unbind hits the null
    // check and throws.
    IntegralTaskOngoingDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rv_data = null;
  }
}
