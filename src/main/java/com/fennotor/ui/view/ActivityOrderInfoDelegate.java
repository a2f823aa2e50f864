/*
 * Drives the order-detail screen for an activity order. setOrderInfoData takes one
 * ActivityOrderInfoBean and copies its money fields into an OrderPayInfoBean for the shared price
 * view. It then picks the status banner and bottom buttons from the order's status and type, and
 * builds the info rows. An unpaid order gets a payment countdown that switches the screen to the
 * cancelled layout when it runs out; an order with a prize gets a lottery countdown tip that
 * collapses on the first downward scroll. Express progress and the delivery address arrive
 * separately through updateExpressProgressInfo and updateAddressInfo, and both timers are kept in
 * fields so later calls can replace them and clear() can stop them.
 */
package com.fennotor.ui.view;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.ActivityOrderInfoBean;
import com.fennotor.bean.koi.KoiExpressProgressBean;
import com.fennotor.bean.order.OrderPayInfoBean;
import com.fennotor.bean.other.OrderPriceBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.SharePreUtil;
import com.fennotor.utils.other.TimeUtil;
import com.fennotor.utils.other.ValidateUtil;
import com.fennotor.view.widget.other.CountDownOrderView;
import com.fennotor.view.widget.other.OrderDetailsPriceView;
import com.fennotor.view.widget.webview.AutoLinkSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * View delegate for the activity order detail layout; the owning screen pushes data in through the
 * public setters and reads the price view back through getView_order_price.
 */
