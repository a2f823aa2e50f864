/*
 * Binds the search toolbar, refresh layout, list and loading layout of AddTopicDelegate's layout
 * to its fields by id, and unbind clears them. unbind nulls the target before the fields, so a
 * second call throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.communciton.TopicSearchToolbar;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddTopicDelegate_ViewBinding implements Unbinder {
  private AddTopicDelegate target;

  @UiThread
  public AddTopicDelegate_ViewBinding(AddTopicDelegate target, View source) {
    this.target = target;

    // Each view is looked up inside source by id and cast to the field's type; the quoted name
    // identifies the field on failure.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_topic, "field 'mToolBar'", TopicSearchToolbar.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTopicDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject every later unbind.
    this.target = null;

    target.mToolBar = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;
  }
}
