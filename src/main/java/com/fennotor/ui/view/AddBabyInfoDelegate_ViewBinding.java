/*
 * Attaches AddBabyInfoDelegate's single @BindView field, the name EditText, to the view with id
 * edt_name under a given root, and clears it again on unbind, following ButterKnife's Unbinder
 * pattern.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class AddBabyInfoDelegate_ViewBinding implements Unbinder {
  private AddBabyInfoDelegate target;

  public AddBabyInfoDelegate_ViewBinding(AddBabyInfoDelegate target, View source) {
    this.target = target;

    // Throws if edt_name is missing from source or is not an EditText.
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
  }

  @Override
  public void unbind() {
    AddBabyInfoDelegate target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_name = null;
  }
}
