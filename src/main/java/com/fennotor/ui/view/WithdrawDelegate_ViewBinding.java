/*
 * Generated ButterKnife binder that fills the two RecyclerView fields of WithdrawDelegate from an
 * inflated view tree and nulls them again on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class WithdrawDelegate_ViewBinding implements Unbinder {
  private WithdrawDelegate target;

  @UiThread
  public WithdrawDelegate_ViewBinding(WithdrawDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.recyclerViewBalance = Utils.findRequiredViewAsType(source, R.id.recyclerViewBalance, "field 'recyclerViewBalance'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDelegate target = this.target;
    // Unbind works once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBalance = null;
    target.mRecyclerView = null;
  }
}
