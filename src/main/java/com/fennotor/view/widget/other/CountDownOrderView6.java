/*
 * A countdown view with two text styles: mode 0 is a plain hh:mm:ss line, and mode 1 is a labelled
 * line with 时, 分 and 秒 units. setType stores the mode and makes only the matching text view
 * visible. setCountDown formats the remaining time for that mode. setTipInfo can replace the mode
 * 0 text with a message until the next tick.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;

public class CountDownOrderView6 extends LinearLayout {

    private TextView tv_flash_time;
    private TextView tv_flash_time1;
    private int ss = 1000;
    private int mi = ss * 60;
    private int hh = mi * 60;
    private int dd = hh * 24;
    private int type;

    public CountDownOrderView6(Context context) {
        super(context);
        initView();
    }

    public CountDownOrderView6(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownOrderView6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_count_down_time6, this);
        tv_flash_time = findViewById(R.id.tv_flash_time);
        tv_flash_time1 = findViewById(R.id.tv_flash_time1);

    }

    /**
     * Values other than 0 and 1 are stored, but they change no visibility, and setCountDown then
     * writes nothing.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 0:
                tv_flash_time.setVisibility(VISIBLE);
                tv_flash_time1.setVisibility(GONE);
                break;
            case 1:
                tv_flash_time.setVisibility(GONE);
                tv_flash_time1.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Days are computed but not added to the hours, so only the part below one day is shown. For
     * example, 90,061,000 ms (1 day, 1 h, 1 min, 1 s) displays as 01:01:01 in mode 0 and as
     * 倒计时:01时01分01秒 in mode 1.
     */
    public void setCountDown(long millisUntilFinished) {
        long day = millisUntilFinished / dd;//天
        long hour = (millisUntilFinished - day * dd) / hh;//小时
        long minute = (millisUntilFinished - day * dd - hour * hh) / mi;//分
        long second = (millisUntilFinished - day * dd - hour * hh
                - minute * mi) / ss;//秒
        String s_hour = hour >= 10 ? hour + "" : "0" + hour;
        String s_minute = minute >= 10 ? minute + "" : "0" + minute;
        String s_second = second >= 10 ? second + "" : "0" + second;
        switch (type) {
            case 0:
                tv_flash_time.setText(s_hour + ":" + s_minute + ":" + s_second);
                break;
            case 1:
                tv_flash_time1.setText("倒计时:" + s_hour + "时" + s_minute + "分" + s_second + "秒");
                break;
        }
    }

    /**
     * Acts only in mode 0; in any other mode the call is ignored, and the labelled line keeps its
     * text.
     */
    public void setTipInfo(String info) {
        if (type == 0) {
            tv_flash_time.setText(info);
        }
    }

}
