/*
 * Looks up MatchListDelagate's toolbar, refresh layout, list and loading layout by id in a source
 * view and assigns them to its fields; unbind clears them again. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, which fails when the view is absent or of the wrong type
 * and names the field in its message.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.MatchSearchToolbar;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchListDelagate_ViewBinding implements Unbinder {
  private MatchListDelagate target;

  public MatchListDelagate_ViewBinding(MatchListDelagate target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_match, "field 'mToolBar'", MatchSearchToolbar.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MatchListDelagate target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;
  }
}
