/*
 * Connects the five @BindView fields of TrainBusinessListDelegate to views under a given root and
 * later releases them. The constructor looks up each id as a required view of the field's type,
 * and unbind nulls the fields and may run only once.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.fennotor.view.widget.other.TrainFilterView;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainBusinessListDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private TrainBusinessListDelegate target;

  public TrainBusinessListDelegate_ViewBinding(TrainBusinessListDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if source lacks the id or the view has
    // another type, so the layout must hold all five views.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_business, "field 'mToolBar'", MatchSearchToolbar.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.mFilter_view = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'mFilter_view'", TrainFilterView.class);
  }

  @Override
  public void unbind() {
    TrainBusinessListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws instead of touching the target again.
    this.target = null;

    target.mToolBar = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;
    target.mFilter_view = null;
  }
}
