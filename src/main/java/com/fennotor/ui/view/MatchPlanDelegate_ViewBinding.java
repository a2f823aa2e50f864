/*
 * Connects MatchPlanDelegate's six view fields to views found by id in a source view, and
 * disconnects them on unbind. The constructor fills every field at once, and unbind nulls the same
 * fields and can run only once per binding.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchPlanDelegate_ViewBinding implements Unbinder {
  private MatchPlanDelegate target;

  public MatchPlanDelegate_ViewBinding(MatchPlanDelegate target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or its
    // view has another type, so a layout missing any of these ids cannot be bound.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchPlanDelegate target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;
    target.mTvProject = null;
    target.mTvAddress = null;
    target.mTvTime = null;
  }
}
