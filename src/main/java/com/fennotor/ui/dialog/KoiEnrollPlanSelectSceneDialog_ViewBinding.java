/*
 * Binds four views of the dialog by id onto its fields and clears them again on unbind. The
 * one-argument constructor searches the dialog window's decor view, and the other searches any
 * given root. Unbind works only once.
 */
package com.fennotor.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class KoiEnrollPlanSelectSceneDialog_ViewBinding implements Unbinder {
  private KoiEnrollPlanSelectSceneDialog target;

  /**
   * Searches under the window's decor view, so the dialog's content view must already be set when
   * this runs, or the required lookups below fail.
   */
  public KoiEnrollPlanSelectSceneDialog_ViewBinding(KoiEnrollPlanSelectSceneDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public KoiEnrollPlanSelectSceneDialog_ViewBinding(KoiEnrollPlanSelectSceneDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KoiEnrollPlanSelectSceneDialog target = this.target;
    // A second unbind finds target already null and throws, so unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMonthDay = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.mRvCourse = null;
  }
}
