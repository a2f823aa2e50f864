/*
 * A countdown view with no mode: it inflates its layout, caches the day, hour, minute and second
 * text views, and setCountDown writes all four on every call.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;

public class CountDownOrderView5 extends LinearLayout {

    private TextView tv_sprint_day;
    private TextView tv_sprint_hour;
    private TextView tv_sprint_minute;
    private TextView tv_sprint_second;

    private int ss = 1000;
    private int mi = ss * 60;
    private int hh = mi * 60;
    private int dd = hh * 24;

    public CountDownOrderView5(Context context) {
        super(context);
        initView();
    }

    public CountDownOrderView5(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownOrderView5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_count_down_time5, this);
        tv_sprint_day = findViewById(R.id.tv_sprint_day);
        tv_sprint_hour = findViewById(R.id.tv_sprint_hour);
        tv_sprint_minute = findViewById(R.id.tv_sprint_minute);
        tv_sprint_second = findViewById(R.id.tv_sprint_second);
    }

    /**
     * Days are shown unpadded, and hours are the remainder after days. For example, 183,845,000 ms
     * becomes 2, 03, 04 and 05. A count under one second becomes 0, 00, 00 and 00, because integer
     * division drops the leftover milliseconds.
     */
    public void setCountDown(long millisUntilFinished) {
        long day = millisUntilFinished / dd;//天
        long hour = (millisUntilFinished - day * dd) / hh;//小时
        long minute = (millisUntilFinished - day * dd - hour * hh) / mi;//分
        long second = (millisUntilFinished - day * dd - hour * hh
                - minute * mi) / ss;//秒
        String s_day = day + "";
        String s_hour = hour >= 10 ? hour + "" : "0" + hour;
        String s_minute = minute >= 10 ? minute + "" : "0" + minute;
        String s_second = second >= 10 ? second + "" : "0" + second;
        tv_sprint_day.setText(s_day);
        tv_sprint_hour.setText(s_hour);
        tv_sprint_minute.setText(s_minute);
        tv_sprint_second.setText(s_second);
    }

}
