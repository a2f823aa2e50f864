/*
 * A countdown view with two modes over one inflated layout: mode 0 is a single text line, and mode
 * 1 is separate day, hour, minute and second fields. initView caches the views, and setType stores
 * the mode and swaps visibility between the line and the detail container. setCountDown formats
 * the time for the stored mode. setTipInfo puts arbitrary text into the single line.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;

public class CountDownOrderView4 extends LinearLayout {

    private TextView tv_sprint_time;
    private TextView tv_sprint_day;
    private LinearLayout lay_sprint_details_time;

    private TextView tv_sprint_hour;
    private TextView tv_sprint_minute;
    private TextView tv_sprint_second;

    private int ss = 1000;
    private int mi = ss * 60;
    private int hh = mi * 60;
    private int dd = hh * 24;

    /**
     * Defaults to 0, so before setType runs, setCountDown writes the single line even though its
     * visibility has not been switched yet.
     */
    private int type;

    public CountDownOrderView4(Context context) {
        super(context);
        initView();
    }

    public CountDownOrderView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownOrderView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_count_down_time4, this);
        tv_sprint_time = findViewById(R.id.tv_sprint_time);
        tv_sprint_day = findViewById(R.id.tv_sprint_day);
        lay_sprint_details_time = findViewById(R.id.lay_sprint_details_time);
        tv_sprint_hour = findViewById(R.id.tv_sprint_hour);
        tv_sprint_minute = findViewById(R.id.tv_sprint_minute);
        tv_sprint_second = findViewById(R.id.tv_sprint_second);
    }

    public void setType(int type) {
        this.type = type;
        // Mode 0 and mode 1 are exclusive: each one hides the other's view. Any other value is
        // stored but changes no visibility.
        switch (type) {
            case 0:
                tv_sprint_time.setVisibility(VISIBLE);
                lay_sprint_details_time.setVisibility(GONE);
                break;
            case 1:
                tv_sprint_time.setVisibility(GONE);
                lay_sprint_details_time.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Hours here are the remainder after whole days (0 to 23), because days are shown on their
     * own. For example, 90,061,000 ms is 1 day, 1 h, 1 min and 1 s, so mode 0 writes 剩余1天01:01:01
     * and mode 1 writes 1, 01, 01 and 01. Any other mode writes nothing.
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
        switch (type) {
            case 0:
                tv_sprint_time.setText("剩余" + s_day + "天" + s_hour + ":" + s_minute + ":" + s_second);
                break;
            case 1:
                tv_sprint_day.setText(s_day);
                tv_sprint_hour.setText(s_hour);
                tv_sprint_minute.setText(s_minute);
                tv_sprint_second.setText(s_second);
                break;
        }
    }

    /**
     * Writes into the single-line view whatever the mode is. In mode 0 the next setCountDown
     * overwrites it, and in mode 1 that view is hidden by setType.
     */
    public void setTipInfo(String info) {
        tv_sprint_time.setText(info);
    }

}
