// Stand-in for CalendarView: draws one month as a 7-column grid (marked days get a dot, the selected day a circle); taps select a day, swipes or scrollToPre/Next change the month, and showYearSelectLayout shows the year's twelve months to pick from.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar today;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private int year, month;
    private Calendar selected;
    private boolean yearShown;
    private float downX, downY;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnMonthChangeListener onMonthChangeListener;
    private OnYearChangeListener onYearChangeListener;
    private OnWeekChangeListener onWeekChangeListener;
    private OnViewChangeListener onViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        year = today.getYear();
        month = today.getMonth();
        selected = today;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    boolean isMonthShown() {
        return !yearShown;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            for (Calendar c : schemeDates.values()) schemes.put(c.toString(), c);
        }
        invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        select(Calendar.of(year, month, day), false);
    }

    public void scrollToPre() {
        if (yearShown) {
            showYear(year - 1);
        } else {
            showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
        }
    }

    public void scrollToNext() {
        if (yearShown) {
            showYear(year + 1);
        } else {
            showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
        }
    }

    public void showYearSelectLayout(int year) {
        if (!yearShown) {
            yearShown = true;
            if (onViewChangeListener != null) onViewChangeListener.onViewChange(false);
        }
        showYear(year);
    }

    private void showYear(int year) {
        this.year = year;
        if (onYearChangeListener != null) onYearChangeListener.onYearChange(year);
        invalidate();
    }

    private void showMonth(int year, int month) {
        boolean changed = yearShown || year != this.year || month != this.month;
        if (yearShown) {
            yearShown = false;
            if (onViewChangeListener != null) onViewChangeListener.onViewChange(true);
        }
        this.year = year;
        this.month = month;
        if (changed && onMonthChangeListener != null) onMonthChangeListener.onMonthChange(year, month);
        invalidate();
    }

    private void select(Calendar day, boolean isClick) {
        boolean weekChanged = firstOfWeek(day) != firstOfWeek(selected);
        selected = day;
        invalidate();
        if (onCalendarSelectListener != null) onCalendarSelectListener.onCalendarSelect(day, isClick);
        if (weekChanged && onWeekChangeListener != null) {
            List<Calendar> week = new ArrayList<>();
            java.util.Calendar c = toJava(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
            for (int i = 0; i < 7; i++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) week.add(fromJava(c));
            onWeekChangeListener.onWeekChange(week);
        }
    }

    private static long firstOfWeek(Calendar day) {
        java.util.Calendar c = toJava(day);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        return c.getTimeInMillis();
    }

    private static java.util.Calendar toJava(Calendar day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        return c;
    }

    private static Calendar fromJava(java.util.Calendar c) {
        return Calendar.of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private Calendar cellDay(int row, int column) {
        java.util.Calendar c = toJava(Calendar.of(year, month, 1));
        c.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + column - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return fromJava(c);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float headerHeight() {
        return dp(30);
    }

    private float rowHeight() {
        return dp(46);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (headerHeight() + 6 * rowHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(14));
        if (yearShown) {
            float cellW = width / 3, cellH = (getHeight() - top - getPaddingBottom()) / 4;
            for (int m = 0; m < 12; m++) {
                float cx = left + cellW * (m % 3 + 0.5f), cy = top + cellH * (m / 3 + 0.5f);
                boolean current = year == this.year && m + 1 == month;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(current ? 0xffff3636 : 0xffdddddd);
                canvas.drawRoundRect(cx - cellW / 2 + dp(4), cy - cellH / 2 + dp(4), cx + cellW / 2 - dp(4), cy + cellH / 2 - dp(4), dp(6), dp(6), paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xff333333);
                canvas.drawText((m + 1) + "月", cx, cy + paint.getTextSize() / 3, paint);
            }
            return;
        }
        float cellW = width / 7;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], left + cellW * (i + 0.5f), top + headerHeight() / 2 + paint.getTextSize() / 3, paint);
        }
        for (int row = 0; row < 6; row++) {
            for (int column = 0; column < 7; column++) {
                Calendar day = cellDay(row, column);
                float cx = left + cellW * (column + 0.5f);
                float cy = top + headerHeight() + rowHeight() * (row + 0.5f);
                boolean inMonth = day.getMonth() == month;
                if (day.equals(selected)) {
                    paint.setColor(0xffff3636);
                    canvas.drawCircle(cx, cy, Math.min(cellW, rowHeight()) * 0.4f, paint);
                }
                Calendar scheme = schemes.get(day.toString());
                if (scheme != null) {
                    paint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : 0xffff9800);
                    canvas.drawCircle(cx, cy + rowHeight() * 0.3f, dp(2.5f), paint);
                }
                paint.setColor(day.equals(selected) ? 0xffffffff : !inMonth ? 0xffcccccc : day.equals(today) ? 0xffff3636 : 0xff333333);
                canvas.drawText(String.valueOf(day.getDay()), cx, cy + paint.getTextSize() / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    if (dx < 0) scrollToNext();
                    else scrollToPre();
                } else {
                    tap(event.getX(), event.getY());
                }
                return true;
        }
        return true;
    }

    private void tap(float x, float y) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float px = x - getPaddingLeft(), py = y - getPaddingTop();
        if (px < 0 || px >= width || py < 0) return;
        if (yearShown) {
            int column = (int) (px / (width / 3));
            int row = (int) (py / ((getHeight() - getPaddingTop() - getPaddingBottom()) / 4f));
            if (row < 4) showMonth(year, row * 3 + column + 1);
            return;
        }
        if (py < headerHeight()) return;
        int row = (int) ((py - headerHeight()) / rowHeight());
        if (row >= 6) return;
        Calendar day = cellDay(row, (int) (px / (width / 7)));
        if (day.getMonth() != month) showMonth(day.getYear(), day.getMonth());
        select(day, true);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        onYearChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        onWeekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        onViewChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no selectable range; the library calls it when a
         * day outside the set range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }
}
