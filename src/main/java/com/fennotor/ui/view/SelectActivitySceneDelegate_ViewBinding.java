/*
 * Connects the enrollment scene delegate's view fields to the inflated layout for ButterKnife,
 * then clears them again. The constructor looks up each of the five views by id under source and
 * casts it, so the layout must contain every one with a matching type or the lookup throws. unbind
 * reverses this exactly once.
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

public class SelectActivitySceneDelegate_ViewBinding implements Unbinder {
  private SelectActivitySceneDelegate target;

  public SelectActivitySceneDelegate_ViewBinding(SelectActivitySceneDelegate target, View source) {
    this.target = target;

    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mTextCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'mTextCourseNumber'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectActivitySceneDelegate target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the state check above catches any later call.
    this.target = null;

    target.mTextMonthDay = null;
    target.mTextCourseNumber = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.mRvCourse = null;
  }
}
