/*
 * Binds the views of AddChildrenDelagate's layout to that delegate's fields, and clears them
 * again. The constructor looks up each view by id inside source, casts it to the field's widget
 * type and assigns it to target. unbind drops the target reference and then sets every bound field
 * back to null. The binding can only be built after the layout exists, and unbind can run only
 * once.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class AddChildrenDelagate_ViewBinding implements Unbinder {
  /**
   * Holds the delegate from construction until unbind; a null value means the bindings have
   * already been cleared.
   */
  private AddChildrenDelagate target;

  @UiThread
  public AddChildrenDelagate_ViewBinding(AddChildrenDelagate target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so a view that is missing or of the wrong type can be
    // reported by field; the nine lookups cover the name, sex, birthday, state and id-number
    // widgets.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.radio_sex = Utils.findRequiredViewAsType(source, R.id.radio_sex, "field 'radio_sex'", RadioGroup.class);
    target.radio_sex_sir = Utils.findRequiredViewAsType(source, R.id.radio_sex_sir, "field 'radio_sex_sir'", RadioButton.class);
    target.radio_sex_lady = Utils.findRequiredViewAsType(source, R.id.radio_sex_lady, "field 'radio_sex_lady'", RadioButton.class);
    target.tv_brithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tv_brithday'", TextView.class);
    target.radio_state = Utils.findRequiredViewAsType(source, R.id.radio_state, "field 'radio_state'", RadioGroup.class);
    target.radio_state_01 = Utils.findRequiredViewAsType(source, R.id.radio_state_01, "field 'radio_state_01'", RadioButton.class);
    target.radio_state_02 = Utils.findRequiredViewAsType(source, R.id.radio_state_02, "field 'radio_state_02'", RadioButton.class);
    target.et_idno = Utils.findRequiredViewAsType(source, R.id.et_idno, "field 'et_idno'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildrenDelagate target = this.target;
    // A second call to unbind finds target null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    target.etName = null;
    target.radio_sex = null;
    target.radio_sex_sir = null;
    target.radio_sex_lady = null;
    target.tv_brithday = null;
    target.radio_state = null;
    target.radio_state_01 = null;
    target.radio_state_02 = null;
    target.et_idno = null;
  }
}
