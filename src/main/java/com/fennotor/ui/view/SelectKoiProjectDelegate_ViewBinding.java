/*
 * Binds the set-meal RecyclerView into SelectKoiProjectDelegate by id, and releases it again in
 * unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class SelectKoiProjectDelegate_ViewBinding implements Unbinder {
  private SelectKoiProjectDelegate target;

  public SelectKoiProjectDelegate_ViewBinding(SelectKoiProjectDelegate target, View source) {
    this.target = target;

    target.recycle_set_meal = Utils.findRequiredViewAsType(source, R.id.recycle_set_meal, "field 'recycle_set_meal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectKoiProjectDelegate target = this.target;
    // Guards against a second unbind; the reference is dropped on the next line, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_set_meal = null;
  }
}
