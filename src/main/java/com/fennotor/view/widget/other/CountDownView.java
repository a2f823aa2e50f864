/*
 * Shows a remaining duration as zero-padded hours, minutes and seconds in three text views
 * inflated from layout_count_down. Callers pass the milliseconds left to setCountDown on each tick
 * and call setEndCountDown to show all zeros once finished.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;

public class CountDownView extends LinearLayout {
    private long day,hour,minute,second;
    private int ss = 1000;
    private int mi = ss * 60;
    private int hh = mi * 60;
    private int dd = hh * 24;
    private String strHour, strMinute, strSecond;
    private TextView tv_hour,tv_minute,tv_second;

    public CountDownView(Context context) {
        super(context);
        initView();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public CountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();

    }

    private void initView () {
        inflate(getContext(), R.layout.layout_count_down,this);
        tv_hour = (TextView) findViewById(R.id.tv_hour);
        tv_minute = (TextView) findViewById(R.id.tv_minute);
        tv_second = (TextView) findViewById(R.id.tv_second);
    }


    public void setCountDown (long millisUntilFinished) {
        // Hours are not capped at 24, so whole days fold into the hour field, and integer division
        // drops leftover milliseconds: 90061000 ms gives 25 h, then 61000 ms left gives 1 min,
        // then 1000 ms gives 1 s, shown as "25", "01", "01".
        hour = (millisUntilFinished) / hh;
        minute = (millisUntilFinished - hh * hour) / mi;
        second = (millisUntilFinished - hh * hour - mi * minute) / ss;
        // Only values below 10 get a leading zero, so 100 hours or more shows three digits.
        strHour = hour < 10 ? "0" + hour : "" + hour;
        strMinute = minute < 10 ? "0" + minute : "" + minute;
        strSecond = second < 10 ? "0" + second : "" + second;

        tv_hour.setText(strHour);
        tv_minute.setText(strMinute);
        tv_second.setText(strSecond);
    }

    public void setEndCountDown () {
        tv_hour.setText("00");
        tv_minute.setText("00");
        tv_second.setText("00");
    }

}
