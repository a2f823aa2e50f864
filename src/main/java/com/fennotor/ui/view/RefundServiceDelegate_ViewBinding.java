/*
 * ButterKnife binding for RefundServiceDelegate: the constructor finds the SmartRefreshLayout and
 * the RecyclerView by id in source and assigns them to mRefresh and mRecyclerView, and unbind
 * nulls both so the delegate no longer holds the views.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundServiceDelegate_ViewBinding implements Unbinder {
  private RefundServiceDelegate target;

  public RefundServiceDelegate_ViewBinding(RefundServiceDelegate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundServiceDelegate target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
