/*
 * Renders the price, status and extras section of an order-detail screen from one
 * OrderPayInfoBean. setPriceData is the entry point: it first fills normalList and moreList
 * through getPriceData, then binds the expandable breakdown list, header, refund status, enrolled
 * members, course gift, exchange courses with a countdown, and a QR code. The arrow row toggles
 * the breakdown list and scrolls the host NestedScrollView to the bottom when opening.
 * setOrderInfo fills a separate info list on its own. Clicks on the order header go to an optional
 * listener, and detaching from the window cancels any running countdown.
 */
package com.fennotor.view.widget.other;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.activity.OrderDetailsListAdapter;
import com.fennotor.adapter.koi.OneYuanExchangeAdapter;
import com.fennotor.adapter.my.MemberAdapter;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.koi.OneYuanExchangeBean;
import com.fennotor.bean.order.OrderPayInfoBean;
import com.fennotor.bean.other.OrderPriceBean;
import com.fennotor.ui.activity.koi.OneYuanExchangeActivity;
import com.fennotor.ui.activity.mine.MyRedPacketActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.ui.dialog.ShopActivationCouponDialog;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.view.BaseFrameLayout;
import com.fennotor.view.widget.activity.ActivityColumnView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsPriceView extends BaseFrameLayout implements View.OnClickListener {
    /**
     * Breakdown rows for every business type; rebuilt from scratch on each getPriceData call.
     */
    private List<OrderPriceBean> normalList;

    /**
     * Extra breakdown rows filled only when businessType is 2 and the order type is 2; otherwise
     * stays empty.
     */
    private List<OrderPriceBean> moreList;

    private OrderDetailsListAdapter moreInfoAdapter;
    /**
     * Expanded state of the breakdown list; starts false to match the down arrow set in
     * setPriceData and flips on each click.
     */
    private boolean isOpenFlag;
    /**
     * Host scroll container passed into setPriceData; may be null, in which case opening the list
     * simply does not scroll.
     */
    private NestedScrollView scrollView;
    /**
     * Only created when the exchange section has time left; kept so onDetachedFromWindow can
     * cancel it.
     */
    private CountDownTimer countDownTimer = null;
    /**
     * Optional receiver for clicks on the order header; null means those clicks are ignored.
     */
    private orderDetailsPriceListener listener;

    public OrderDetailsPriceView(@NonNull Context context) {
        // Delegates to the attribute constructor so all three constructors run the same super
        // call.
        this(context, null);
    }

    public OrderDetailsPriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailsPriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        // Inflates the section layout with this view as its parent, creating the child ids that
        // get(...) looks up later.
        inflate(getContext(), R.layout.lay_order_price_details, this);
    }

    /**
     * Must run before the breakdown toggle does anything useful, since the list adapter and its
     * data are created here. The flag "businessType 2 and type 2" recurs below and switches on the
     * special-offer variant: the moreList breakdown and the old price as the total.
     */
    public void setPriceData(int businessType, OrderPayInfoBean orderPayInfoBean, NestedScrollView scrollView) {
        this.scrollView = scrollView;
        getPriceData(businessType, orderPayInfoBean);

        RecyclerView orderMoreList = get(R.id.rv_order_more);
        // Adapter mode 3 is used for the breakdown rows, as opposed to mode 2 in setOrderInfo.
        moreInfoAdapter = new OrderDetailsListAdapter(3);
        orderMoreList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderMoreList.setAdapter(moreInfoAdapter);
        if (businessType == 2 && orderPayInfoBean.getType() == 2) {
            moreInfoAdapter.replaceData(moreList);
        } else {
            moreInfoAdapter.replaceData(normalList);
        }
        get(R.id.iv_arrow_up_down).setBackgroundResource(R.mipmap.iv_daren_fans_arrow_down);
        setPayInfoUpOrDownListener();

        setOrderPayStatus(businessType, orderPayInfoBean);
        // For the special-offer variant the headline total is getOldMoney; every other case shows
        // getMoney.
        setText(R.id.tv_total_price, (businessType == 2 && orderPayInfoBean.getType() == 2) ? orderPayInfoBean.getOldMoney() : orderPayInfoBean.getMoney());
        setText(R.id.tv_title, orderPayInfoBean.getOrderTitle());
        // Type 0 orders show an address line; any other type shows the package name instead.
        setText(R.id.tv_address, orderPayInfoBean.getType() == 0 ? ("地址：" + orderPayInfoBean.getOrderAddress()) : ("套餐：" + orderPayInfoBean.getPackageName()));
        LoaderManager.getLoader()
                .RoundedCornersTransformation(orderPayInfoBean.getOrderPicUrl(),
                        get(R.id.iv_pic),
                        new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),
                        DisplayUtil.dip2px(getContext(), 4));
        get(R.id.rel_order_info).setOnClickListener(this);

        setText(R.id.tv_order_pay, "付款金额:¥" + orderPayInfoBean.getMoney());
        // The flag passed is true only when commission text exists and the hidden marker equals
        // "0"; a null or empty marker counts as not "0".
        setGone(R.id.tv_commission, !TextUtils.isEmpty(orderPayInfoBean.getCommissionInfo())
                && !TextUtils.isEmpty(orderPayInfoBean.getCommissionInfoHidden())
                && orderPayInfoBean.getCommissionInfoHidden().equals("0"));
        setText(R.id.tv_commission, "佣金:" + orderPayInfoBean.getCommissionInfo());

        //报名人员列表
        if (businessType == 2 && orderPayInfoBean.getType() == 2) {
            // A null or empty enrolment list leaves the member section untouched.
            if (orderPayInfoBean.getActivityOrderEnrolmentUserDtos() != null && orderPayInfoBean.getActivityOrderEnrolmentUserDtos().size() > 0) {
                for (MemberBean member : orderPayInfoBean.getActivityOrderEnrolmentUserDtos()) {
                    // Copies the enrolment fields (userId, userName, card, userType) into the id,
                    // name, idCard and type fields of the same beans before handing them to
                    // MemberAdapter.
                    member.setId(member.getUserId());
                    member.setName(member.getUserName());
                    member.setIdCard(member.getCard());
                    member.setType(member.getUserType());
                }
                setGone(R.id.lay_member_list, true);
                RecyclerView memberList = get(R.id.recycle_member_list);
                memberList.setLayoutManager(new LinearLayoutManager(getContext()));
                MemberAdapter mAdapter = new MemberAdapter(false);
                memberList.setAdapter(mAdapter);
                mAdapter.replaceData(orderPayInfoBean.getActivityOrderEnrolmentUserDtos());
            }
        }

        //课程赠品
        if (businessType == 1) {
            ActivityColumnView view = get(R.id.av_course_activation);
            // Pay status 0 or 5 hides the gift row, 3 shows a fixed refunded label, and every
            // other status shows the gift only when a shop coupon is attached.
            switch (orderPayInfoBean.getPayStatus()) {
                case 0:
                case 5:
                    setGone(R.id.lay_activation, false);
                    break;
                case 3:
                    setGone(R.id.lay_activation, true);
                    view.setLable("课程已退款");
                    view.setMore("退款后礼品失效");
                    view.setGoMoreArrow(true);
                    break;
                default:
                    if (orderPayInfoBean.getShopCouponBean() == null) {
                        setGone(R.id.lay_activation, false);
                    } else {
                        setGone(R.id.lay_activation, true);
                        view.setLable(orderPayInfoBean.getGiftStateName());
                        if (!TextUtils.isEmpty(orderPayInfoBean.getGiftName())) {
                            view.setMore(orderPayInfoBean.getGiftName());
                        }
                        view.setColumnClickListener(new ActivityColumnView.OnColumnClickListener() {
                            @Override
                            public void onMoreClickListener() {
                                // A used gift (getUsed() == 1) opens the red packet page;
                                // otherwise the coupon dialog shows the attached coupon.
                                if (orderPayInfoBean.getUsed() == 1) {
                                    MyRedPacketActivity.newInstance(getContext());
                                } else {
                                    new ShopActivationCouponDialog(getContext(), orderPayInfoBean.getShopCouponBean()).show();
                                }
                            }
                        });
                    }
                    break;
            }
        }

        //一元兑换课程
        if (businessType == 2) {
            RecyclerView exchangeList = get(R.id.rv_exchange);
            if (orderPayInfoBean.getBusinessCoursesListDtos() != null && orderPayInfoBean.getBusinessCoursesListDtos().size() > 0) {
                List<OneYuanExchangeBean> oneList = new ArrayList<>();
                // Only the first three courses are listed inline; for example 5 courses give
                // oneList items 0, 1 and 2, while the "more" link passes the full list.
                if (orderPayInfoBean.getBusinessCoursesListDtos().size() > 3) {
                    oneList.add(orderPayInfoBean.getBusinessCoursesListDtos().get(0));
                    oneList.add(orderPayInfoBean.getBusinessCoursesListDtos().get(1));
                    oneList.add(orderPayInfoBean.getBusinessCoursesListDtos().get(2));
                } else {
                    oneList.addAll(orderPayInfoBean.getBusinessCoursesListDtos());
                }
                CountDownOrderView exchange_count_down = get(R.id.exchange_count_down);
                setGone(R.id.lay_course_exchange, true);
                exchange_count_down.setType(1);
                //倒计时
                long nowSeconds = System.currentTimeMillis() / 1000;
                // getCoursesRepurchaseTime is compared against the current epoch time in seconds;
                // e.g. a deadline 90 s ahead gives leftSeconds 90 and a 90000 ms timer ticking
                // every 1000 ms.
                long leftSeconds = orderPayInfoBean.getCoursesRepurchaseTime() - nowSeconds;
                long leftTime = leftSeconds * 1000;
                // With no time left no timer starts, but the exchange section stays visible.
                if (leftTime > 0) {
                    countDownTimer = new CountDownTimer(leftTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            exchange_count_down.setCountDown(millisUntilFinished);
                        }

                        @Override
                        public void onFinish() {
                            exchange_count_down.setEndCountDown();
                            // When the countdown ends, the countdown view is marked ended and the
                            // whole exchange section is hidden.
                            setGone(R.id.lay_course_exchange, false);
                        }
                    }.start();

                }
                exchangeList.setLayoutManager(new LinearLayoutManager(getContext()));
                OneYuanExchangeAdapter exchangeAdapter = new OneYuanExchangeAdapter();
                exchangeList.setAdapter(exchangeAdapter);
                exchangeAdapter.replaceData(oneList);
                get(R.id.tv_exchange_more).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires getBusinessCoursesListDtos to actually return an
                        // ArrayList, or a ClassCastException is thrown here.
                        OneYuanExchangeActivity.newInstance(getContext(), (ArrayList<OneYuanExchangeBean>) orderPayInfoBean.getBusinessCoursesListDtos(),orderPayInfoBean.getId());
                    }
                });
                exchangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes oneList, which matches the adapter's data because
                        // both come from the same list.
                        TrainCourseDetailActivity.newInstance(getContext(), oneList.get(position).getId(),orderPayInfoBean.getId());
                    }
                });
            } else {
                setGone(R.id.lay_course_exchange, false);
            }
        }

        // The QR block is shown only when a QR url is present; the image load below runs either
        // way.
        setGone(R.id.lay_platinum_code, !TextUtils.isEmpty(orderPayInfoBean.getPlatinumQrCode()));
        LoaderManager.getLoader().loadNet(get(R.id.iv_platinum_code), orderPayInfoBean.getPlatinumQrCode(), new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg));
        get(R.id.iv_platinum_code).setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the QR image downloads it through DownloadSaveImg; returning false
                // leaves the long click unconsumed.
                DownloadSaveImg.getInstance().donwloadImgToLocal(getContext(), orderPayInfoBean.getPlatinumQrCode(), new DownloadSaveImg.downImageListener() {
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFinish(String target) {
                    }
                });
                return false;
            }
        });

    }

    /**
     * Builds the first row from getOldMoney, titled by business type: 1 is course, 2 is activity
     * for type 0 or special offer for type 2, and anything else is match. For businessType 2 with
     * any other type no first row is added. The red packet and order total rows always follow,
     * e.g. businessType 1 gives [course price, red packet, total].
     */
    private void getPriceData(int businessType, OrderPayInfoBean orderPayInfoBean) {
        normalList = new ArrayList<>();
        moreList = new ArrayList<>();
        OrderPriceBean week = new OrderPriceBean();
        if (businessType == 1) {
            week.setTitle("课程价格");
            week.setPrice(orderPayInfoBean.getOldMoney());
            normalList.add(week);
        } else if (businessType == 2) {
            if (orderPayInfoBean.getType() == 0) {
                week.setTitle("活动价格");
                week.setPrice(orderPayInfoBean.getOldMoney());
                normalList.add(week);
            } else if (orderPayInfoBean.getType() == 2) {
                week.setTitle("特惠价格");
                week.setPrice(orderPayInfoBean.getOldMoney());
                normalList.add(week);
            }
        } else {
            week.setTitle("比赛价格");
            week.setPrice(orderPayInfoBean.getOldMoney());
            normalList.add(week);
        }
        OrderPriceBean redPack = new OrderPriceBean();
        redPack.setTitle("红包金额");
        redPack.setPrice(orderPayInfoBean.getCouponMoney());
        OrderPriceBean integralCoins = new OrderPriceBean();
        integralCoins.setTitle("平台抵扣");
        integralCoins.setPrice(orderPayInfoBean.getIntegralCoins());
        OrderPriceBean orderTotal = new OrderPriceBean();
        orderTotal.setTitle("订单总额");
        orderTotal.setPrice(orderPayInfoBean.getMoney());
        normalList.add(redPack);
        normalList.add(orderTotal);
        // The special-offer rows are appended only to moreList, which setPriceData shows instead
        // of normalList in that case.
        if (businessType == 2 && orderPayInfoBean.getType() == 2) {
            OrderPriceBean fright = new OrderPriceBean();
            fright.setTitle("运费：¥");
            fright.setPrice(orderPayInfoBean.getFreightPrice());
            moreList.add(fright);

            OrderPriceBean redPackFree = new OrderPriceBean();
            redPackFree.setTitle("红包减免金额：¥");
            redPackFree.setPrice(orderPayInfoBean.getCouponMoney());
            moreList.add(redPackFree);

            // The reduction string is parsed with Double.valueOf, so a non-numeric value throws
            // NumberFormatException; "0" or a negative value skips the row.
            if (!TextUtils.isEmpty(orderPayInfoBean.getPartnerReductionMoney()) && Double.valueOf(orderPayInfoBean.getPartnerReductionMoney()) > 0) {
                OrderPriceBean firstBuyFree = new OrderPriceBean();
                firstBuyFree.setTitle("自购减免金额：¥");
                firstBuyFree.setPrice(orderPayInfoBean.getPartnerReductionMoney());
                moreList.add(firstBuyFree);
            }

            if (!TextUtils.isEmpty(orderPayInfoBean.getRiceGameIntegral())) {
                OrderPriceBean attainmentKnowledge = new OrderPriceBean();
                attainmentKnowledge.setTitle("可获得行知稻：");
                attainmentKnowledge.setPrice(orderPayInfoBean.getRiceGameIntegral());
                // This row alone is flagged with an arrow and type 0 for the adapter.
                attainmentKnowledge.isArrow = true;
                attainmentKnowledge.type = 0;
                moreList.add(attainmentKnowledge);
            }
            if (!TextUtils.isEmpty(orderPayInfoBean.getRoyaltyRatioInfo())) {
                OrderPriceBean smallCommission = new OrderPriceBean();
                smallCommission.setTitle("小转大的佣金发放：");
                smallCommission.setPrice(orderPayInfoBean.getRoyaltyRatioInfo());
                moreList.add(smallCommission);
            }
        }
    }

    /**
     * Registers the tap on the "more" row that expands and collapses the breakdown list.
     */
    private void setPayInfoUpOrDownListener() {
        get(R.id.lay_order_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOpenFlag = !isOpenFlag;
                get(R.id.iv_arrow_up_down).setBackgroundResource(isOpenFlag ? R.mipmap.iv_daren_fans_arrow_up : R.mipmap.iv_daren_fans_arrow_down);
                // The flag passed is isOpenFlag, so the list follows the expanded state and the
                // arrow drawable swaps in step.
                setGone(R.id.rv_order_more, isOpenFlag);
                if (isOpenFlag && scrollView != null){
                    // Posting defers the scroll until after the newly shown list is laid out, so
                    // fullScroll(FOCUS_DOWN) reaches its true bottom.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
    }

    /**
     * Only business types 1 and 2 get a status button, read from getPatStatus. Statuses 3, 4, 6
     * and 7 show a red "refund details" style. Status 1 offers a refund, and any other status
     * leaves tv_status as it is.
     */
    private void setOrderPayStatus(int businessType, OrderPayInfoBean orderPayInfoBean) {
        if (businessType == 1 || businessType == 2) {
            switch (orderPayInfoBean.getPatStatus()) {
                case 3:
                case 4:
                case 6:
                case 7:
                    setGone(R.id.tv_status, true);
                    setText(R.id.tv_status, "退款详情");
                    get(R.id.tv_status).setBackground(getRes().getDrawable(R.drawable.bg_active_state_red));
                    ((TextView) get(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_ff0000));
                    break;
                case 1:
                    // For business type 2, a refund is offered on type 0 orders that still have
                    // refund days left, or when getWhetherRefund() is 1; otherwise nothing is
                    // shown.
                    if (businessType == 2) {
                        if (orderPayInfoBean.getType() == 0 && orderPayInfoBean.getRefoundDay() > 0) {
                            setGone(R.id.tv_status, true);
                            setText(R.id.tv_status, "退款");
                        } else if (orderPayInfoBean.getWhetherRefund() == 1) {
                            setGone(R.id.tv_status, true);
                            setText(R.id.tv_status, "退款");
                        }
                    } else {
                        setGone(R.id.tv_status, true);
                        setText(R.id.tv_status, "退款");
                    }
                    break;
            }
        }
    }

    /**
     * Independent of setPriceData: each call creates a fresh mode-2 adapter and replaces the info
     * list contents with data.
     */
    public void setOrderInfo(List<OrderPriceBean> data) {
        RecyclerView orderInfoList = get(R.id.rv_order_info);
        orderInfoList.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderDetailsListAdapter orderInfoAdapter = new OrderDetailsListAdapter(2);
        orderInfoList.setAdapter(orderInfoAdapter);
        orderInfoAdapter.replaceData(data);
    }

    @Override
    public void onClick(View view) {
        // Only rel_order_info registers this view as its click listener, so the id forwarded is
        // that header's id.
        if (listener != null) {
            listener.onclick(view.getId());
        }
    }

    public orderDetailsPriceListener getListener() {
        return listener;
    }

    public void setListener(orderDetailsPriceListener listener) {
        this.listener = listener;
    }

    /**
     * Callback receiving the clicked child view id.
     */
    public interface orderDetailsPriceListener {
        void onclick(int id);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //页面销毁时关闭倒计时
        if (countDownTimer != null) {
            // Stops the countdown so its ticks no longer update a view that has left the window.
            countDownTimer.cancel();
        }
    }
}
