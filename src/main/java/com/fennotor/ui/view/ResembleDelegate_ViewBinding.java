/*
 * ButterKnife binding for ResembleDelegate: the constructor finds R.id.recyclerView in source and
 * stores it as mRecyclerView, and unbind clears that field.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class ResembleDelegate_ViewBinding implements Unbinder {
  private ResembleDelegate target;

  public ResembleDelegate_ViewBinding(ResembleDelegate target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResembleDelegate target = this.target;
    // Unbinding twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
