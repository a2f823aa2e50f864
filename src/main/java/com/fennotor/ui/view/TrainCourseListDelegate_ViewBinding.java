/*
 * Butter Knife binding for TrainCourseListDelegate. The constructor finds recyclerView in source
 * as a RecyclerView and stores it in the target's field. unbind clears the field, and a second
 * unbind throws.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;

public class TrainCourseListDelegate_ViewBinding implements Unbinder {
  private TrainCourseListDelegate target;

  public TrainCourseListDelegate_ViewBinding(TrainCourseListDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainCourseListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
