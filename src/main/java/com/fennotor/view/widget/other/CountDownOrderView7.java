/*
 * A countdown view with two groups of views chosen by mode: mode 0 has a state title above three
 * separate digit boxes, and mode 1 has a state label beside one hh:mm:ss line. initView caches
 * both groups, and setType shows one group and hides the other. setCountDown writes the time into
 * the shown group. setStateInfo switches the label between the start and end wording; in mode 0 it
 * also recolours the title and boxes. All three setters read the same type field, so setType
 * should come first.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotor.R;

public class CountDownOrderView7 extends LinearLayout {

    private TextView tv_count_state;
    private TextView tv_count_info;

    private LinearLayout lay_luck;
    private TextView tv_state_main;
    private TextView tv_hour;
    private TextView tv_minute;
    private TextView tv_second;
    private LinearLayout lay_info;

    private int ss = 1000;
    private int mi = ss * 60;
    private int hh = mi * 60;
    private int dd = hh * 24;

    /**
     * The display mode, 0 by default. setCountDown and setStateInfo both branch on it to decide
     * which views to update.
     */
    private int type;

    public CountDownOrderView7(Context context) {
        super(context);
        initView();
    }

    public CountDownOrderView7(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownOrderView7(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_count_down_time7, this);

        lay_luck = findViewById(R.id.lay_luck);
        tv_state_main = findViewById(R.id.tv_state_main);
        tv_hour = findViewById(R.id.tv_hour);
        tv_minute = findViewById(R.id.tv_minute);
        tv_second = findViewById(R.id.tv_second);

        lay_info = findViewById(R.id.lay_info);
        tv_count_info = findViewById(R.id.tv_count_info);
        tv_count_state = findViewById(R.id.tv_count_state);
    }


    /**
     * Values other than 0 and 1 are still stored, but they change no visibility.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 0:
                lay_luck.setVisibility(VISIBLE);
                lay_info.setVisibility(GONE);
                break;
            case 1:
                lay_info.setVisibility(VISIBLE);
                lay_luck.setVisibility(GONE);
                break;
        }
    }


    /**
     * Hours are the remainder after whole days. For example, 3,723,000 ms is 1 h, 2 min and 3 s,
     * written as the boxes 01, 02 and 03 in mode 0, or as 01:02:03 in mode 1.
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
                tv_hour.setText(s_hour);
                tv_minute.setText(s_minute);
                tv_second.setText(s_second);
                break;
            case 1:
                tv_count_info.setText(s_hour + ":" + s_minute + ":" + s_second);
                break;
        }
    }

    /**
     * A null or empty state returns before anything changes. Only the exact strings
     * START_COUNTDOWN and END_COUNTDOWN have an effect; any other value, or a mode other than 0 or
     * 1, leaves the views untouched.
     */
    public void setStateInfo(String state) {
        if (TextUtils.isEmpty(state)) {
            return;
        }
        switch (type) {
            case 0:
                // The title colour and all three box backgrounds change together, so the whole
                // group shows one colour per state.
                if (state.equals("START_COUNTDOWN")) {
                    tv_state_main.setText("开始倒计时");
                    tv_state_main.setTextColor(getResources().getColor(R.color.color_FC464B));

                    tv_hour.setBackground(getResources().getDrawable(R.drawable.bg_fc464b_4));
                    tv_minute.setBackground(getResources().getDrawable(R.drawable.bg_fc464b_4));
                    tv_second.setBackground(getResources().getDrawable(R.drawable.bg_fc464b_4));
                } else if (state.equals("END_COUNTDOWN")) {
                    tv_state_main.setText("结束倒计时");

                    tv_state_main.setTextColor(getResources().getColor(R.color.color_FC6D46));
                    tv_hour.setBackground(getResources().getDrawable(R.drawable.bg_fc6d46_4));
                    tv_minute.setBackground(getResources().getDrawable(R.drawable.bg_fc6d46_4));
                    tv_second.setBackground(getResources().getDrawable(R.drawable.bg_fc6d46_4));
                }
                break;
            case 1:
                // Mode 1 changes only the label text, which ends with a colon so it reads before
                // the time line.
                if (state.equals("END_COUNTDOWN")) {
                    tv_count_state.setText("结束倒计时:");
                } else if (state.equals("START_COUNTDOWN")) {
                    tv_count_state.setText("开始倒计时:");
                }
                break;
        }
    }

}
