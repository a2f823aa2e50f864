/*
 * Binds fourteen views of AddParentDelagate's layout to its fields: the phone, code and next
 * controls of the first step, and the name, contact, sex, relation, id, region, address and submit
 * widgets of the details form. The constructor looks up and casts each view by id inside source,
 * and unbind sets every one of those fields back to null. Building the binding needs the inflated
 * layout, and unbind can be called only once.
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

public class AddParentDelagate_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AddParentDelagate target;

  @UiThread
  public AddParentDelagate_ViewBinding(AddParentDelagate target, View source) {
    this.target = target;

    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    // The code button is a TextView that AddParentDelagate enables and disables during its
    // countdown.
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_tel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edt_tel'", EditText.class);
    target.radio_sex = Utils.findRequiredViewAsType(source, R.id.radio_sex, "field 'radio_sex'", RadioGroup.class);
    target.radio_sex_sir = Utils.findRequiredViewAsType(source, R.id.radio_sex_sir, "field 'radio_sex_sir'", RadioButton.class);
    target.radio_sex_lady = Utils.findRequiredViewAsType(source, R.id.radio_sex_lady, "field 'radio_sex_lady'", RadioButton.class);
    // The field name tvRelation differs from the id tv_relation; the quoted text names the field,
    // not the id.
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.edt_id = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'edt_id'", EditText.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddParentDelagate target = this.target;
    // A repeated unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so any later call is rejected by the check above.
    this.target = null;

    target.edt_phone = null;
    target.edt_code = null;
    target.tv_getcode = null;
    target.tv_next = null;
    target.edt_name = null;
    target.edt_tel = null;
    target.radio_sex = null;
    target.radio_sex_sir = null;
    target.radio_sex_lady = null;
    target.tvRelation = null;
    target.edt_id = null;
    target.tv_region = null;
    target.edt_address = null;
    target.tv_submit = null;
  }
}
