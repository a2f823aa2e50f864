/*
 * Shows the top status panel of a match order. setState reads the order's status code and
 * dispatches to one of six match* methods, and each fills the title, message, price and button
 * texts and toggles which layout sections are shown. For an unpaid order a CountDownTimer writes
 * the remaining time into the countdown view; when it expires, it rewrites the panel as cancelled
 * locally. All four buttons route through onClick, which hands the listener the clicked view plus
 * the status last passed to setState. initView must have inflated the layout before setState runs,
 * because every method finds its views by id.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.fennotor.R;
import com.fennotor.bean.order.MatchOrderDetailsBean;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.utils.other.TimeUtil;
import com.fennotor.view.BaseFrameLayout;

public class OrderTopStateView extends BaseFrameLayout implements View.OnClickListener {

    /**
     * 赛事订单
     */
    public static final int ORDER_TYPE_MATCH = 1;

    /**
     * 待支付
     */
    public static final int ORDER_STATUS_UNPAID = 0;
    /**
     * 已支付
     */
    public static final int ORDER_STATUS_PAID = 1;
    /**
     * 已完成
     */
    public static final int ORDER_STATUS_FULFILL = 2;
    /**
     * 已退款
     */
    public static final int ORDER_STATUS_REFUNDED = 3;
    /**
     * 退款中
     */
    public static final int ORDER_STATUS_REFUND = 4;
    /**
     * 已取消
     */
    public static final int ORDER_STATUS_CANCELED = 5;

    /**
     * Holds the one running unpaid countdown, so that a later setState or matchUnpaid can cancel
     * it before another starts; otherwise two timers would write to the same countdown view.
     */
    private CountDownTimer countDownTimer;
    private CountDownOrderView mCountDownTime;
    OnViewClickListeners clickListener;
    /**
     * Status code from the last setState, forwarded with every click.
     */
    private int state;
    public OrderTopStateView(Context context) {
        this(context, null);
    }

    public OrderTopStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderTopStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBasics();
    }

    public void initBasics() {
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.view_order_top_state, this);
        mCountDownTime = (CountDownOrderView) get(R.id.tv_order_count_down_time);
        get(R.id.tv_cancellation_order).setOnClickListener(this);
        get(R.id.tv_immediate_payment).setOnClickListener(this);
        get(R.id.tv_single).setOnClickListener(this);
        get(R.id.tv_match_plan).setOnClickListener(this);
    }

    public void setState(MatchOrderDetailsBean bean, int type, String appPayPrice) {
        // Cancelled before any branch, so that an order moving out of unpaid can't have its new
        // texts overwritten later by onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        int statue = bean.getStatus();
        state = statue;
        // Codes outside 0 to 5 match no case and leave the panel as it was, though state still
        // records them.
        switch (statue) {
            case ORDER_STATUS_UNPAID:
                matchUnpaid(appPayPrice, bean.getCloseTime());
                break;
            case ORDER_STATUS_PAID:
                matchPaid(bean);
                break;
            case ORDER_STATUS_FULFILL:
                matchCompletionPayment(bean);
                break;
            case ORDER_STATUS_REFUNDED:
                matchRefunded(appPayPrice);
                break;
            case ORDER_STATUS_REFUND:
                matchRefundedCompleted(appPayPrice);
                break;
            case ORDER_STATUS_CANCELED:
                matchCanceled(appPayPrice);
                break;
        }
    }

    /***
     *
     * 待支付
     */
    public void matchUnpaid(String price, String countDownTime) {
        setText(R.id.tv_state_name, getRes().getString(R.string.state_unpaid));
        setText(R.id.tv_message, getRes().getString(R.string.state_unpaid_message));
        setText(R.id.pay_price, "¥" + price);
        setGone(R.id.tv_both, true);
        setGone(R.id.lt_single, false);
        // 距支付关闭时间的剩余时间大于0时显示倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mCountDownTime.setType(0);
        // The close time arrives with dots between date parts, and they become dashes to fit the
        // dashed pattern. Its distance from the current clock is the countdown length: a close
        // time 90000 ms ahead gives a 90-second timer ticking once per second.
        long closeTime = TimeUtil.covertToLong("yyyy-MM-dd HH:mm:ss", countDownTime.replace(".", "-"));
        long timeMillis = System.currentTimeMillis();
        long timeDifference = closeTime - timeMillis;
        // At or past the close time no timer starts.
        if (timeDifference > 0) {
            setGone(R.id.tv_both, true);
            setGone(R.id.lay_count_time, true);
            countDownTimer = new CountDownTimer(timeDifference, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mCountDownTime.setCountDown(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    mCountDownTime.setEndCountDown();
                    setGone(R.id.lay_count_time, false);
                    setGone(R.id.tv_both, false);
                    setText(R.id.tv_state_name, "已取消");
                    setText(R.id.tv_message, "您的订单已取消");
                }
            }.start();
        }
    }

    /***
     * 已支付
     */
    public void matchPaid(MatchOrderDetailsBean bean) {
        setText(R.id.tv_state_name, getRes().getString(R.string.state_paid));
        setText(R.id.tv_message, getRes().getString(R.string.state_match_paid_message));
        setText(R.id.tv_single, getRes().getString(R.string.download_candidate));
        setText(R.id.pay_price, "¥" + bean.getMoney());
        setGone(R.id.tv_both, false);
        setGone(R.id.lt_single, true);
        // Once the countdown is off, the plan button is clickable with the highlighted background
        // only when bookableState is 1; any other value gives the gray, unclickable one.
        setGone(R.id.lay_count_time, false);
        get(R.id.tv_match_plan).setClickable(bean.getBookableState() == 1);
        get(R.id.tv_match_plan).setBackground(getResources().getDrawable(bean.getBookableState() == 1 ? R.drawable.btn_there : R.drawable.redius_gary_dc));
    }

    /***
     * 已完成
     */
    public void matchCompletionPayment(MatchOrderDetailsBean bean) {
        // Same layout and bookableState rule as the paid branch, with the completed-state title.
        setText(R.id.tv_state_name, getRes().getString(R.string.state_payment));
        setText(R.id.tv_message, getRes().getString(R.string.state_match_paid_message));
        setText(R.id.tv_single, getRes().getString(R.string.download_candidate));
        setText(R.id.pay_price, "¥" + bean.getMoney());
        setGone(R.id.tv_both, false);
        setGone(R.id.lt_single, true);
        setGone(R.id.lay_count_time, false);
        get(R.id.tv_match_plan).setClickable(bean.getBookableState()==1);
        get(R.id.tv_match_plan).setBackground(getResources().getDrawable(bean.getBookableState()==1?R.drawable.btn_there:R.drawable.redius_gary_dc));
    }

    /***
     * 已退款
     */
    public void matchRefunded(String price) {
        // Refunded, refunding and cancelled share one shape: the single button reads the
        // more-match text and the plan button is switched off.
        setText(R.id.tv_state_name, getRes().getString(R.string.state_refunded));
        setText(R.id.tv_message, getRes().getString(R.string.state_refunded_message));
        setText(R.id.tv_single, getRes().getString(R.string.more_match));
        setText(R.id.pay_price, "¥" + price);
        setGone(R.id.tv_both, false);
        setGone(R.id.lt_single, true);
        setGone(R.id.tv_match_plan, false);
    }

    /***
     * 退款中
     */
    public void matchRefundedCompleted(String price) {
        // Serves status 4, refund in progress, with the refunding strings.
        setText(R.id.tv_state_name, getRes().getString(R.string.state_refunding));
        setText(R.id.tv_message, getRes().getString(R.string.state_refunding_message));
        setText(R.id.tv_single, getRes().getString(R.string.more_match));
        setText(R.id.pay_price, "¥" + price);
        setGone(R.id.tv_both, false);
        setGone(R.id.lt_single, true);
        setGone(R.id.tv_match_plan, false);
    }

    /***
     * 已取消
     */
    public void matchCanceled(String price) {
        setText(R.id.tv_state_name, getRes().getString(R.string.state_canceled));
        setText(R.id.tv_message, getRes().getString(R.string.state_canceled_message));
        setText(R.id.tv_single, getRes().getString(R.string.more_match));
        setText(R.id.pay_price, "¥" + price);
        setGone(R.id.tv_both, false);
        setGone(R.id.lt_single, true);
        setGone(R.id.tv_match_plan, false);
        // Only the cancelled branch also switches the countdown section off.
        setGone(R.id.lay_count_time, false);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The status travels with the view so one listener can choose an action for the
            // clicked button in this order state.
            clickListener.onClick(v, state);
        }
    }

    public void setOnItemClickListener(OnViewClickListeners clickListener) {
        this.clickListener = clickListener;
    }
}
