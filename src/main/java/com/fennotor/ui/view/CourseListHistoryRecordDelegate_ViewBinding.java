/*
 * Connects CourseListHistoryRecordDelegate to its layout. The constructor finds the refresh layout
 * and the history RecyclerView by id under the root view and stores them, and unbind nulls them so
 * the delegate no longer holds the views.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListHistoryRecordDelegate_ViewBinding implements Unbinder {
  private CourseListHistoryRecordDelegate target;

  public CourseListHistoryRecordDelegate_ViewBinding(CourseListHistoryRecordDelegate target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseListHistoryRecordDelegate target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_history = null;
  }
}
