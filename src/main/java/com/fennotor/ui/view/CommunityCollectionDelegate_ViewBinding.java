/*
 * Butter Knife binder for CommunityCollectionDelegate. The constructor assigns the refresh layout,
 * RecyclerView and LoadingLayout fields from views found by id under source, failing on a missing
 * or wrongly typed view. unbind nulls those three fields.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityCollectionDelegate_ViewBinding implements Unbinder {
  private CommunityCollectionDelegate target;

  public CommunityCollectionDelegate_ViewBinding(CommunityCollectionDelegate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    CommunityCollectionDelegate target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;
  }
}
