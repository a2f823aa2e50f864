/*
 * Connects ShoppingCartDelegate to its layout by storing the refresh layout and the cart
 * RecyclerView found in the source view. unbind() clears both fields and refuses to run twice.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartDelegate_ViewBinding implements Unbinder {
  private ShoppingCartDelegate target;

  public ShoppingCartDelegate_ViewBinding(ShoppingCartDelegate target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong view type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_cart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rv_cart'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_cart = null;
  }
}
