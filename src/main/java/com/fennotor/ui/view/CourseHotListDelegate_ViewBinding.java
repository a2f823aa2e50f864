/*
 * Finds the refresh layout and the course list by id in the inflated view and assigns them to a
 * CourseHotListDelegate. unbind nulls both fields and throws if it is called again after the first
 * time.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseHotListDelegate_ViewBinding implements Unbinder {
  private CourseHotListDelegate target;

  public CourseHotListDelegate_ViewBinding(CourseHotListDelegate target, View source) {
    this.target = target;

    // If the id is missing or the view is not a SmartRefreshLayout, the lookup fails with the
    // field name in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_course = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rv_course'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseHotListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_course = null;
  }
}
