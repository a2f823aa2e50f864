/*
 * Connects the five view fields of ActivityListDelegate to views in its inflated layout, and
 * detaches them again. The constructor looks up each id in source and casts the result to the
 * field's type. unbind drops the references and may succeed only once.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.activity.ActivityFilterView;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityListDelegate_ViewBinding implements Unbinder {
  private ActivityListDelegate target;

  @UiThread
  public ActivityListDelegate_ViewBinding(ActivityListDelegate target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from source or the view has another type, so the
    // layout must contain all five views.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_match, "field 'mToolBar'", MatchSearchToolbar.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'mFilterView'", ActivityFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListDelegate target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the delegate outlive its views without keeping them reachable.
    target.mToolBar = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;
    target.mFilterView = null;
  }
}
