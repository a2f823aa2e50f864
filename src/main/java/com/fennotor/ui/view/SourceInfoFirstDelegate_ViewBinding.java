/*
 * Butter Knife binder for SourceInfoFirstDelegate. The constructor assigns the five form views by
 * id from the inflated layout, and unbind nulls them so the delegate no longer holds them.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.edittext.SourceEditTextCustom;

public class SourceInfoFirstDelegate_ViewBinding implements Unbinder {
  private SourceInfoFirstDelegate target;

  public SourceInfoFirstDelegate_ViewBinding(SourceInfoFirstDelegate target, View source) {
    this.target = target;

    // Four fields must be SourceEditTextCustom and edtAddress a plain EditText. A missing id or a
    // view of another type makes findRequiredViewAsType throw.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", SourceEditTextCustom.class);
    target.edtCall = Utils.findRequiredViewAsType(source, R.id.edtCall, "field 'edtCall'", SourceEditTextCustom.class);
    target.edtTel = Utils.findRequiredViewAsType(source, R.id.edtTel, "field 'edtTel'", SourceEditTextCustom.class);
    target.edtCallIntroducer = Utils.findRequiredViewAsType(source, R.id.edtCallIntroducer, "field 'edtCallIntroducer'", SourceEditTextCustom.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    SourceInfoFirstDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw the IllegalStateException above.
    this.target = null;

    target.edtName = null;
    target.edtCall = null;
    target.edtTel = null;
    target.edtCallIntroducer = null;
    target.edtAddress = null;
  }
}