public class ActivityOrderInfoDelegate extends TitleDelegate {
    @BindView(R.id.tv_click_right)
    TextView tv_right;
    @BindView(R.id.tv_click_left)
    TextView tv_left;
    @BindView(R.id.view_order_price)
    OrderDetailsPriceView view_order_price;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.tv_order_count_down_time)
    CountDownOrderView mCountDownTime;
    /**
     * Payment countdown for unpaid orders; it is rebuilt each time a status-0 order is shown, and
     * the previous one is cancelled first.
     */
    private CountDownTimer countDownTimer;
    /**
     * Countdown until the lottery draw; lotteryTipCountDownTime cancels any earlier instance
     * before creating a new one.
     */
    private CountDownTimer countDownTimerLottery;
    /**
     * Never assigned, so installing it in place of the scroll listener removes that listener.
     */
    private NestedScrollView.OnScrollChangeListener cancleListener = null;

    @BindView(R.id.rel_lottery_tip)
    RelativeLayout rel_lottery_tip;
    @BindView(R.id.tv_lottery_title)
    TextView tv_lottery_title;
    @BindView(R.id.tv_lottery_down_time)
    CountDownOrderView tv_lottery_down_time;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_order_state_tip)
    TextView tv_order_state_tip;
    private String[] mContactArray;
    /**
     * Rows for the order info block; setOrderInfo clears and refills this list on every call, so
     * showing the same order twice does not duplicate rows.
     */
    private List<OrderPriceBean> mContactList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    public void initView() {
        // The status bar spacer has to be sized before any data arrives, so it is done once when
        // the view is set up.
        setStatusHeight();
    }

    @Override
    public void clear() {
        // The payment and lottery countdowns end with the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimerLottery != null) {
            countDownTimerLottery.cancel();
        }
        // The timers are cancelled before the base teardown so their ticks cannot update views
        // after the screen is gone.
        super.clear();
    }

    private void setStatusHeight() {
        // Gives the spacer view the height of the system status bar so the layout below starts
        // underneath it, then makes it visible and asks for a new layout pass so the height takes
        // effect.
        View view = get(R.id.status_bar);
        ViewGroup.LayoutParams layoutParaMeters = view.getLayoutParams();
        layoutParaMeters.height = AppUtils.getStatusHeight(getActivity());
        view.setLayoutParams(layoutParaMeters);
        view.setVisibility(View.VISIBLE);
        view.requestLayout();
    }

    private void initListener() {
        // The listener only reacts when scrollY grows, that is, when the content moves up as the
        // user scrolls down; upward scrolls leave the lottery tip expanded.
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    setLotteryClose();
                    if (tv_lottery_down_time != null) {
                        tv_lottery_down_time.updateOrderLotteryTextStyle();
                    }
                    // Swaps in the null cancleListener, so the collapse runs once per initListener
                    // call and further scrolling has no effect.
                    scroll.setOnScrollChangeListener(cancleListener);
                }
            }
        });
    }

    private void setLotteryClose() {
        // Fresh params are built, so the tip takes a fixed 120x50 dp box; the WRAP_CONTENT values
        // passed to the constructor are overwritten immediately, and no layout rules from the XML
        // are copied over.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = dipTopx(120);
        layoutParams.height = dipTopx(50);
        rel_lottery_tip.setLayoutParams(layoutParams);
        rel_lottery_tip.setBackground(getRes().getDrawable(R.mipmap.iv_order_lottery_tip_close_bg));
        tv_lottery_title.setText(getRes().getString(R.string.order_lottery_tip_enter));
        tv_lottery_title.setTextColor(getRes().getColor(R.color.color_333333));
        tv_lottery_title.setTypeface(Typeface.DEFAULT_BOLD);
        // In setGone, true shows a view and false hides it, as the tip show-and-dismiss pair in
        // setKoiOrderTip relies on; here the collapsed tip keeps only the iv_lottery_enter arrow.
        setGone(R.id.tv_lottery_enter, false);
        setGone(R.id.iv_lottery_enter, true);
        setGone(R.id.iv_lottery_enter_right, false);
    }

    private void setKoiOrderTip(ActivityOrderInfoBean orderInfo) {
        // The preference defaults to true, so the tip appears the first time a type-2 order in
        // status 1 is opened and is then switched off for good by the putBoolean below.
        boolean isShow = SharePreUtil.getBoolean(getActivity(), "KoiOrderFirstTip", true) && orderInfo.getType() == 2 && orderInfo.getStatus() == 1;
        if (isShow) {
            setGone(R.id.rel_tip_bg, true);
            get(R.id.rel_tip_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setGone(R.id.rel_tip_bg, false);
                }
            });
            SharePreUtil.putBoolean(getActivity(), "KoiOrderFirstTip", false);
        }
    }

    public void setOrderInfoData(ActivityOrderInfoBean orderBean) {
        // Sets the first guess for the bottom bar (shown only when isCourier is 1); most status
        // cases below show it again. A status-0 order whose close time has already passed keeps
        // this first guess.
        setGone(R.id.include_bottom, orderBean.getIsCourier() == 1 ? true : false);
        // The after-sale button gets its label and filled style but stays hidden in every path
        // through this method.
        setText(R.id.tv_click_service, "售后");
        setGone(R.id.tv_click_service, false);
        setTextStyle((TextView) get(R.id.tv_click_service), 2);

        setKoiOrderTip(orderBean);

        // The price view takes an OrderPayInfoBean, so the activity order's fields are copied
        // across one by one. getDeductibleMoeny feeds both setIntegralCoins and
        // setDeductibleMoeny.
        OrderPayInfoBean orderPayInfoBean = new OrderPayInfoBean();
        orderPayInfoBean.setPlatinumQrCode(orderBean.getPlatinumQrCode());
        orderPayInfoBean.setBusinessName(orderBean.getBusinessName());
        orderPayInfoBean.setOrderPicUrl(orderBean.getTotalUrl());
        orderPayInfoBean.setOrderTitle(orderBean.getAcvityName());
        orderPayInfoBean.setId(orderBean.getId());
        orderPayInfoBean.setOrderAddress(orderBean.getActivityAdd());
        orderPayInfoBean.setPatStatus(orderBean.getStatus());
        orderPayInfoBean.setMoney(orderBean.getMoney());//支付金额
        orderPayInfoBean.setOldMoney(orderBean.getOldMoney());//原价
        orderPayInfoBean.setCouponMoney(orderBean.getCouponMoney());//优惠券金额
        orderPayInfoBean.setIntegralCoins(orderBean.getDeductibleMoeny());//道具果冻抵扣的金额
        orderPayInfoBean.setRefoundDay(orderBean.getRefoundDay());

        orderPayInfoBean.setPackageName(orderBean.getPackName());//套餐名
        orderPayInfoBean.setType(orderBean.getType());//0线下1直播课2锦锂课
        orderPayInfoBean.setActivityOrderEnrolmentUserDtos(orderBean.getActivityOrderEnrolmentUserDtos());
        orderPayInfoBean.setCoursesRepurchaseTime(orderBean.getCoursesRepurchaseTime());
        orderPayInfoBean.setBusinessCoursesListDtos(orderBean.getBusinessCoursesListDtos());
        orderPayInfoBean.setExpertMoney(orderBean.getExpertMoney());
        orderPayInfoBean.setUserIdentity(orderBean.getUserIdentity());//0普通用户2机构1专家
        orderPayInfoBean.setDeductibleMoeny(orderBean.getDeductibleMoeny());//果冻抵扣
        orderPayInfoBean.setPartnerReductionMoney(orderBean.getPartnerReductionMoney());//专家邀请券抵扣金额
        orderPayInfoBean.setFreightPrice(orderBean.getFreightPrice());//运费
        orderPayInfoBean.setCommissionInfo(orderBean.getCommissionInfo());
        orderPayInfoBean.setCommissionInfoHidden(orderBean.getCommissionInfoHidden());
        orderPayInfoBean.setRiceGameIntegral(orderBean.getRiceGameIntegral());//麦麽果冻抵扣金额
        orderPayInfoBean.setRoyaltyRatioInfo(orderBean.getRoyaltyRatioInfo());//分润比例
        // The scroll container is passed along with the bean, and setOrderInfo later fills the
        // same view's info rows.
        view_order_price.setPriceData(2, orderPayInfoBean, scroll);
        // Only statuses 0, 1, 2, 3, 5 and 8 have a branch; any other status leaves the banner and
        // buttons as earlier calls left them, and only the state text and info rows below are
        // refreshed.
        switch (orderBean.getStatus()) {
            case 0:
                get(R.id.rel_top_status).setBackgroundColor(getRes().getColor(R.color.white));
                get(R.id.iv_logo).setBackgroundResource(R.mipmap.iv_order_details_top_status_tip);
                // Cancels a countdown left over from an earlier call so two timers never drive the
                // same view.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                mCountDownTime.setType(0);
                // closeTime may use dots as date separators; every dot becomes a dash so it
                // matches the yyyy-MM-dd HH:mm:ss pattern. For example, a close time 90 seconds
                // ahead gives diffTime 90000, so the timer ticks about 90 times at one-second
                // steps.
                long diffTime = TimeUtil.covertToLong("yyyy-MM-dd HH:mm:ss", orderBean.getCloseTime().replace(".", "-")) - System.currentTimeMillis();
                // If the close time has already passed, no timer starts and no pay or cancel
                // buttons are set up here.
                if (diffTime > 0) {
                    setGone(R.id.tv_order_state_tip, false);
                    setGone(R.id.lay_count_time, true);
                    setGone(R.id.include_bottom, true);
                    setText(R.id.tv_click_left, "取消订单");
                    setText(R.id.tv_click_right, "付款");
                    setGone(R.id.tv_click_left, true);
                    setGone(R.id.tv_click_right, true);
                    setTextStyle(tv_left, 0);
                    setTextStyle(tv_right, 2);
                    // Each tick passes the remaining milliseconds to the countdown view, which
                    // does its own formatting.
                    countDownTimer = new CountDownTimer(diffTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mCountDownTime.setCountDown(millisUntilFinished);
                        }

                        @Override
                        public void onFinish() {
                            mCountDownTime.setEndCountDown();
                            tv_order_state.setText("已取消");
                            setGone(R.id.tv_order_state_tip, true);
                            setGone(R.id.lay_count_time, false);
                            tv_order_state_tip.setText("您的订单已取消");
                            setGone(R.id.rel_bottom, true);
                            setText(R.id.tv_click_right, "删除订单");
                            setGone(R.id.tv_click_left, false);
                            setGone(R.id.tv_click_right, true);
                            setTextStyle(tv_right, 1);
                            orderBean.setStatus(5);
                        }
                    }.start();
                }
                break;
            // Statuses 1 and 8 share the paid layout.
            case 1:
            case 8:
                get(R.id.rel_top_status).setBackgroundColor(getRes().getColor(R.color.white));
                get(R.id.iv_logo).setBackgroundResource(R.mipmap.iv_order_details_top_status_tip_01);
                setGone(R.id.tv_order_state_tip, true);
                setGone(R.id.lay_count_time, false);
                // Type 0 orders show the server's own status text; other types build a paid
                // message and add the validity period only when activityTimeString is non-empty.
                if (orderBean.getType() == 0) {
                    tv_order_state_tip.setText(orderBean.getShowInfoText());
                } else {
                    String eString = TextUtils.isEmpty(orderBean.getActivityTimeString())
                            ? "您的订单已支付"
                            : "您的订单已支付，有效期" + orderBean.getActivityTimeString();
                    tv_order_state_tip.setText(eString);
                }

                setGone(R.id.include_bottom, true);
                // Type 0 shows a rebook button only when isAgainEnrolment is true. Type 2 shows
                // the package row and sets the view-package label while hiding the button. Type 1
                // changes neither button here.
                if (orderBean.getType() == 0) {
                    setGone(R.id.tv_click_right, orderBean.isAgainEnrolment());
                    setText(R.id.tv_click_right, "重新预约");
                    setTextStyle(tv_right, 0);
                } else if (orderBean.getType() == 2) {
                    setGone(R.id.tv_set_meal, true);
                    setGone(R.id.tv_click_right, false);
                    setText(R.id.tv_click_right, "查看套餐");
                    setTextStyle(tv_right, 1);
                }
                break;
            // Status 2 uses the same banner and tip text as the paid case, but labels the buttons
            // by isScore: 0 gives the review label, 1 the find-similar label.
            case 2:
                get(R.id.rel_top_status).setBackgroundColor(getRes().getColor(R.color.white));
                get(R.id.iv_logo).setBackgroundResource(R.mipmap.iv_order_details_top_status_tip_01);
                setGone(R.id.tv_order_state_tip, true);
                setGone(R.id.lay_count_time, false);
                if (orderBean.getType() == 0) {
                    tv_order_state_tip.setText(orderBean.getShowInfoText());
                } else {
                    String eString = TextUtils.isEmpty(orderBean.getActivityTimeString())
                            ? "您的订单已支付"
                            : "您的订单已支付，有效期" + orderBean.getActivityTimeString();
                    tv_order_state_tip.setText(eString);
                }

                setGone(R.id.include_bottom, true);
                if (orderBean.getType() == 0) {
                    if (orderBean.getIsScore() == 0) {
                        setGone(R.id.tv_click_right, false);
                        setText(R.id.tv_click_right, "评价");
                    } else if (orderBean.getIsScore() == 1) {
                        setGone(R.id.tv_click_right, false);
                        setText(R.id.tv_click_right, "找相似");
                    }
                    setTextStyle(tv_right, 1);
                } else if (orderBean.getType() == 2) {
                    setGone(R.id.tv_set_meal, true);
                    setGone(R.id.tv_click_right, false);
                    if (orderBean.getIsScore() == 0) {
                        setGone(R.id.tv_click_left, false);
                        setText(R.id.tv_click_left, "评价");
                    } else if (orderBean.getIsScore() == 1) {
                        setGone(R.id.tv_click_left, false);
                        setText(R.id.tv_click_left, "找相似");
                    }
                    setText(R.id.tv_click_right, "查看套餐");
                    setTextStyle(tv_left, 0);
                    setTextStyle(tv_right, 1);
                }
                break;
            // Status 3 shows the refund-arrived tip with only a delete button on the left, styled
            // as the outline variant.
            case 3:
                get(R.id.rel_top_status).setBackgroundColor(getRes().getColor(R.color.white));
                get(R.id.iv_logo).setBackgroundResource(R.mipmap.iv_order_details_top_status_tip_01);
                setGone(R.id.include_bottom, true);
                setGone(R.id.tv_order_state_tip, true);
                setGone(R.id.lay_count_time, false);
                tv_order_state_tip.setText("您的申请退款已到账");
                setText(R.id.tv_click_left, "删除订单");
                setGone(R.id.tv_click_left, true);
                setGone(R.id.tv_click_right, false);
                setTextStyle(tv_left, 1);
                break;
            // Status 5 is the cancelled layout, reached directly from the server or after the
            // status-0 timer finishes on an earlier display.
            case 5:
                get(R.id.rel_top_status).setBackgroundColor(getRes().getColor(R.color.white));
                get(R.id.iv_logo).setBackgroundResource(R.mipmap.iv_order_details_top_status_tip_01);
                setGone(R.id.include_bottom, true);
                setGone(R.id.tv_order_state_tip, true);
                setGone(R.id.lay_count_time, false);
                tv_order_state_tip.setText("您的订单已取消");
                setText(R.id.tv_click_left, "删除订单");
                setGone(R.id.tv_click_left, true);
                setGone(R.id.tv_click_right, false);
                setTextStyle(tv_left, 1);
                break;

        }
        // The state title always comes from getShowInfo, whichever status branch ran.
        tv_order_state.setText(orderBean.getShowInfo());
        setOrderInfo(orderBean);
        // A prizeId of -1 marks an order without a lottery; any other value enables the collapsing
        // tip and its countdown.
        if (orderBean.getPrizeId() != -1) {
            initListener();
            lotteryTipCountDownTime(orderBean);
        }

        // Flag type 1 hides the promotion banner. Types 2 and 3 show it only when topBannerInfo
        // has text and restyle it in red with a red more-arrow. Any other value leaves the banner
        // as the layout defines it.
        switch (orderBean.getFlagType()) {
            case 1://0无推广，1首转单，2锦鲤，3差旅
                setGone(R.id.rel_xzd_tip, false);
                break;
            case 2:
            case 3:
                setGone(R.id.rel_xzd_tip, !TextUtils.isEmpty(orderBean.getTopBannerInfo()));
                get(R.id.iv_flag_logo).setBackgroundResource(R.mipmap.iv_prive_down_order_share_flag);
                get(R.id.rel_xzd_tip).setBackgroundColor(getRes().getColor(R.color.color_FB3C4C_10));
                ((TextView) get(R.id.tv_xzd_info)).setTextColor(getRes().getColor(R.color.color_FB3C4C));
                ((TextView) get(R.id.tv_more)).setTextColor(getRes().getColor(R.color.color_FB3C4C));
                Drawable right = getRes().getResources().getDrawable(R.mipmap.iv_prive_down_order_more_red);
                // 这一步必须要做,否则不会显示.
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                ((TextView) get(R.id.tv_more)).setCompoundDrawables(null, null, right, null);
                break;
        }
        ((TextView) get(R.id.tv_xzd_info)).setText(AppUtils.fillColor(getActivity(), orderBean.getTopBannerInfo(), orderBean.getMoney(), R.color.color_FF3636));
        // The package row shows only for statuses 1 and 2, which matches the type-2 branches above
        // that show it.
        setGone(R.id.tv_set_meal, orderBean.getStatus() == 1 || orderBean.getStatus() == 2 ? true : false);
    }

    public void updateExpressProgressInfo(KoiExpressProgressBean expressBean) {
        // A null expState is treated as no express data, and the whole section is left as it was;
        // a non-numeric value would make parseInt throw.
        if (expressBean.getExpState() == null) {
            return;
        }
        int expState = Integer.parseInt(expressBean.getExpState());
        // States 1 to 5 each show the express block with their own icon; any other number leaves
        // it unchanged.
        switch (expState) {
            case 1://待发货
                setGone(R.id.rel_express, true);
                setGone(R.id.iv_arrow, false);
                setText(R.id.tv_title_02, "物流状态：待发货");
                get(R.id.iv_express_logo).setBackgroundResource(R.mipmap.iv_koi_order_details_wl);
                break;
            case 2://快递单号
                setGone(R.id.rel_express, true);
                // Only the tracking-number state shows the arrow, the one case with progress
                // detail to open.
                setGone(R.id.iv_arrow, true);
                String statusStr = "";
                // deliverystatus values 0 to 6 map to a courier stage; an empty or unknown value
                // leaves statusStr empty, so the title ends right after its prefix.
                if (!TextUtils.isEmpty(expressBean.getDeliverystatus())) {
                    switch (Integer.valueOf(expressBean.getDeliverystatus())) {
                        case 0:
                            statusStr = "快递收件(揽件)";
                            break;
                        case 1:
                            statusStr = "在途中";
                            break;
                        case 2:
                            statusStr = "正在派件";
                            break;
                        case 3:
                            statusStr = "已签收";
                            break;
                        case 4:
                            statusStr = "派送失败";
                            break;
                        case 5:
                            statusStr = "疑难件";
                            break;
                        case 6:
                            statusStr = "退件签收";
                            break;
                    }
                }
                setText(R.id.tv_title_02, "物流状态：" + statusStr);
                get(R.id.iv_express_logo).setBackgroundResource(R.mipmap.iv_koi_order_details_wl);
                break;
            case 3://上门提货
                setGone(R.id.rel_express, true);
                setGone(R.id.iv_arrow, false);
                setText(R.id.tv_title_02, "物流状态：上门提货");
                get(R.id.iv_express_logo).setBackgroundResource(R.mipmap.iv_koi_order_details_smth);
                break;
            case 4://短信发送
                setGone(R.id.rel_express, true);
                setGone(R.id.iv_arrow, false);
                setText(R.id.tv_title_02, "物流状态：短信发送 （请查看短信）");
                get(R.id.iv_express_logo).setBackgroundResource(R.mipmap.iv_koi_order_details_dxfs);
                break;
            case 5://其他
                // For other delivery methods, the free text from getElsewhere is shown with its
                // links made tappable and capped at three lines with a trailing ellipsis.
                setGone(R.id.rel_express, true);
                setGone(R.id.iv_arrow, false);
                ((TextView) get(R.id.tv_title_02)).setEllipsize(TextUtils.TruncateAt.END);
                ((TextView) get(R.id.tv_title_02)).setMaxLines(3);
                getClickableSpan((TextView) get(R.id.tv_title_02), expressBean.getElsewhere());
                get(R.id.iv_express_logo).setBackgroundResource(R.mipmap.iv_koi_order_details_wl_details);
                break;
        }
    }

    public void updateAddressInfo(KoiExpressProgressBean expressBean) {
        // The address block is shown only when the express bean carries an address, and its three
        // text fields are filled only in that case.
        setGone(R.id.rel_address, expressBean.getActivityAddressExpressDto() != null);
        if (expressBean.getActivityAddressExpressDto() != null) {
            setText(R.id.tv_address_name, expressBean.getActivityAddressExpressDto().getAddressUserName());
            setText(R.id.tv_address_phone, expressBean.getActivityAddressExpressDto().getAddressUserPhone());
            setText(R.id.tv_address_details, expressBean.getActivityAddressExpressDto().getAddressName());
        }
    }

    private void setOrderInfo(ActivityOrderInfoBean orderBean) {
        // Rows are rebuilt in a fixed order: order number, creation time and package, then
        // validity and ID card only when present, and the details row always last.
        mContactList.clear();
        OrderPriceBean orderPriceBean = new OrderPriceBean();
        orderPriceBean.setTitle("订单编号：");
        orderPriceBean.setValue(orderBean.getOrderNo());
        // Marks this row as the order number so the price view can handle it apart from plain
        // title-value rows.
        orderPriceBean.isOrderNo = true;
        mContactList.add(orderPriceBean);

        OrderPriceBean orderPriceBean02 = new OrderPriceBean();
        orderPriceBean02.setTitle("下单时间：");
        orderPriceBean02.setValue(orderBean.getCreateTime());
        mContactList.add(orderPriceBean02);

        OrderPriceBean orderPriceBean03 = new OrderPriceBean();
        orderPriceBean03.setTitle("购买套餐：");
        orderPriceBean03.setValue(orderBean.getPackName());
        mContactList.add(orderPriceBean03);

        if (!TextUtils.isEmpty(orderBean.getActivityTimeString())) {
            OrderPriceBean orderPriceBean05 = new OrderPriceBean();
            orderPriceBean05.setTitle("有效时间：");
            orderPriceBean05.setValue(orderBean.getActivityTimeString());
            mContactList.add(orderPriceBean05);
        }

        OrderPriceBean orderPriceBean06 = new OrderPriceBean();
        orderPriceBean06.setTitle("联  系  人：");
        orderPriceBean06.setValue(orderBean.getParentName());
        mContactList.add(orderPriceBean06);

        OrderPriceBean orderPriceBean07 = new OrderPriceBean();
        orderPriceBean07.setTitle("联系方式：");
        orderPriceBean07.setValue(orderBean.getParentPhone());
        mContactList.add(orderPriceBean07);

        if (!TextUtils.isEmpty(orderBean.getIdCard())) {
            OrderPriceBean orderPriceBean08 = new OrderPriceBean();
            orderPriceBean08.setTitle("身  份  证：");
            orderPriceBean08.setValue(orderBean.getIdCard());
            mContactList.add(orderPriceBean08);
        }

        OrderPriceBean orderPriceBean04 = new OrderPriceBean();
        orderPriceBean04.setTitle("购买详情");
        // The final row has no value. It carries an arrow, type 1 and the activity detail so the
        // price view can open the purchase details from it.
        orderPriceBean04.isArrow = true;
        orderPriceBean04.type = 1;
        orderPriceBean04.activityDetail = orderBean.getActivityDetail();
        mContactList.add(orderPriceBean04);
        // Hands over the same list instance that the next call will clear and refill.
        view_order_price.setOrderInfo(mContactList);
    }

    /**
     * Button styles: 0 is grey text on a light outline, 1 is orange text on an orange rounded
     * outline, 2 is white text on a filled red background; any other type leaves the view
     * untouched.
     */
    private void setTextStyle(TextView view, int type) {
        switch (type) {
            case 0:
                view.setTextColor(getRes().getColor(R.color.color_999999));
                view.setBackground(getRes().getDrawable(R.drawable.bg_dcdcdc_line01));
                break;
            case 1:
                view.setTextColor(getRes().getColor(R.color.color_FE6747));
                view.setBackground(getRes().getDrawable(R.drawable.bg_fe6747_line_1_radius_15));
                break;
            case 2:
                view.setTextColor(getRes().getColor(R.color.color_FFFFFF));
                view.setBackground(getRes().getDrawable(R.drawable.bg_ff3636_13));
                break;
        }

    }

    private void lotteryTipCountDownTime(ActivityOrderInfoBean orderBean) {
        if (countDownTimerLottery != null) {
            countDownTimerLottery.cancel();
        }
        // prizeTime holds epoch seconds as a decimal string, scaled to milliseconds. For example,
        // a draw 60 seconds from now gives diffTime of about 60000; a draw already past shows no
        // tip at all.
        long diffTime = Long.valueOf(orderBean.getPrizeTime()) * 1000 - System.currentTimeMillis();
        if (diffTime > 0) {
            setGone(R.id.rel_lottery_tip, true);
            tv_lottery_down_time.setType(5);
            countDownTimerLottery = new CountDownTimer(diffTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_lottery_down_time.setCountDown(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Once the draw time is reached the tip is hidden, whether it was still
                    // expanded or already collapsed by scrolling.
                    countDownTimerLottery.cancel();
                    setGone(R.id.rel_lottery_tip, false);
                }
            }.start();
        }
    }

    private void getClickableSpan(TextView mTextView, String string) {
        // Without any URLs the text is set plainly; with URLs, each one gets a clickable span.
        List<String> urlItemList = ValidateUtil.findUrlByStr(string);
        if (urlItemList.size() > 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
            for (int i = 0; i < urlItemList.size(); i++) {
                setLinkClickable(spannableString, string, urlItemList.get(i));
            }
            mTextView.setText(spannableString);
            // LinkMovementMethod is what sends taps on the text to its clickable spans; without it
            // the AutoLinkSpan would not receive clicks.
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mTextView.setHighlightColor(getRes().getColor(R.color.color_FE6747));
        } else {
            mTextView.setText(string);
        }
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final String string, final String urlItem) {
        // The span covers the first occurrence of urlItem in the original string, from its start
        // index up to start plus its length.
        int start = string.indexOf(urlItem);
        int end = start + urlItem.length();
        clickableHtmlBuilder.setSpan(new AutoLinkSpan(getActivity(), urlItem), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Gives the owning screen direct access to the price view that this delegate fills.
     */
    public OrderDetailsPriceView getView_order_price() {
        return view_order_price;
    }
}
