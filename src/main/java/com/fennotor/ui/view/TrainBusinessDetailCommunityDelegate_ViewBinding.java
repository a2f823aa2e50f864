/*
 * Connects the three views of a TrainBusinessDetailCommunityDelegate to its fields, looking each
 * one up by id in the given root view. unbind clears those fields and this binder's own reference
 * to the target, so the binding can be released only once.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainBusinessDetailCommunityDelegate_ViewBinding implements Unbinder {
  private TrainBusinessDetailCommunityDelegate target;

  public TrainBusinessDetailCommunityDelegate_ViewBinding(
      TrainBusinessDetailCommunityDelegate target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is not found in source or the
    // view has a different type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    TrainBusinessDetailCommunityDelegate target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;
  }
}
