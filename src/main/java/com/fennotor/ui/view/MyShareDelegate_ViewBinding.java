/*
 * Butter Knife binder for MyShareDelegate. The constructor finds the refresh layout, the record
 * list and the loading layout by id and assigns them to the delegate's fields. unbind sets all
 * three back to null.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyShareDelegate_ViewBinding implements Unbinder {
  private MyShareDelegate target;

  public MyShareDelegate_ViewBinding(MyShareDelegate target, View source) {
    this.target = target;

    // The id smartRefreshLayout binds to the field named mRefresh, so the id and the field name
    // differ here.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rv_share_record = Utils.findRequiredViewAsType(source, R.id.rv_share_record, "field 'rv_share_record'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyShareDelegate target = this.target;
    // Only one unbind is allowed; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rv_share_record = null;
    target.loadingLayout = null;
  }
}
