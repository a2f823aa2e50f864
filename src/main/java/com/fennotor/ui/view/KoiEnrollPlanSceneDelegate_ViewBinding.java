/*
 * ButterKnife binding that fills the delegate's four view fields from the inflated layout and
 * clears them again on unbind.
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

public class KoiEnrollPlanSceneDelegate_ViewBinding implements Unbinder {
    private KoiEnrollPlanSceneDelegate target;

    public KoiEnrollPlanSceneDelegate_ViewBinding(KoiEnrollPlanSceneDelegate target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or the view has another type, so
        // the layout must provide all four.
        target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // unbind works once: the target is dropped first, so a second call hits the null check and
        // throws.
        KoiEnrollPlanSceneDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the delegate stop holding the views after unbinding.
        target.mTextMonthDay = null;
        target.mCalendarView = null;
        target.mCalendarLayout = null;
        target.mRvCourse = null;
    }
}
