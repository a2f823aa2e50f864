/*
 * Fills the delegate's refresh-layout and list fields from the inflated view, then nulls them on
 * unbind so the delegate no longer holds those views.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivateOrderDelegate_ViewBinding implements Unbinder {
  private ActivateOrderDelegate target;

  public ActivateOrderDelegate_ViewBinding(ActivateOrderDelegate target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another class, and names
    // the field in the message.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivateOrderDelegate target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
