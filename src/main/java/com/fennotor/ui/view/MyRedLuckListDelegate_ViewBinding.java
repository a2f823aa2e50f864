/*
 * Connects the refresh layout and the RecyclerView of MyRedLuckListDelegate by id, and clears both
 * in unbind. A lookup throws if a view is missing or has another type. After unbind the target is
 * null, so a second unbind throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRedLuckListDelegate_ViewBinding implements Unbinder {
  private MyRedLuckListDelegate target;

  public MyRedLuckListDelegate_ViewBinding(MyRedLuckListDelegate target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRedLuckListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.recyclerView = null;
  }
}
