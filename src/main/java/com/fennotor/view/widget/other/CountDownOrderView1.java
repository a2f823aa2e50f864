/*
 * A countdown display with seven section types. It splits a remaining time in milliseconds into
 * days, hours, minutes and seconds and writes them into the section chosen by setType. setType
 * reveals the section and stores the type, and both setCountDown and setTextViewInfo read that
 * type to decide which fields to fill, so setType must be called first. Type 2 gets no numbers
 * from setCountDown; its text comes only through setTextViewInfo.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;

public class CountDownOrderView1 extends LinearLayout {
    private TextView tv_my_money_time,tv_task, tv_flash_string,tv_task_dialog, tv_flash_status, tv_flash_day, tv_flash_hour, tv_flash_minute, tv_flash_second;
    private LinearLayout lay_flash, lay_flash_time;

    private long hour;
    private long minute;
    private long second;
    private long day;
    private int ss = 1000;
    private int mi = ss * 60;
    private int hh = mi * 60;
    private int dd = hh * 24;
    /**
     * Defaults to 0, the task-center fields, until setType is called.
     */
    private int type;//(0,"任务中心",1, "任务弹窗",2, "闪购未开始",3, "闪购进行中",4,"我的提现",5,"闪购预告",6,"闪购结束");

    public CountDownOrderView1(Context context) {
        super(context);
        initView();
    }

    public CountDownOrderView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownOrderView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_count_down_time, this);
        tv_task = (TextView) findViewById(R.id.tv_task_count_time);
        tv_task_dialog = (TextView) findViewById(R.id.tv_task_dialog_count_time);
        tv_flash_status = (TextView) findViewById(R.id.tv_flash_status);
        tv_flash_day = (TextView) findViewById(R.id.tv_flash_day);
        tv_flash_string = (TextView) findViewById(R.id.tv_flash_string);

        tv_flash_hour = (TextView) findViewById(R.id.tv_flash_hour);
        tv_flash_minute = (TextView) findViewById(R.id.tv_flash_minute);
        tv_flash_second = (TextView) findViewById(R.id.tv_flash_second);

        lay_flash = findViewById(R.id.lay_flash);
        lay_flash_time = findViewById(R.id.lay_flash_time);
        tv_my_money_time = findViewById(R.id.tv_my_money_time);

    }

    public void setType(int type) {
        this.type = type;
        // Only reveals views and never hides one again, so calling setType twice leaves both
        // sections visible. Types 3, 5 and 6 reveal the same views.
        switch (type) {
            case 0:
                //任务中心
                tv_task.setVisibility(VISIBLE);
                break;
            case 1:
                //任务弹窗
                tv_task_dialog.setVisibility(VISIBLE);
                break;
            case 2:
                //闪购
                lay_flash.setVisibility(VISIBLE);
                tv_flash_status.setVisibility(VISIBLE);
                tv_flash_status.setText("即将开始");
                tv_flash_string.setVisibility(VISIBLE);
                break;
            case 3:
                //闪购
                lay_flash.setVisibility(VISIBLE);
                tv_flash_day.setVisibility(VISIBLE);
                lay_flash_time.setVisibility(VISIBLE);
                break;
            case 4:
                tv_my_money_time.setVisibility(VISIBLE);
                break;
            case 5:
                //闪购
                lay_flash.setVisibility(VISIBLE);
                tv_flash_day.setVisibility(VISIBLE);
                lay_flash_time.setVisibility(VISIBLE);
                break;
            case 6:
                //闪购
                lay_flash.setVisibility(VISIBLE);
                tv_flash_day.setVisibility(VISIBLE);
                lay_flash_time.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Days are split off first here, so hours stay below 24, unlike in CountDownOrderView. For
     * example, 93,784,000 ms gives day 1, leaving 7,384,000 ms for hour 2, then 184,000 ms for
     * minute 3 and second 4, so type 0 reads 01天02:03:04.
     */
    public void setCountDown(long duration) {
        // duration 单位为毫秒
        day = duration / dd;
        hour = (duration - day * dd) / hh;
        minute = (duration - day * dd - hh * hour) / mi;
        second = (duration - day * dd - hh * hour - mi * minute) / ss;

        // Days are zero-padded too, so a single-digit day count shows as 01.
        String strDay = day < 10 ? "0" + day : "" + day;
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        switch (type) {
            case 0:
                //任务中心
                tv_task.setText(strDay + "天" + strHour + ":" + strMinute + ":" + strSecond);
                break;
            case 1:
                //任务弹窗
                tv_task_dialog.setText("——  " + strDay + "天" + strHour + "时" + strMinute + "分" + strSecond + "秒后结束  ——");
                break;
            // No fields are written for type 2; its text is set only through setTextViewInfo.
            case 2:
                //闪购
                //即将开始 活动日期
                break;
            case 3:
                //闪购进行中
                tv_flash_day.setText("仅剩" + strDay + "天");
                tv_flash_hour.setText(strHour);
                tv_flash_minute.setText(strMinute);
                tv_flash_second.setText(strSecond);
                break;
            case 4:
                tv_my_money_time.setText(strDay + "天" + strHour + ":" + strMinute + ":" + strSecond);
                break;
            // Types 5 and 6 fill the same fields in the same way as type 3.
            case 5:
                tv_flash_day.setText("仅剩" + strDay + "天");
                tv_flash_hour.setText(strHour);
                tv_flash_minute.setText(strMinute);
                tv_flash_second.setText(strSecond);
                break;
            case 6:
                tv_flash_day.setText("仅剩" + strDay + "天");
                tv_flash_hour.setText(strHour);
                tv_flash_minute.setText(strMinute);
                tv_flash_second.setText(strSecond);
                break;
        }
    }

    /**
     * Replaces the countdown text with free text. Only types 0, 1 and 2 have a target, and any
     * other type ignores the call. For types 0 and 1, a later setCountDown overwrites this text.
     */
    public void setTextViewInfo(String content) {
        switch (type) {
            case 0:
                //任务中心
                tv_task.setText(content);
                break;
            case 1:
                tv_task_dialog.setText(content);
                //任务弹窗
                break;
            case 2:
                //闪购 活动还未开始
                tv_flash_string.setText(content);
                break;
        }
    }

    /**
     * Resets only the type 0 and type 1 texts, using an unpadded day (0天) where setCountDown would
     * write 00. The flash and withdrawal fields keep their last values.
     */
    public void setEndCountDown() {
        tv_task.setText("0天00:00:00");
        tv_task_dialog.setText("——  0天00时00分00秒后结束  ——");
    }

}
