/*
 * Finds the toolbar, month header, calendar, calendar layout and course list in a source view and
 * assigns them to a CourseDelegate's fields. unbind then sets all five fields to null, and a
 * second unbind throws. initLayout in CourseDelegate dereferences these fields, so binding has to
 * happen before it runs.
 */
package com.fennotor.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennotor.R;
import com.fennotor.view.widget.toolbar.SmartToolbar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class CourseDelegate_ViewBinding implements Unbinder {
    private CourseDelegate target;

    public CourseDelegate_ViewBinding(CourseDelegate target, View source) {
        this.target = target;

        // A missing view or one of the wrong type throws here, and the quoted field name appears
        // in the message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTitleBar'", SmartToolbar.class);
        target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseDelegate target = this.target;
        // target is cleared below, so only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five views are dropped, so the delegate keeps no view references after unbind.
        target.mTitleBar = null;
        target.mTextMonthDay = null;
        target.mCalendarView = null;
        target.mCalendarLayout = null;
        target.mRvCourse = null;
    }
}
