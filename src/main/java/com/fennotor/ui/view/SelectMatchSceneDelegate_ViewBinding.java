/*
 * Assigns the match scene delegate's five view fields from the layout by id, casting each to its
 * declared type, and nulls them in unbind. A view that is missing or of the wrong type makes the
 * constructor throw, and a second unbind throws as well.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class SelectMatchSceneDelegate_ViewBinding implements Unbinder {
  private SelectMatchSceneDelegate target;

  public SelectMatchSceneDelegate_ViewBinding(SelectMatchSceneDelegate target, View source) {
    this.target = target;

    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mTextCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'mTextCourseNumber'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectMatchSceneDelegate target = this.target;
    // Having target already null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind fails the check above.
    this.target = null;

    target.mTextMonthDay = null;
    target.mTextCourseNumber = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.mRvCourse = null;
  }
}
