/*
 * ButterKnife binding for WXEntryDelegate. The constructor finds the phone and code EditTexts in
 * source and assigns them to the delegate's fields. unbind nulls both fields and clears target, so
 * a second unbind throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class WXEntryDelegate_ViewBinding implements Unbinder {
  private WXEntryDelegate target;

  public WXEntryDelegate_ViewBinding(WXEntryDelegate target, View source) {
    this.target = target;

    target.mEtPhoneNUm = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNUm'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
  }

  @Override
  public void unbind() {
    WXEntryDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNUm = null;
    target.mEtVerificationCode = null;
  }
}
