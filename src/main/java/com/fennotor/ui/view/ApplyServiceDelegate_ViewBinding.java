/*
 * Connects ApplyServiceDelegate's image grid and description field to views found by id in the
 * source view, and clears them in unbind.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class ApplyServiceDelegate_ViewBinding implements Unbinder {
  private ApplyServiceDelegate target;

  public ApplyServiceDelegate_ViewBinding(ApplyServiceDelegate target, View source) {
    this.target = target;
    // The field name recyclerView is bound to the view with id rv_img; a missing view or one of
    // the wrong type fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'recyclerView'", RecyclerView.class);
    target.edt_info = Utils.findRequiredViewAsType(source, R.id.edt_info, "field 'edt_info'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyServiceDelegate target = this.target;
    // Because target is cleared first, calling unbind a second time throws rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edt_info = null;
  }
}
