/*
 * Connects the five header fields and the two RecyclerViews of the detail layout to a
 * SourceProgressDetailsDelegate. unbind clears them so the delegate no longer points at the views.
 * Both steps cover the same seven fields, so a field added to one has to be added to the other
 * too.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.edittext.SourceEditTextCustom;

public class SourceProgressDetailsDelegate_ViewBinding implements Unbinder {
  private SourceProgressDetailsDelegate target;

  /**
   * Every lookup is required. If the layout lacks any of the seven ids, or one of them has a
   * different class, construction fails with an error that names the field.
   */
  public SourceProgressDetailsDelegate_ViewBinding(SourceProgressDetailsDelegate target,
      View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", SourceEditTextCustom.class);
    target.edtSourceNo = Utils.findRequiredViewAsType(source, R.id.edtSourceNo, "field 'edtSourceNo'", SourceEditTextCustom.class);
    target.edtTime = Utils.findRequiredViewAsType(source, R.id.edtTime, "field 'edtTime'", SourceEditTextCustom.class);
    target.edtSourceName = Utils.findRequiredViewAsType(source, R.id.edtSourceName, "field 'edtSourceName'", SourceEditTextCustom.class);
    target.edtType = Utils.findRequiredViewAsType(source, R.id.edtType, "field 'edtType'", SourceEditTextCustom.class);
    target.rv_source_top = Utils.findRequiredViewAsType(source, R.id.rv_source_top, "field 'rv_source_top'", RecyclerView.class);
    target.rv_source_body = Utils.findRequiredViewAsType(source, R.id.rv_source_body, "field 'rv_source_body'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SourceProgressDetailsDelegate target = this.target;
    // Clearing target before the fields makes the second of two unbind calls throw, instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtSourceNo = null;
    target.edtTime = null;
    target.edtSourceName = null;
    target.edtType = null;
    target.rv_source_top = null;
    target.rv_source_body = null;
  }
}
