/*
 * Finds the refresh layout and the history list by id in the inflated view and assigns them to a
 * CourseListHistoryBuyDelegate. unbind nulls both fields, and a repeated unbind throws.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListHistoryBuyDelegate_ViewBinding implements Unbinder {
  private CourseListHistoryBuyDelegate target;

  public CourseListHistoryBuyDelegate_ViewBinding(CourseListHistoryBuyDelegate target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // If the id is missing or the view is not a RecyclerView, the lookup fails with the field name
    // in the message.
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseListHistoryBuyDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_history = null;
  }
}
