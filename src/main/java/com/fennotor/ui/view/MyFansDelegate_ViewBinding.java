/*
 * Binds the refresh layout, RecyclerView and LoadingLayout of MyFansDelegate from a root view by
 * id and releases them on unbind, so the delegate's view fields are usable only between these two
 * calls.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFansDelegate_ViewBinding implements Unbinder {
  private MyFansDelegate target;

  public MyFansDelegate_ViewBinding(MyFansDelegate target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found is of another
    // type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyFansDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rv_message = null;
    target.loadingLayout = null;
  }
}
