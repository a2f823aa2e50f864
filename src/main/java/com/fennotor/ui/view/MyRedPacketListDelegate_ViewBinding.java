/*
 * Butter Knife binder for MyRedPacketListDelegate. On construction it looks up the refresh layout
 * and the RecyclerView by id, throwing if either is absent. On unbind it sets both fields back to
 * null.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRedPacketListDelegate_ViewBinding implements Unbinder {
  private MyRedPacketListDelegate target;

  public MyRedPacketListDelegate_ViewBinding(MyRedPacketListDelegate target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_red_packet = Utils.findRequiredViewAsType(source, R.id.rv_red_packet, "field 'rv_red_packet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRedPacketListDelegate target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_red_packet = null;
  }
}
