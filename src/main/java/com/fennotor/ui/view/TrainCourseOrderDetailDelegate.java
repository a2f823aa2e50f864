/*
 * Shows the detail screen for one training-course order. setData copies the order into a pay-info
 * bean for the price view, then switches on the order status to choose the state tip, the bottom
 * buttons and their styles. It then fills the order-info rows and, when the order has a prize,
 * starts the lottery tip. Two CountDownTimer fields carry state from one call to the next: one
 * counts down to the payment close time and switches the screen to the cancelled layout when it
 * ends, the other counts down to the lottery deadline. Each setData cancels the previous payment
 * timer, and lotteryTipCountDownTime cancels the previous lottery timer, before a new one starts.
 */
package com.fennotor.ui.view;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.order.OrderPayInfoBean;
import com.fennotor.bean.order.VerficationListBean;
import com.fennotor.bean.other.OrderPriceBean;
import com.fennotor.bean.train.TrainCourseOrderDetailBean;
import com.fennotor.ui.activity.order.VerficationOrderDetailsActivity;
import com.fennotor.utils.other.TimeUtil;
import com.fennotor.view.widget.other.CountDownOrderView;
import com.fennotor.view.widget.other.OrderDetailsPriceView;

import java.util.ArrayList;
import java.util.List;

public class TrainCourseOrderDetailDelegate extends TitleDelegate {

    /**
     * Payment-deadline timer, kept in a field so the next setData can cancel it before starting
     * another.
     */
    private CountDownTimer countDownTimer;
    /**
     * Lottery-deadline timer, cancelled and replaced in lotteryTipCountDownTime.
     */
    private CountDownTimer countDownTimerLottery;

