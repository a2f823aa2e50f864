/*
 * Butter Knife binder for ComminitySearchDelegate. The constructor assigns the toolbar, refresh
 * layout, RecyclerView and LoadingLayout fields from views found by id under source.
 * Utils.findRequiredViewAsType fails when a view is missing or of the wrong type. unbind nulls the
 * same four fields so the delegate no longer holds those views.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.communciton.TopicSearchToolbar;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComminitySearchDelegate_ViewBinding implements Unbinder {
  private ComminitySearchDelegate target;

  public ComminitySearchDelegate_ViewBinding(ComminitySearchDelegate target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'mToolBar'", TopicSearchToolbar.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ComminitySearchDelegate target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;
  }
}
