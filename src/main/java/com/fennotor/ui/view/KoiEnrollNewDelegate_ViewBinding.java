/*
 * Binds the delegate's name input, phone input and question list from the given root view by id
 * and expected type. unbind nulls those fields again, and clearing target first means a second
 * unbind throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class KoiEnrollNewDelegate_ViewBinding implements Unbinder {
  private KoiEnrollNewDelegate target;

  public KoiEnrollNewDelegate_ViewBinding(KoiEnrollNewDelegate target, View source) {
    this.target = target;

    target.ed_info_name = Utils.findRequiredViewAsType(source, R.id.ed_info_name, "field 'ed_info_name'", EditText.class);
    target.ed_info_tel = Utils.findRequiredViewAsType(source, R.id.ed_info_tel, "field 'ed_info_tel'", EditText.class);
    target.recycle_exam = Utils.findRequiredViewAsType(source, R.id.recycle_exam, "field 'recycle_exam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KoiEnrollNewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_info_name = null;
    target.ed_info_tel = null;
    target.recycle_exam = null;
  }
}
