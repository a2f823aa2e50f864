/*
 * Connects KoiOrderSetMealCodeDelegate's two RecyclerView fields to their views by id, and nulls
 * both on unbind so the delegate stops holding those views.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class KoiOrderSetMealCodeDelegate_ViewBinding implements Unbinder {
  private KoiOrderSetMealCodeDelegate target;

  public KoiOrderSetMealCodeDelegate_ViewBinding(KoiOrderSetMealCodeDelegate target, View source) {
    this.target = target;

    target.recycle_map_business = Utils.findRequiredViewAsType(source, R.id.recycle_map_business, "field 'recycle_map_business'", RecyclerView.class);
    // findRequiredViewAsType fails for a missing or wrongly typed view, so both ids have to exist
    // in the delegate's layout.
    target.rv_plan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rv_plan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KoiOrderSetMealCodeDelegate target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_map_business = null;
    target.rv_plan = null;
  }
}
