// Stand-in for CalendarView: the vertical container of a CalendarView and its content; it is expanded while the calendar shows a month grid.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) return ((CalendarView) getChildAt(i)).isMonthShown();
        }
        return true;
    }
}
