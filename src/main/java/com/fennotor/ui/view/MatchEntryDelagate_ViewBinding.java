/*
 * Binds the seven view fields of MatchEntryDelagate from a source view by id, and each view must
 * exist with the stated type. unbind sets them back to null so the delegate keeps no view
 * references, and it can run only once.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class MatchEntryDelagate_ViewBinding implements Unbinder {
  private MatchEntryDelagate target;

  public MatchEntryDelagate_ViewBinding(MatchEntryDelagate target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is missing or has another type, and
    // the quoted field name goes into that error.
    target.ed_info_name = Utils.findRequiredViewAsType(source, R.id.ed_info_name, "field 'ed_info_name'", EditText.class);
    target.ed_info_tel = Utils.findRequiredViewAsType(source, R.id.ed_info_tel, "field 'ed_info_tel'", EditText.class);
    target.ed_info_group = Utils.findRequiredViewAsType(source, R.id.ed_info_group, "field 'ed_info_group'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.recycle_member = Utils.findRequiredViewAsType(source, R.id.recycle_member, "field 'recycle_member'", RecyclerView.class);
    target.recycle_group = Utils.findRequiredViewAsType(source, R.id.recycle_group, "field 'recycle_group'", RecyclerView.class);
    target.recycle_exam = Utils.findRequiredViewAsType(source, R.id.recycle_exam, "field 'recycle_exam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchEntryDelagate target = this.target;
    // target serves as the bound flag: it is cleared before the fields, so a second unbind throws
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_info_name = null;
    target.ed_info_tel = null;
    target.ed_info_group = null;
    target.radioGroup = null;
    target.recycle_member = null;
    target.recycle_group = null;
    target.recycle_exam = null;
  }
}
