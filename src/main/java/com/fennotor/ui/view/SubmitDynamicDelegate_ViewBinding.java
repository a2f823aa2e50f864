/*
 * Looks up three views of a SubmitDynamicDelegate's layout in the given root view and stores them
 * in its fields, then clears those fields again on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.communciton.DynamicBottomBar;
import com.fennotor.view.widget.edittext.REditText;

public class SubmitDynamicDelegate_ViewBinding implements Unbinder {
  private SubmitDynamicDelegate target;

  public SubmitDynamicDelegate_ViewBinding(SubmitDynamicDelegate target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type, and
    // the quoted field name appears in that error.
    target.mEdtDynamic = Utils.findRequiredViewAsType(source, R.id.edt_dynamic, "field 'mEdtDynamic'", REditText.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", DynamicBottomBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubmitDynamicDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtDynamic = null;
    target.mLayoutBottom = null;
    target.recyclerView = null;
  }
}
