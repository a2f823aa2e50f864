/*
 * Connects the three header fields and the progress RecyclerView of the layout to a
 * SourceProgressDelegate, and clears them on unbind. A missing or wrongly typed view makes the
 * constructor fail at once instead of at first use.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.edittext.SourceEditTextCustom;

public class SourceProgressDelegate_ViewBinding implements Unbinder {
  private SourceProgressDelegate target;

  public SourceProgressDelegate_ViewBinding(SourceProgressDelegate target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", SourceEditTextCustom.class);
    target.edtSourceNo = Utils.findRequiredViewAsType(source, R.id.edtSourceNo, "field 'edtSourceNo'", SourceEditTextCustom.class);
    target.edtTime = Utils.findRequiredViewAsType(source, R.id.edtTime, "field 'edtTime'", SourceEditTextCustom.class);
    target.rv_progress_source = Utils.findRequiredViewAsType(source, R.id.rv_progress_source, "field 'rv_progress_source'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SourceProgressDelegate target = this.target;
    // A second unbind call throws here, because the target reference was already cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtSourceNo = null;
    target.edtTime = null;
    target.rv_progress_source = null;
  }
}
