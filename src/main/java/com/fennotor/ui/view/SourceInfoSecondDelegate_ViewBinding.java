/*
 * Butter Knife binder for SourceInfoSecondDelegate. It looks up its six views by id in the
 * inflated layout and clears them on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.edittext.SourceEditTextCustom;

public class SourceInfoSecondDelegate_ViewBinding implements Unbinder {
  private SourceInfoSecondDelegate target;

  public SourceInfoSecondDelegate_ViewBinding(SourceInfoSecondDelegate target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type. rv_img must be a
    // RecyclerView because initListView sets a layout manager and adapter on it.
    target.edtSourceName = Utils.findRequiredViewAsType(source, R.id.edtSourceName, "field 'edtSourceName'", EditText.class);
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edtAge, "field 'edtAge'", SourceEditTextCustom.class);
    target.edtCost = Utils.findRequiredViewAsType(source, R.id.edtCost, "field 'edtCost'", SourceEditTextCustom.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", SourceEditTextCustom.class);
    target.edtInfo = Utils.findRequiredViewAsType(source, R.id.edtInfo, "field 'edtInfo'", EditText.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SourceInfoSecondDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw instead of passing quietly.
    this.target = null;

    target.edtSourceName = null;
    target.edtAge = null;
    target.edtCost = null;
    target.edtPrice = null;
    target.edtInfo = null;
    target.rv_img = null;
  }
}
