/*
 * Connects SelectPacketListDelegate to its layout by looking up the refresh layout and the
 * red-packet RecyclerView in the given source view and storing them in the delegate's fields.
 * unbind() nulls those same fields again and works only once per binding.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectPacketListDelegate_ViewBinding implements Unbinder {
  private SelectPacketListDelegate target;

  /**
   * Each lookup fails with an exception if the id is missing or the view has another type, so the
   * delegate never gets a null or wrongly typed field here.
   */
  public SelectPacketListDelegate_ViewBinding(SelectPacketListDelegate target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_red_packet = Utils.findRequiredViewAsType(source, R.id.rv_red_packet, "field 'rv_red_packet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPacketListDelegate target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_red_packet = null;
  }
}
