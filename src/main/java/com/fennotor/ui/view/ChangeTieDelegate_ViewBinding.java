/*
 * Butter Knife binder for ChangeTieDelegate. The constructor finds the three ClearEditText fields
 * by id under source, and Utils.findRequiredViewAsType fails if a view is missing or has the wrong
 * type. unbind nulls those fields.
 */
package com.fennotor.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.edittext.ClearEditText;

public class ChangeTieDelegate_ViewBinding implements Unbinder {
  private ChangeTieDelegate target;

  public ChangeTieDelegate_ViewBinding(ChangeTieDelegate target, View source) {
    this.target = target;

    target.authCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCode'", ClearEditText.class);
    target.etidNewPhone = Utils.findRequiredViewAsType(source, R.id.etid_new_phone, "field 'etidNewPhone'", ClearEditText.class);
    target.etidNewAuthCode = Utils.findRequiredViewAsType(source, R.id.etid_new_auth_code, "field 'etidNewAuthCode'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ChangeTieDelegate target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authCode = null;
    target.etidNewPhone = null;
    target.etidNewAuthCode = null;
  }
}