    @BindView(R.id.tv_order_count_down_time)
    CountDownOrderView mCountDownTime;
    @BindView(R.id.tv_order_state)
    TextView 	tv_order_state;		//订单状态
    @BindView(R.id.tv_order_state_tip)
    TextView 	tv_order_state_tip;		//订单状态描述
    @BindView(R.id.tv_amount)
    TextView tv_amount;			//订单金额
    @BindView(R.id.view_order_price)
    OrderDetailsPriceView view_order_price;
    @BindView(R.id.tv_click_left)
    TextView tv_left;
    @BindView(R.id.tv_click_right)
    TextView tv_right;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.rel_lottery_tip)
    RelativeLayout rel_lottery_tip;
    @BindView(R.id.tv_lottery_title)
    TextView tv_lottery_title;
    @BindView(R.id.tv_lottery_down_time)
    CountDownOrderView tv_lottery_down_time;

    /**
     * Never assigned anything but null, so passing it to setOnScrollChangeListener detaches the
     * one-shot listener set in initListener.
     */
    private NestedScrollView.OnScrollChangeListener cancleListener = null;
    /**
     * Reused list of order-info rows, cleared at the start of each setCourseOrderInfo so rows
     * don't pile up across setData calls.
     */
    private List<OrderPriceBean> mContactList = new ArrayList<>();
    /**
     * Row titles read from the course_order_info_list_pay array; each title's index decides which
     * order field fills that row.
     */
    private String[] mContactArray;
    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.order_course_detail_title));
        setTitleRightImagSrc(R.mipmap.icon_customer_service);
    }

    /**
     * Collapses the lottery tip the first time the page scrolls down. onScrollChange gets the new
     * and old vertical offsets, so y > oY means the content moved further down, for example from 0
     * to 40. After collapsing, the listener replaces itself with the null cancleListener, so later
     * scrolls do nothing until setData attaches it again.
     */
    private void initListener() {
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oX, int oY) {
                if (y > oY) {
                    setLotteryClose();
                    if (tv_lottery_down_time != null) {
                        tv_lottery_down_time.updateOrderLotteryTextStyle();
                    }
                    scroll.setOnScrollChangeListener(cancleListener);
                }
            }
        });

    }
        /**
         * Turns the lottery tip into a fixed 120 by 44 dp box with the closed background and a
         * bold enter prompt, and switches which enter label and arrow icons show. The WRAP_CONTENT
         * sizes given to the constructor are replaced right away by the pixel sizes from dipTopx.
         */
        private void setLotteryClose() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = dipTopx(120);
        params.height = dipTopx(44);
        rel_lottery_tip.setLayoutParams(params);
        rel_lottery_tip.setBackground(getRes().getDrawable(R.mipmap.iv_order_lottery_tip_close_bg));
        tv_lottery_title.setText(getRes().getString(R.string.order_lottery_tip_enter));
        tv_lottery_title.setTextColor(getRes().getColor(R.color.color_333333));
        tv_lottery_title.setTypeface(Typeface.DEFAULT_BOLD);
        setGone(R.id.tv_lottery_enter, false);
        setGone(R.id.iv_lottery_enter, true);
        setGone(R.id.iv_lottery_enter_right, false);

    }
    /**
     * Fills the whole screen from one order, in a fixed order: price view, timer reset,
     * status-specific layout, then status label, amount, info rows and lottery tip.
     */
    public void setData(final TrainCourseOrderDetailBean orderDetailBean) {
        // Numeric amounts become strings through String.valueOf, and the gift fields are filled
        // only when the order has a gift object.
        OrderPayInfoBean orderPayInfoBean = new OrderPayInfoBean();
        orderPayInfoBean.setBusinessName(orderDetailBean.getBusinessName());
        orderPayInfoBean.setOrderPicUrl(orderDetailBean.getUrl());
        orderPayInfoBean.setOrderTitle(orderDetailBean.getCoursesName());
        orderPayInfoBean.setOrderAddress(orderDetailBean.getCoursesAdd());
        orderPayInfoBean.setPatStatus(orderDetailBean.getStatus());
        orderPayInfoBean.setMoney(String.valueOf(orderDetailBean.getMoney()));
        orderPayInfoBean.setOldMoney(String.valueOf(orderDetailBean.getOldMoney()));
        orderPayInfoBean.setCouponMoney(String.valueOf(orderDetailBean.getCouponMoney()));
        orderPayInfoBean.setIntegralCoins(String.valueOf(orderDetailBean.getDeductibleMoeny()));
        orderPayInfoBean.setGiftStateName(orderDetailBean.getGiftStateName());
        orderPayInfoBean.setPayStatus(orderDetailBean.getStatus());
        if (orderDetailBean.getGiftDto() != null) {
            orderPayInfoBean.setShopCouponBean(orderDetailBean.getGiftDto());
            orderPayInfoBean.setGiftName(orderDetailBean.getGiftDto().getGiftName());
            orderPayInfoBean.setUsed(orderDetailBean.getGiftDto().getGiftCouponDto().getUsed());
        }
        orderPayInfoBean.setGiftStateName(orderDetailBean.getGiftStateName());
        view_order_price.setPriceData(1, orderPayInfoBean, null);
        // Stops any timer left from an earlier setData, so an old countdown neither drives the
        // view nor marks a since-paid order as cancelled.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


        // Each case sets only the tip, bottom bar and buttons it needs. A status outside 0 to 7
        // changes no layout, and views a case leaves alone keep whatever state they already had.
        switch (orderDetailBean.getStatus()) {
            case 0://待支付
                mCountDownTime.setType(0);
                // Remaining payment time in ms. Dots in the close time become dashes so it matches
                // the yyyy-MM-dd HH:mm:ss pattern, then the current time is subtracted. For
                // example, a close time 15 minutes ahead gives about 900000, counted down in
                // one-second ticks. At zero or less, no buttons are set and no timer starts.
                long millisUntilF = TimeUtil.covertToLong("yyyy-MM-dd HH:mm:ss",orderDetailBean.getCloseTime().replace(".","-"))-System.currentTimeMillis();
                if(millisUntilF>0){
                    setGone(R.id.tv_order_state_tip, false);
                    setGone(R.id.lay_count_time, true);
                    setGone(R.id.include_bottom, true);
                    setGone(R.id.tv_click_left, true);
                    setGone(R.id.tv_click_middle, false);
                    setGone(R.id.tv_click_right, true);
                    setText(R.id.tv_click_left, "取消订单");
                    setText(R.id.tv_click_right, "付款");
                    setTextStyle(tv_left, 0);
                    setTextStyle(tv_right, 1);
                    countDownTimer = new CountDownTimer(millisUntilF, 1000) {
                        @Override
                        public void onTick(long l) {
                            mCountDownTime.setCountDown(l);
                        }

                        @Override
                        public void onFinish() {
                            mCountDownTime.setEndCountDown();
                            tv_order_state.setText("已取消");
                            setGone(R.id.tv_order_state_tip, true);
                            setGone(R.id.lay_count_time, false);
                            tv_order_state_tip.setText("您的订单已取消");
                            setGone(R.id.include_bottom, true);
                            setText(R.id.tv_click_left, "删除订单");
                            setGone(R.id.tv_click_left, true);
                            setGone(R.id.tv_click_middle, false);
                            setGone(R.id.tv_click_right, false);
                            setTextStyle(tv_left, 0);
                            orderDetailBean.setStatus(5);
                        }
                    }.start();
                }
                break;
            case 1://待激活
                // The tip asks the user to contact the business about the class time; only the
                // right code button and, through setActivateStatueBtn, the middle button can show.
                setGone(R.id.tv_order_state_tip, true);
                setGone(R.id.lay_count_time, false);
                tv_order_state_tip.setText("请联系商家确认上课时间");
                setGone(R.id.include_bottom, true);
                setText(R.id.tv_click_right, "激活码");
                setGone(R.id.tv_click_left, false);
                setGone(R.id.tv_click_right, true);
                setTextStyle(tv_right, 1);
                setActivateStatueBtn(orderDetailBean);
                break;
            case 2://待评价
                setGone(R.id.tv_order_state_tip, true);
                setGone(R.id.lay_count_time, false);
                tv_order_state_tip.setText("您的订单已成功激活激活时间" + orderDetailBean.getActiveTime());
                setGone(R.id.include_bottom, true);
                // An isScore of 0 labels the right button for writing a review and 1 for finding
                // similar courses; any other value keeps its earlier text.
                if (orderDetailBean.getIsScore() == 0) {
                    setText(R.id.tv_click_right, "评价");
                } else if (orderDetailBean.getIsScore() == 1) {
                    setText(R.id.tv_click_right, "找相似");
                }
                setGone(R.id.tv_click_left, false);
                setGone(R.id.tv_click_right, true);
                setTextStyle(tv_right, 1);
                setActivateStatueBtn(orderDetailBean);

                break;
            case 3://退款完成
                setGone(R.id.tv_order_state_tip, true);
                setGone(R.id.lay_count_time, false);
                tv_order_state_tip.setText("您的申请退款已到账");
                setGone(R.id.include_bottom, true);
                setText(R.id.tv_click_left, "删除订单");
                setGone(R.id.tv_click_left, true);
                setGone(R.id.tv_click_right, false);
                setGone(R.id.tv_click_middle, false);
                setTextStyle(tv_left, 0);
                break;
            // Cases 4 and 6 hide the whole bottom bar and change only the tip text.
            case 4://退款中(商家待处理)
                setGone(R.id.include_bottom, false);
                tv_order_state_tip.setText("等待商户同意，还剩" + orderDetailBean.getRefoundingTime());
                break;
            case 5://已取消
                setGone(R.id.include_bottom, true);
                setGone(R.id.tv_order_state_tip, true);
                setGone(R.id.lay_count_time, false);
                tv_order_state_tip.setText("您的订单已取消");
                setText(R.id.tv_click_left, "删除订单");
                setGone(R.id.tv_click_left, true);
                setGone(R.id.tv_click_right, false);
                setGone(R.id.tv_click_middle, false);
                setTextStyle(tv_left, 0);
                break;
            case 6://商家已同意退款
                setGone(R.id.include_bottom, false);
                tv_order_state_tip.setText("商户已同意您的退款申请，请耐心等待退款到账");
                break;
            // Both side buttons are hidden, so the middle activation button is the only action
            // left.
            case 7://退款拒绝
                setGone(R.id.include_bottom, true);
                tv_order_state_tip.setText("商户已拒绝您的退款申请，您可稍后再次发起");
                setGone(R.id.tv_click_left, false);
                setGone(R.id.tv_click_right, false);
                setActivateStatueBtn(orderDetailBean);
                break;
        }
        // Written after the switch; only the payment timer's onFinish writes this label again
        // later.
        tv_order_state.setText(orderDetailBean.getStatusString());
        // Amounts above zero go through the app_RMB format string in plain decimal form; zero or
        // less shows the free label instead.
        tv_amount.setText(orderDetailBean.getMoney().doubleValue() > 0 ? String.format(getRes().getString(R.string.app_RMB), orderDetailBean.getMoney().toPlainString()) : "免费");
        setCourseOrderInfo(orderDetailBean);
        // A prize id of -1 means no lottery; any other value attaches the scroll listener and
        // starts the lottery countdown.
        if (orderDetailBean.getPrizeId() != -1) {
            initListener();
            lotteryTipCountDownTime(orderDetailBean);
        }
    }

    /**
     * Shows the middle button only when isShowButton is 0. Its label depends on activationState: 0
     * gives the activation-request label, any other value the activation-details label. A click
     * builds a verification bean from the order id, the enrolment id as project id and the
     * business id, with fromPageType 4, and opens the verification order details screen for it.
     */
    private void setActivateStatueBtn(final TrainCourseOrderDetailBean orderDetailBean) {

        if (orderDetailBean.getIsShowButton() == 0) {
            setText(R.id.tv_click_middle, orderDetailBean.getActivationState() == 0 ? "激活申请" : "激活详情");
            setGone(R.id.tv_click_middle, true);
            setTextStyle((TextView) get(R.id.tv_click_middle), 1);
            get(R.id.tv_click_middle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerficationListBean bean = new VerficationListBean();
                    bean.setOrderId(orderDetailBean.getId());
                    bean.setProjectId(orderDetailBean.getEnrolmentId());
                    bean.setBusinessId(orderDetailBean.getBusinessId());
                    bean.fromPageType = 4;
                    VerficationOrderDetailsActivity.newInstance(getActivity(),bean);

                }
            });
        } else {
            setGone(R.id.tv_click_middle, false);
        }
    }

    /**
     * 课程订单信息 根据订单状态做出限制
     */
    private void setCourseOrderInfo(TrainCourseOrderDetailBean bean) {
        // Builds one row per title. The index picks the field: 0 course name and QR value, 1
        // activation code, 2 order number flagged as such, 3 creation time, 4 payment time, 5
        // student name, 6 and 7 parent name and phone. Any index above 7 gets a title only.
        mContactArray = getRes().getStringArray(R.array.course_order_info_list_pay);
        mContactList.clear();

        for (int i = 0; i < mContactArray.length; i++) {
            OrderPriceBean orderPriceBean = new OrderPriceBean();
            orderPriceBean.setTitle(mContactArray[i]);
             switch (i) {
                case 0:
                    orderPriceBean.setFromPage(1);
                    orderPriceBean.setOrderName(bean.getCoursesName());//课程信息
                    orderPriceBean.setValue(bean.getCoursesQrCode());
                    break;
                case 1:
                    orderPriceBean.setFromPage(1);
                    orderPriceBean.setValue(bean.getActivationCode());
                    break;
                case 2:
                    orderPriceBean.setValue(bean.getOrderNo());
                    orderPriceBean.isOrderNo = true;
                    break;
                case 3:
                    orderPriceBean.setValue(bean.getCreateTime());
                    break;
                case 4:
                    orderPriceBean.setValue(bean.getPaySuccessTime());
                    break;
                case 5:
                    orderPriceBean.setValue(bean.getStudentInfoDto().getStudentName());
                    break;
                case 6:
                    orderPriceBean.setValue(bean.getParentInfoDto().getParentName());
                    break;
                case 7:
                    orderPriceBean.setValue(bean.getParentInfoDto().getParentPhone());
                    break;
            }

            mContactList.add(orderPriceBean);
        }
        // Statuses 0, 5 and 3 drop the course and activation-code rows. Removing index 0 twice
        // works because the list shifts left after each removal.
        if (bean.getStatus() == 0 || bean.getStatus() == 5 || bean.getStatus() == 3 ) {
            mContactList.remove(0);
            mContactList.remove(0);
        }
        // After the two removals above, original row 4, the payment time, sits at index 2. With
        // rows 0 to 7, this leaves order number, creation time, student name, parent name and
        // phone.
        if (bean.getStatus() == 0 || bean.getStatus() == 5) {
            mContactList.remove(2);
        }
        view_order_price.setOrderInfo(mContactList);
    }


    /**
     * Type 0 gives the color_999999 text and grey outline, 1 gives color_there with the 81d8d0
     * outline, and 2 gives red; any other type leaves the view unchanged.
     */
    private void setTextStyle(TextView textView, int type) {
        switch (type) {
            case 0:
                textView.setTextColor(getRes().getColor(R.color.color_999999));
                textView.setBackground(getRes().getDrawable(R.drawable.redius_9a9a9a_line_13));
                break;
            case 1:
                textView.setTextColor(getRes().getColor(R.color.color_there));
                textView.setBackground(getRes().getDrawable(R.drawable.redius_81d8d0_line_13));
                break;
            case 2:
                textView.setTextColor(getRes().getColor(R.color.color_ff0000));
                textView.setBackground(getRes().getDrawable(R.drawable.redius_ff0000_line_13));
                break;
        }


    }
    public OrderDetailsPriceView getView_order_price() {
        return view_order_price;
    }

    /**
     * 抽奖截止时间
     * @param orderDetailBean
     */
    private void lotteryTipCountDownTime(TrainCourseOrderDetailBean orderDetailBean){
        // Stops any earlier lottery countdown so two timers never drive the same view.
        if (countDownTimerLottery != null) {
            countDownTimerLottery.cancel();
        }
        // prizeTime is taken as seconds and converted to ms before now is subtracted, so a prize
        // time 120 s ahead gives about 120000. If the deadline has passed, this method neither
        // shows the tip nor starts a timer.
        long time = Long.valueOf(orderDetailBean.getPrizeTime())*1000L-System.currentTimeMillis();
        if (time>0 ){
            setGone(R.id.rel_lottery_tip,true);
            tv_lottery_down_time.setType(5);
            countDownTimerLottery = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long l) {
                    tv_lottery_down_time.setCountDown(l);
                }

                @Override
                public void onFinish() {
                    // Hides the tip once the lottery deadline is reached.
                    countDownTimerLottery.cancel();
                    setGone(R.id.rel_lottery_tip,false);
                }
            }.start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_order_detail;
    }
}
