// Stand-in for Android-PickerView: year/month/day/hour/minute/second columns within a date range; the chosen date goes to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] lows = new int[6];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel();
            wheels[i].setOnValueChangedListener((p, oldVal, newVal) -> pick());
        }
        setDate(options.date);
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        refresh();
    }

    private void pick() {
        int[] values = new int[6];
        for (int j = 0; j < 6; j++) values[j] = lows[j] + wheels[j].getValue();
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, values[0]);
        current.set(Calendar.MONTH, values[1]);
        current.set(Calendar.DAY_OF_MONTH, Math.min(values[2], current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current.set(Calendar.HOUR_OF_DAY, values[3]);
        current.set(Calendar.MINUTE, values[4]);
        current.set(Calendar.SECOND, values[5]);
        refresh();
    }

    private void refresh() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (start != null && current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (end != null && current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int low = start != null && sameUpTo(current, start, i) ? start.get(field) : i == 0 ? 1900 : current.getActualMinimum(field);
            int high = end != null && sameUpTo(current, end, i) ? end.get(field) : i == 0 ? 2100 : current.getActualMaximum(field);
            lows[i] = low;
            String[] values = new String[Math.max(0, high - low + 1)];
            int shown = i == 1 ? 1 : 0;
            for (int v = 0; v < values.length; v++) {
                values[v] = (low + v + shown) + mPickerOptions.labels[i];
            }
            fill(wheels[i], values, current.get(field) - low);
            if (!mPickerOptions.type[i]) wheels[i].setVisibility(View.GONE);
        }
    }

    private static boolean sameUpTo(Calendar a, Calendar b, int column) {
        for (int j = 0; j < column; j++) {
            if (a.get(FIELDS[j]) != b.get(FIELDS[j])) return false;
        }
        return true;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), getClickView());
        }
    }
}
