/*
 * Connects CashAccountDelegate's refresh layout and two lists to its layout by id, checking each
 * view's type. unbind clears them and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashAccountDelegate_ViewBinding implements Unbinder {
  private CashAccountDelegate target;

  public CashAccountDelegate_ViewBinding(CashAccountDelegate target, View source) {
    this.target = target;

    // A missing view or a wrong type makes findRequiredViewAsType throw, with the field named in
    // the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewBalance = Utils.findRequiredViewAsType(source, R.id.recyclerViewBalance, "field 'recyclerViewBalance'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CashAccountDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerViewBalance = null;
    target.mRecyclerView = null;
  }
}
