/*
 * Butter Knife binder for MyRedPacketInvalidListDelegate. The constructor looks up the refresh
 * layout and the red-packet RecyclerView in the source view and stores them in the delegate's
 * fields, and unbind clears them.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRedPacketInvalidListDelegate_ViewBinding implements Unbinder {
  private MyRedPacketInvalidListDelegate target;

  public MyRedPacketInvalidListDelegate_ViewBinding(MyRedPacketInvalidListDelegate target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name goes into that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_red_packet = Utils.findRequiredViewAsType(source, R.id.rv_red_packet, "field 'rv_red_packet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRedPacketInvalidListDelegate target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_red_packet = null;
  }
}
