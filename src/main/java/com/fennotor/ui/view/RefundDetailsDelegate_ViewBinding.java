/*
 * ButterKnife binding for RefundDetailsDelegate: the constructor finds R.id.refund_view in source,
 * casts it to RefundDetailsStateView and stores it in the delegate, and unbind clears that field
 * again.
 */
package com.fennotor.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.other.RefundDetailsStateView;

public class RefundDetailsDelegate_ViewBinding implements Unbinder {
  private RefundDetailsDelegate target;

  public RefundDetailsDelegate_ViewBinding(RefundDetailsDelegate target, View source) {
    this.target = target;

    target.refundStateView = Utils.findRequiredViewAsType(source, R.id.refund_view, "field 'refundStateView'", RefundDetailsStateView.class);
  }

  @Override
  public void unbind() {
    RefundDetailsDelegate target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundStateView = null;
  }
}
