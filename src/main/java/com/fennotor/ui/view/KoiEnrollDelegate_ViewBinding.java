/*
 * Binds the form views of a KoiEnrollDelegate from a root view: three text inputs, four
 * RecyclerViews, a radio group and a layout. unbind clears all of them.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class KoiEnrollDelegate_ViewBinding implements Unbinder {
  private KoiEnrollDelegate target;

  /**
   * Lookups run in declaration order, and each throws if its id is missing or the view has another
   * type, so a failure leaves the fields after it unset.
   */
  public KoiEnrollDelegate_ViewBinding(KoiEnrollDelegate target, View source) {
    this.target = target;

    target.ed_info_name = Utils.findRequiredViewAsType(source, R.id.ed_info_name, "field 'ed_info_name'", EditText.class);
    target.ed_info_tel = Utils.findRequiredViewAsType(source, R.id.ed_info_tel, "field 'ed_info_tel'", EditText.class);
    target.ed_info_id_card = Utils.findRequiredViewAsType(source, R.id.ed_info_id_card, "field 'ed_info_id_card'", EditText.class);
    // The four RecyclerViews share one type, so only their ids keep recycle_member,
    // recycle_set_meal, recycle_project and recycle_exam from being crossed.
    target.recycle_member = Utils.findRequiredViewAsType(source, R.id.recycle_member, "field 'recycle_member'", RecyclerView.class);
    target.recycle_set_meal = Utils.findRequiredViewAsType(source, R.id.recycle_set_meal, "field 'recycle_set_meal'", RecyclerView.class);
    target.recycle_project = Utils.findRequiredViewAsType(source, R.id.recycle_project, "field 'recycle_project'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.lay_rule = Utils.findRequiredViewAsType(source, R.id.lay_rule, "field 'lay_rule'", LinearLayout.class);
    target.recycle_exam = Utils.findRequiredViewAsType(source, R.id.recycle_exam, "field 'recycle_exam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies and clears target before nulling the fields, so calling unbind twice throws rather
    // than touching the delegate again.
    KoiEnrollDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_info_name = null;
    target.ed_info_tel = null;
    target.ed_info_id_card = null;
    target.recycle_member = null;
    target.recycle_set_meal = null;
    target.recycle_project = null;
    target.radioGroup = null;
    target.lay_rule = null;
    target.recycle_exam = null;
  }
}
