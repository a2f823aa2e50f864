/*
 * Connects the four form views of EditMemberDelegate to its fields by id from the inflated source
 * view, failing if a required view is absent, and clears them again on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class EditMemberDelegate_ViewBinding implements Unbinder {
  private EditMemberDelegate target;

  public EditMemberDelegate_ViewBinding(EditMemberDelegate target, View source) {
    this.target = target;

    target.radioType = Utils.findRequiredViewAsType(source, R.id.radio_type, "field 'radioType'", RadioGroup.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editCard = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'editCard'", EditText.class);
    target.radioSex = Utils.findRequiredViewAsType(source, R.id.radio_sex, "field 'radioSex'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    EditMemberDelegate target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioType = null;
    target.editName = null;
    target.editCard = null;
    target.radioSex = null;
  }
}
