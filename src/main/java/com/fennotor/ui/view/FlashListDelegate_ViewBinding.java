/*
 * Binds the refresh layout and the two RecyclerViews of FlashListDelegate from an inflated view by
 * id and type, failing at bind time if a view is missing or of the wrong type. unbind clears the
 * three fields and throws on a second call, since the first call nulls target.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlashListDelegate_ViewBinding implements Unbinder {
  private FlashListDelegate target;

  public FlashListDelegate_ViewBinding(FlashListDelegate target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlashListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_type = null;
    target.mRecyclerView = null;
  }
}
