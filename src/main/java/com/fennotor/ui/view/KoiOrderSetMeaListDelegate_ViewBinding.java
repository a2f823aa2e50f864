/*
 * Connects KoiOrderSetMeaListDelegate's RecyclerView field to its view in the inflated layout and
 * clears that field again on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class KoiOrderSetMeaListDelegate_ViewBinding implements Unbinder {
  private KoiOrderSetMeaListDelegate target;

  public KoiOrderSetMeaListDelegate_ViewBinding(KoiOrderSetMeaListDelegate target, View source) {
    this.target = target;

    target.recycle_set_meal = Utils.findRequiredViewAsType(source, R.id.recycle_set_meal, "field 'recycle_set_meal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KoiOrderSetMeaListDelegate target = this.target;
    // A second unbind call throws, because the target reference was already nulled by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_set_meal = null;
  }
}
