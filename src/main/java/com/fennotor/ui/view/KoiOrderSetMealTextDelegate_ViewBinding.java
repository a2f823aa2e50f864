/*
 * Binds the rv_plan field of a KoiOrderSetMealTextDelegate to the RecyclerView with that id in a
 * given view tree, and sets the field back to null on unbind.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class KoiOrderSetMealTextDelegate_ViewBinding implements Unbinder {
  private KoiOrderSetMealTextDelegate target;

  @UiThread
  public KoiOrderSetMealTextDelegate_ViewBinding(KoiOrderSetMealTextDelegate target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, naming the field, when the id is missing or
    // the view has another type.
    target.rv_plan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rv_plan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoiOrderSetMealTextDelegate target = this.target;
    // unbind can succeed only once; target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_plan = null;
  }
}
