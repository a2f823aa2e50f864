/*
 * ButterKnife binding for VerficationOrderDetailsDelegate. The constructor finds rv_status in
 * source and assigns it to the delegate. unbind nulls that field and clears target, so a second
 * unbind throws IllegalStateException.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class VerficationOrderDetailsDelegate_ViewBinding implements Unbinder {
  private VerficationOrderDetailsDelegate target;

  public VerficationOrderDetailsDelegate_ViewBinding(VerficationOrderDetailsDelegate target,
      View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view is not a RecyclerView.
    target.rv_status = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rv_status'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VerficationOrderDetailsDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_status = null;
  }
}
