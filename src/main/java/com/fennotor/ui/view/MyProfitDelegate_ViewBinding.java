/*
 * Binds the refresh layout and the list of MyProfitDelegate from a root view, and nulls both on
 * unbind. Each lookup fails at once if the id is missing or the view is of another type, and a
 * second unbind throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyProfitDelegate_ViewBinding implements Unbinder {
  private MyProfitDelegate target;

  public MyProfitDelegate_ViewBinding(MyProfitDelegate target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyProfitDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference to the delegate as well.
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
