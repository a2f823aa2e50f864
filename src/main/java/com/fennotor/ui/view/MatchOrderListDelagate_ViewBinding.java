/*
 * Binds the refresh layout, the recycler view and the empty view of MatchOrderListDelagate by id,
 * failing at construction if any is missing or of the wrong type. unbind sets them to null and
 * throws if called a second time.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchOrderListDelagate_ViewBinding implements Unbinder {
  private MatchOrderListDelagate target;

  public MatchOrderListDelagate_ViewBinding(MatchOrderListDelagate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.lt_empty, "field 'emptyView'", LinearLayout.class);
  }

  /**
   * Clearing target first is what makes a repeated call throw.
   */
  @Override
  public void unbind() {
    MatchOrderListDelagate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
