/*
 * A countdown view with three containers chosen by mode, whose child views are filled in by
 * ButterKnife rather than looked up by hand. initView inflates the layout into this view and binds
 * the annotated fields. setType reveals one container. setCountDown writes hours, minutes and
 * seconds into the mode 0 or mode 1 boxes. setTipInfo sets a state message, but only in mode 0.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotor.R;

public class CountDownOrderView8 extends LinearLayout {
    /**
     * The annotated fields are package-private because the binding class assigns them directly.
     */
    @BindView(R.id.lay_time_01)
    LinearLayout lay_time_01;
    @BindView(R.id.lay_time_02)
    LinearLayout lay_time_02;
    @BindView(R.id.lay_time_03)
    LinearLayout lay_time_03;
    @BindView(R.id.tv_state_info)
    TextView tv_state_info;
    @BindView(R.id.tv_hour_01)
    TextView tv_hour_01;
    @BindView(R.id.tv_minute_01)
    TextView tv_minute_01;
    @BindView(R.id.tv_second_01)
    TextView tv_second_01;

    @BindView(R.id.tv_hour_02)
    TextView tv_hour_02;
    @BindView(R.id.tv_minute_02)
    TextView tv_minute_02;
    @BindView(R.id.tv_second_02)
    TextView tv_second_02;


    private int ss = 1000;
    private int mi = ss * 60;
    private int hh = mi * 60;
    private int dd = hh * 24;

    /**
     * Defaults to 0; setCountDown and setTipInfo both branch on it.
     */
    private int type;

    public CountDownOrderView8(Context context) {
        super(context);
        initView();
    }

    public CountDownOrderView8(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownOrderView8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // inflate with this as the root returns this, so the binding searches the whole widget. It
        // must run here, before any setter reads the fields.
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_count_down_time8, this));
    }


    /**
     * Only the chosen container is made visible; the others keep their current visibility. Mode 2
     * reveals lay_time_03, which setCountDown never writes to.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 0:
                lay_time_01.setVisibility(VISIBLE);
                break;
            case 1:
                lay_time_02.setVisibility(VISIBLE);
                break;
            case 2:
                lay_time_03.setVisibility(VISIBLE);
                break;
        }
    }


    /**
     * Hours are the remainder after whole days, so 90,061,000 ms shows as 01, 01 and 01. Modes
     * other than 0 and 1 write nothing.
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
                tv_hour_01.setText(s_hour);
                tv_minute_01.setText(s_minute);
                tv_second_01.setText(s_second);
                break;
            case 1:
                tv_hour_02.setText(s_hour);
                tv_minute_02.setText(s_minute);
                tv_second_02.setText(s_second);
                break;
        }
    }

    /**
     * Acts only in mode 0: states 0, 1 and 2 choose the start, end and finished messages. Any
     * other state or mode leaves the text as it was.
     */
    public void setTipInfo(int state) {
        switch (type) {
            case 0:
                switch (state) {
                    case 0:
                        tv_state_info.setText("开始倒计时");
                        break;
                    case 1:
                        tv_state_info.setText("结束倒计时");
                        break;
                    case 2:
                        tv_state_info.setText("已结束");
                        break;
                }
                break;
        }
    }


}
