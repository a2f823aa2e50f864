/*
 * ButterKnife binding for RefundReasonDelegate: the constructor looks up the reason RecyclerView
 * and the reason EditText by id in source and assigns them to the delegate's fields, and unbind
 * nulls both.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class RefundReasonDelegate_ViewBinding implements Unbinder {
  private RefundReasonDelegate target;

  public RefundReasonDelegate_ViewBinding(RefundReasonDelegate target, View source) {
    this.target = target;

    target.rv_reason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rv_reason'", RecyclerView.class);
    target.ed_reason = Utils.findRequiredViewAsType(source, R.id.ed_reason, "field 'ed_reason'", EditText.class);
  }

  @Override
  public void unbind() {
    RefundReasonDelegate target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_reason = null;
    target.ed_reason = null;
  }
}
