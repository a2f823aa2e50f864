/*
 * A smaller countdown view with two types: setType reveals either the tv_goods_pack_time line
 * (type 1) or the task line (type 2). setCountDown then writes the days, hours, minutes and
 * seconds of a millisecond duration into that line. Any other type, including the default 0,
 * reveals nothing and leaves setCountDown writing nothing.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;

public class CountDownOrderView2 extends LinearLayout {
    private TextView tv_goods_pack_time,tv_task_time;

    private int ss = 1000;
    private int mi = ss * 60;
    private int hh = mi * 60;
    private int dd = hh * 24;
    private int type;

    public CountDownOrderView2(Context context) {
        super(context);
        initView();
    }

    public CountDownOrderView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownOrderView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_count_down_time2, this);
        tv_goods_pack_time = (TextView) findViewById(R.id.tv_goods_pack_time);
        tv_task_time = (TextView) findViewById(R.id.tv_task_time);
    }

    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 1:
                tv_goods_pack_time.setVisibility(VISIBLE);
                break;
            case 2:
                tv_task_time.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Uses the same day-first split as CountDownOrderView1. For example, 172,800,000 ms (two days)
     * gives 距结束：02天 00:00:00 for type 1.
     */
    public void setCountDown(long duration) {
        // duration 单位为毫秒
        long day = duration / dd;
        long hour = (duration - day * dd) / hh;
        long minute = (duration - day * dd - hh * hour) / mi;
        long second = (duration - day * dd - hh * hour - mi * minute) / ss;

        String strDay = day < 10 ? "0" + day : "" + day;
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        switch (type) {
            case 1:
                tv_goods_pack_time.setText("距结束：" + strDay + "天 " + strHour + ":" + strMinute + ":" + strSecond);
                break;
            case 2:
                tv_task_time.setText("-----  倒计时：" + strDay + "天 " + strHour + "时" + strMinute + "分" + strSecond + "秒  -----");
                break;
        }
    }

    /**
     * Writes to the type 2 line whatever the current type is. When the type is 2, a later
     * setCountDown overwrites this text.
     */
    public void setInfo(String content) {
        tv_task_time.setText(content);
    }

}
