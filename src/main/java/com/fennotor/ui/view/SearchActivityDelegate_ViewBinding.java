/*
 * Finds the refresh layout and recycler view in the delegate's inflated root and stores them in
 * its fields, then nulls them again on unbind. The constructor runs on the UI thread and needs a
 * view that contains both ids.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivityDelegate_ViewBinding implements Unbinder {
  private SearchActivityDelegate target;

  @UiThread
  public SearchActivityDelegate_ViewBinding(SearchActivityDelegate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivityDelegate target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
