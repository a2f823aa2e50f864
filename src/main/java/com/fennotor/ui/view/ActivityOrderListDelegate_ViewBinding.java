/*
 * Attaches the refresh layout, the recycler view and the empty panel of ActivityOrderListDelegate
 * to its fields by id, and unbind sets all three back to null. Each lookup throws if its id is
 * missing or the view has a different type.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityOrderListDelegate_ViewBinding implements Unbinder {
  private ActivityOrderListDelegate target;

  @UiThread
  public ActivityOrderListDelegate_ViewBinding(ActivityOrderListDelegate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // emptyView is typed as LinearLayout, so the lt_empty view in the layout must be one.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.lt_empty, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderListDelegate target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
