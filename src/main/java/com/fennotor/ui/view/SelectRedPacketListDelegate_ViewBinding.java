/*
 * Connects SelectRedPacketListDelegate to its layout by storing the loading layout and the
 * RecyclerView found in the source view. unbind() clears both fields and throws if the binding was
 * already cleared.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.status.LoadingLayout;

public class SelectRedPacketListDelegate_ViewBinding implements Unbinder {
  private SelectRedPacketListDelegate target;

  /**
   * Lookups throw if an id is missing or has the wrong view type, so the delegate's fields are
   * non-null after construction.
   */
  public SelectRedPacketListDelegate_ViewBinding(SelectRedPacketListDelegate target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.mRvRedPacket = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvRedPacket'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectRedPacketListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.mRvRedPacket = null;
  }
}
