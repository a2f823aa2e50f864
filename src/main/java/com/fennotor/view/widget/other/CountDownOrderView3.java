/*
 * A LinearLayout that shows a remaining time as hours, minutes and seconds, with whole days folded
 * into the hour count. Every constructor calls initView, which inflates the layout into this view
 * and caches the container and the three digit views. setType stores the mode and reveals the
 * container for mode 0. setCountDown splits a millisecond count and writes the digits only while
 * the mode is 0.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;

public class CountDownOrderView3 extends LinearLayout {

    private LinearLayout lay_zt_time;
    private TextView tv_flash_hour;
    private TextView tv_flash_minute;
    private TextView tv_flash_second;


    /**
     * These are milliseconds per second, minute, hour and day; dd is 86,400,000 and still fits in
     * an int. The products below are computed as long because day, hour and minute are long.
     */
    private int ss = 1000;
    private int mi = ss * 60;
    private int hh = mi * 60;
    private int dd = hh * 24;
    /**
     * Defaults to 0, so setCountDown writes digits even before setType is called.
     */
    private int type;

    public CountDownOrderView3(Context context) {
        super(context);
        initView();
    }

    public CountDownOrderView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownOrderView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_count_down_time2, this);
        lay_zt_time = findViewById(R.id.lay_zt_time);
        tv_flash_hour = findViewById(R.id.tv_flash_hour);
        tv_flash_minute = findViewById(R.id.tv_flash_minute);
        tv_flash_second = findViewById(R.id.tv_flash_second);
    }

    /**
     * Only mode 0 changes visibility; any other value is stored but leaves the container as the
     * layout set it.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 0) {
            lay_zt_time.setVisibility(VISIBLE);
        }
    }

    /**
     * Each part is what remains after the larger units are taken away. For example, 183,845,000 ms
     * is 2 days, 3 h, 4 min and 5 s; adding 48 hours gives 51, shown as 51:04:05.
     */
    public void setCountDown(long millisUntilFinished) {
        long day = millisUntilFinished / dd;//天
        long hour = (millisUntilFinished - day * dd) / hh;//小时
        long minute = (millisUntilFinished - day * dd - hour * hh) / mi;//分
        long second = (millisUntilFinished - day * dd - hour * hh
                - minute * mi) / ss;//秒
        int dayState;
        if (day >= 10) {//天超过10天
            if (day == 10) {//10天
                dayState = 0;
            } else {
                dayState = 1;
            }
        } else {//10天内
            dayState = -1;
        }
        if (day > 0) {//有天数
            hour = hour + day * 24;
        }
        // Only values under 10 get a leading zero, so hours of 100 or more show three digits.
        String s_hour = hour >= 10 ? hour + "" : "0" + hour;
        String s_minute = minute >= 10 ? minute + "" : "0" + minute;
        String s_second = second >= 10 ? second + "" : "0" + second;
        if (type == 0) {
            tv_flash_hour.setText(s_hour);
            tv_flash_minute.setText(s_minute);
            tv_flash_second.setText(s_second);
        }
    }

}
