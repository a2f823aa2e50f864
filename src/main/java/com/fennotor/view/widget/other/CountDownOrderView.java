/*
 * A countdown display that shows one of six sections, chosen by an integer type, and fills that
 * section's fields from a remaining time in milliseconds. setType must come first: it reveals the
 * section and stores the type that setCountDown later reads to choose which fields to write. The
 * view holds no timer of its own. The caller drives the ticking by calling setCountDown
 * repeatedly, and calls setEndCountDown to show zeros.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotor.R;

public class CountDownOrderView extends LinearLayout {
    private TextView tv_hour, tv_minute, tv_second, tv_hour_exchange, tv_minute_exchange, tv_second_exchange, tv_hour_luck, tv_minute_luck, tv_second_luck, tv_order_list, tv_order_lottery, tv_day;
    private RelativeLayout rel_exchange;
    private LinearLayout lay_exchange_tip, lay_order, lay_draw_pool, lay_order_list;
    private long hour;
    private long minute;
    private long second;
    private long day;
    private String strHour;
    private String strMinute;
    private String strSecond;
    /**
     * Unit sizes in milliseconds. The largest, dd, is 86,400,000, which fits well within int
     * range.
     */
    private int ss = 1000;
    private int mi = ss * 60;
    private int hh = mi * 60;
    private int dd = hh * 24;
    /**
     * Defaults to 0, so without a call to setType every update goes to the cart fields.
     */
    private int type;//(0,"购物车",1, "兑换商品",2, "积分商城",3, "抽奖");

    public CountDownOrderView(Context context) {
        super(context);
        initView();
    }

    public CountDownOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_count_down_order, this);
        tv_hour = (TextView) findViewById(R.id.tv_hour);
        tv_minute = (TextView) findViewById(R.id.tv_minute);
        tv_second = (TextView) findViewById(R.id.tv_second);
        tv_hour_exchange = (TextView) findViewById(R.id.tv_hour_exchange);
        tv_minute_exchange = (TextView) findViewById(R.id.tv_minute_exchange);
        tv_second_exchange = (TextView) findViewById(R.id.tv_second_exchange);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_hour_luck = (TextView) findViewById(R.id.tv_hour_luck);
        tv_minute_luck = (TextView) findViewById(R.id.tv_minute_luck);
        tv_second_luck = (TextView) findViewById(R.id.tv_second_luck);
        lay_order = (LinearLayout) findViewById(R.id.lay_order);
        lay_exchange_tip = (LinearLayout) findViewById(R.id.lay_exchange_tip);
        rel_exchange = (RelativeLayout) findViewById(R.id.rel_exchange);
        lay_draw_pool = (LinearLayout) findViewById(R.id.lay_draw_pool);
        lay_order_list = (LinearLayout) findViewById(R.id.lay_order_list);
        tv_order_list = (TextView) findViewById(R.id.tv_order_list);
        tv_order_lottery = (TextView) findViewById(R.id.tv_order_lottery);
    }

    /**
     * Each case only reveals its own section; case 2 also hides the exchange tip and tints the
     * background. Nothing here hides a section revealed by an earlier call, and values outside 0
     * to 5 reveal nothing.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 0:
                //购物车
                lay_order.setVisibility(VISIBLE);
                break;
            case 1:
                //兑换商品
                rel_exchange.setVisibility(VISIBLE);
                break;
            case 2:
                //积分商城
                rel_exchange.setVisibility(VISIBLE);
                lay_exchange_tip.setVisibility(GONE);
                rel_exchange.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF_50));
                break;
            case 3:
                //抽奖
                lay_draw_pool.setVisibility(VISIBLE);
                break;
            case 4:
                //订单信息
                lay_order_list.setVisibility(VISIBLE);
                break;
            case 5:
                //换货物流单
                tv_order_lottery.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * duration is in milliseconds and is truncated to whole seconds. Hours are not capped at 24
     * (except in type 3, which shows the days apart), so 3,723,000 ms gives 1 h, 2 min, 3 s, shown
     * as 01, 02, 03. The int constants are promoted to long here, so large durations do not
     * overflow.
     */
    public void setCountDown(long duration) {
        // duration 单位为毫秒
        hour = duration / hh;
        minute = (duration - hour * hh) / mi;
        second = (duration - hour * hh - minute * mi) / ss;

        // Values are padded to two digits only when below 10. Larger values print in full, so 100
        // hours shows as 100.
        strHour = hour < 10 ? "0" + hour : "" + hour;
        strMinute = minute < 10 ? "0" + minute : "" + minute;
        strSecond = second < 10 ? "0" + second : "" + second;
        switch (type) {
            case 0:
                //购物车
                tv_hour.setText(strHour);
                tv_minute.setText(strMinute);
                tv_second.setText(strSecond);
                break;
            case 1:
            case 2:
                //兑换商品
                //积分商城
                tv_hour_exchange.setText(strHour);
                tv_minute_exchange.setText(strMinute);
                tv_second_exchange.setText(strSecond);
                break;
            case 3:
                //抽奖
                day = duration / dd;
                tv_day.setText(String.valueOf(day));
                long hourOfDay = hour % 24;
                tv_hour_luck.setText(hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay);
                tv_minute_luck.setText(strMinute);
                tv_second_luck.setText(strSecond);
                break;
            case 4:
                //订单信息
                tv_order_list.setText("等待支付：" + strHour + "：" + strMinute + "：" + strSecond);
                break;
            case 5:
                //换货物流单
                tv_order_lottery.setText(strMinute + "：" + strSecond);
                break;
        }
    }

    /**
     * Zeroes only the digit fields of types 0 to 3; the text lines of types 4 and 5 keep their
     * last value. The day field shows 00 here, while setCountDown writes it unpadded.
     */
    public void setEndCountDown() {
        tv_hour.setText("00");
        tv_minute.setText("00");
        tv_second.setText("00");
        tv_hour_exchange.setText("00");
        tv_minute_exchange.setText("00");
        tv_second_exchange.setText("00");
        tv_day.setText("00");
        tv_hour_luck.setText("00");
        tv_minute_luck.setText("00");
        tv_second_luck.setText("00");
    }

    /**
     * Changes only the color and the size (12 sp) of the type 5 text; it does not make that text
     * visible.
     */
    public void updateOrderLotteryTextStyle() {
        tv_order_lottery.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        tv_order_lottery.setTextSize(12);
    }


}
