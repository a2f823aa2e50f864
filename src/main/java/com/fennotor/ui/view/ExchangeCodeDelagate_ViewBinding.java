/*
 * Binds the et_search field of ExchangeCodeDelagate from the source view by id and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class ExchangeCodeDelagate_ViewBinding implements Unbinder {
  private ExchangeCodeDelagate target;

  public ExchangeCodeDelagate_ViewBinding(ExchangeCodeDelagate target, View source) {
    this.target = target;

    // Fails immediately if the layout has no EditText under et_search.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    ExchangeCodeDelagate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
  }
}
