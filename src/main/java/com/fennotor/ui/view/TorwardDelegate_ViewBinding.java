/*
 * Binds the text field and bottom bar of a TorwardDelegate from its root view and clears both on
 * unbind.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.communciton.DynamicBottomBar;

public class TorwardDelegate_ViewBinding implements Unbinder {
  private TorwardDelegate target;

  public TorwardDelegate_ViewBinding(TorwardDelegate target, View source) {
    this.target = target;

    // Throws if the id is missing from source or if the view found is not an EditText.
    target.mEdtDynamic = Utils.findRequiredViewAsType(source, R.id.edt_dynamic, "field 'mEdtDynamic'", EditText.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", DynamicBottomBar.class);
  }

  @Override
  public void unbind() {
    TorwardDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing the fields twice.
    this.target = null;

    target.mEdtDynamic = null;
    target.mLayoutBottom = null;
  }
}
