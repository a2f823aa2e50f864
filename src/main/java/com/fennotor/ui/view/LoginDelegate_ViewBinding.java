/*
 * Binds LoginDelegate's phone, code and consent fields to views in the root layout, and nulls them
 * on unbind. Each lookup fails at once when an id is missing or has the wrong type.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class LoginDelegate_ViewBinding implements Unbinder {
  private LoginDelegate target;

  public LoginDelegate_ViewBinding(LoginDelegate target, View source) {
    this.target = target;

    target.mEtPhoneNUm = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNUm'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    target.mCbConsentAgreement = Utils.findRequiredViewAsType(source, R.id.cb_consent_agreement, "field 'mCbConsentAgreement'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginDelegate target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNUm = null;
    target.mEtVerificationCode = null;
    target.mCbConsentAgreement = null;
  }
}
