/*
 * Connects a screen delegate to its layout: the constructor finds the RecyclerView with id
 * rv_exchange in the source view and stores it in the target's rv_exchange field. unbind later
 * clears that field.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class OneYuanExchangeDelegate_ViewBinding implements Unbinder {
  private OneYuanExchangeDelegate target;

  public OneYuanExchangeDelegate_ViewBinding(OneYuanExchangeDelegate target, View source) {
    this.target = target;

    target.rv_exchange = Utils.findRequiredViewAsType(source, R.id.rv_exchange, "field 'rv_exchange'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OneYuanExchangeDelegate target = this.target;
    // If target is already null, these bindings were cleared before, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_exchange = null;
  }
}
