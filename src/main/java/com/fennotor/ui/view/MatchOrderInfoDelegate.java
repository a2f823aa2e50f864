/*
 * Shows the detail screen of one match order: initMatchOrderDetails takes a MatchOrderDetailsBean,
 * fills the price block, picks the state banner and bottom buttons by status, builds the labelled
 * info rows and, when the order has a prize, shows a lottery count-down tip. Two CountDownTimer
 * fields hold the pay-deadline timer and the lottery timer. Each is cancelled before a new one
 * starts, so calling initMatchOrderDetails again on a reload replaces the timers rather than
 * stacking them. The bound view fields must be set by the binding class before any method here
 * runs, and the lottery tip collapses once, on the first downward scroll.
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
import com.fennotor.bean.order.MatchOrderDetailsBean;
import com.fennotor.bean.order.OrderPayInfoBean;
import com.fennotor.bean.other.OrderPriceBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.TimeUtil;
import com.fennotor.view.widget.other.CountDownOrderView;
import com.fennotor.view.widget.other.OrderDetailsPriceView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 比赛订单明细
 */
public class MatchOrderInfoDelegate extends TitleDelegate {

    @BindView(R.id.tv_order_state)
    TextView tv_order_state;

    @BindView(R.id.tv_order_state_tip)
    TextView tv_order_state_tip;

    @BindView(R.id.tv_amount)
    TextView  tv_amount;
    @BindView(R.id.view_order_price)
    OrderDetailsPriceView view_order_price;

    /**
     * Pay-deadline timer for unpaid orders, kept in a field so a later initMatchOrderDetails call
     * can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Remaining pay time display; it is set to type 0 and then updated by countDownTimer on each
     * tick.
     */
    @BindView(R.id.tv_order_count_down_time)
    CountDownOrderView mCountDownTime;


    @BindView(R.id.tv_click_left)
    TextView tv_left;

    @BindView(R.id.tv_click_middle)
    TextView tv_middle;

    @BindView(R.id.tv_click_right)
    TextView tv_right;

    @BindView(R.id.scroll)
    NestedScrollView scroll;


    /**
     * Lottery tip box; it is shown only when a prize count-down starts, and setLotteryClose
     * shrinks it to its closed form.
     */
    @BindView(R.id.rel_lottery_tip)
    RelativeLayout rel_lottery_tip;

    @BindView(R.id.tv_lottery_title)
    TextView tv_lottery_title;

    @BindView(R.id.tv_lottery_down_time)
    CountDownOrderView tv_lottery_down_time;

    /**
     * Prize count-down timer, kept apart from countDownTimer so that each timer can be cancelled
     * on its own.
     */
    private CountDownTimer countDownTimerLottery;
    /**
     * Row labels from the match_order_info_list_pay array; in setOrderInfo, the index of each
     * label decides which order field is paired with it.
     */
    private String[] mContactArray ;
    /**
     * Rows handed to the price view; setOrderInfo clears and rebuilds the list on each call, so a
     * reload does not append duplicate rows.
     */
    private List<OrderPriceBean> mContactList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_order_info;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    /**
     * Sets the white toolbar title and a right-hand icon that opens the customer service dialog
     * when tapped; order data arrives later, through initMatchOrderDetails.
     */
    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.order_info));
        setTitleRightImagSrc(R.mipmap.icon_customer_service);

        setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.sendCustomerServiceDialog(getActivity(),getRes());
            }
        });

    }


    /**
     * Installs a one-shot scroll listener. The first scroll where scrollY grows collapses the
     * lottery tip, restyles its count-down text and then installs cancleListener, which is null,
     * so the listener removes itself and later scrolls do nothing. It is called only for orders
     * with a prize, and each call replaces any earlier listener.
     */
    private void initListener(){
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling back up, or a move that leaves scrollY unchanged, keeps the tip
                // expanded.
                if (scrollY > oldScrollY){
                    setLotteryClose();
                    // Guards against the field being null, as it is after unbind.
                    if (tv_lottery_down_time!=null)
                        tv_lottery_down_time.updateOrderLotteryTextStyle();
                    scroll.setOnScrollChangeListener(cancleListener);
                }

            }
        });
    }
    /**
     * Always null; passing it to setOnScrollChangeListener removes the current listener.
     */
    private NestedScrollView.OnScrollChangeListener cancleListener = null;



    /**
     * Switches the lottery tip to its closed form: a fixed 120 by 44 dp box (converted by
     * dipTopx), the closed background, the enter title in bold dark grey, and changed visibility
     * flags for the enter text and the two enter icons.
     */
    private void setLotteryClose() {
        // These fresh params replace the ones from the layout, so no size or layout rules set
        // there carry over.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = dipTopx(120);
        layoutParams.height = dipTopx(44);
        rel_lottery_tip.setLayoutParams(layoutParams);
        rel_lottery_tip.setBackground(getRes().getDrawable(R.mipmap.iv_order_lottery_tip_close_bg));
        tv_lottery_title.setText(getRes().getString(R.string.order_lottery_tip_enter));
        tv_lottery_title.setTextColor(getRes().getColor(R.color.color_333333));
        tv_lottery_title.setTypeface(Typeface.DEFAULT_BOLD);

        setGone(R.id.tv_lottery_enter,false);
        setGone(R.id.iv_lottery_enter,true);
        setGone(R.id.iv_lottery_enter_right,false);


    }

    /**
     * Renders one order. The bean must be non-null, and for status 0 its close time must be
     * present, because both are dereferenced without checks.
     */
    public void initMatchOrderDetails(MatchOrderDetailsBean mSelectOrderDetails) {
        // Copies the fields the price view reads into an OrderPayInfoBean, with the deductible
        // money stored as integral coins, then fills the price block from that copy.
        OrderPayInfoBean orderPayInfoBean = new OrderPayInfoBean();
        orderPayInfoBean.setBusinessName(mSelectOrderDetails.getBusinessName());
        orderPayInfoBean.setOrderPicUrl(mSelectOrderDetails.getMatchUrl());
        orderPayInfoBean.setOrderTitle(mSelectOrderDetails.getMatchName());
        orderPayInfoBean.setOrderAddress(mSelectOrderDetails.getMatchAdd());
        orderPayInfoBean.setPatStatus(mSelectOrderDetails.getStatus());
        orderPayInfoBean.setMoney(mSelectOrderDetails.getMoney());
        orderPayInfoBean.setOldMoney(mSelectOrderDetails.getOldMoney());
        orderPayInfoBean.setCouponMoney(mSelectOrderDetails.getCouponMoney());
        orderPayInfoBean.setIntegralCoins(mSelectOrderDetails.getDeductibleMoeny());

        view_order_price.setPriceData(3,orderPayInfoBean,null);
        // Cancel first, so a reload, whatever its status, does not leave the old timer ticking.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Only statuses 0, 1, 2 and 5 change the banner and buttons; any other value skips the
        // switch and gets only the state text, amount and info rows set below.
        switch (mSelectOrderDetails.getStatus()){
            case 0://待支付
                mCountDownTime.setType(0);
                // Dots in the close time are turned into dashes so the string fits the yyyy-MM-dd
                // HH:mm:ss pattern before it is converted to milliseconds.
                long millis1 = TimeUtil.covertToLong("yyyy-MM-dd HH:mm:ss", mSelectOrderDetails.getCloseTime().replace(".", "-"));
                // Example: a close time 15 minutes ahead gives 900000 ms, so the timer below ticks
                // about once a second, roughly 900 times, before onFinish.
                long duration = millis1 - System.currentTimeMillis();
                // If the deadline has already passed, the duration is zero or less: no timer
                // starts and the buttons are left as they were, while the state text still comes
                // from the bean below.
                if (duration>0){
                    setGone(R.id.tv_order_state_tip,false);
                    setGone(R.id.lay_count_time,true);
                    setGone(R.id.include_bottom, true);
                    setText(R.id.tv_click_left,"取消订单");
                    setText(R.id.tv_click_right,"付款");
                    setGone(R.id.tv_click_left, true);
                    setGone(R.id.tv_click_right, true);
                    setTextStyle(tv_left,0);
                    setTextStyle(tv_right,1);

                    countDownTimer = new CountDownTimer(duration, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mCountDownTime.setCountDown(millisUntilFinished);

                        }

                        @Override
                        public void onFinish() {
                            mCountDownTime.setEndCountDown();
                            tv_order_state.setText("已取消");
                            setGone(R.id.tv_order_state_tip, true);
                            setGone(R.id.lay_count_time,false);
                            tv_order_state_tip.setText("您的订单已取消");
                            setGone(R.id.include_bottom, true);
                            setText(R.id.tv_click_left, "删除订单");
                            setGone(R.id.tv_click_left, true);
                            setGone(R.id.tv_click_right, false);
                            setTextStyle(tv_left,0);
                            mSelectOrderDetails.setStatus(5);
                        }
                    }.start();
                }
                break;
            // Paid order: shows the admission-ticket tip and two buttons, with the left one in the
            // plain style and the right one highlighted.
            case 1://已支付/准考证
                setGone(R.id.tv_order_state_tip, true);
                setGone(R.id.lay_count_time,false);
                tv_order_state_tip.setText("准考证时参加比赛唯一凭证，请一定下载");
                setGone(R.id.include_bottom, true);
                setText(R.id.tv_click_left,"比赛预约");
                setText(R.id.tv_click_right,"准考证");
                setGone(R.id.tv_click_left, true);
                setGone(R.id.tv_click_right, true);
                setTextStyle(tv_left,0);
                setTextStyle(tv_right,1);
                break;
            case 2://已参加
                setGone(R.id.tv_order_state_tip, true);
                setGone(R.id.lay_count_time,false);
                tv_order_state_tip.setText("准考证时参加比赛唯一凭证，请一定下载");
                setGone(R.id.include_bottom, true);
                // The left label depends on getIsScore: 0 and 1 select different texts, and any
                // other value keeps whatever text the button already had.
                if (mSelectOrderDetails.getIsScore() == 0){
                    setText(R.id.tv_click_left,"评价");
                }else if (mSelectOrderDetails.getIsScore() == 1){
                    setText(R.id.tv_click_left,"找相似");
                }
                setText(R.id.tv_click_middle,"比赛预约");
                setText(R.id.tv_click_right,"准考证");
                setGone(R.id.tv_click_left, true);
                setGone(R.id.tv_click_middle, true);
                setGone(R.id.tv_click_right, true);
                setTextStyle(tv_left,0);
                setTextStyle(tv_middle,0);
                setTextStyle(tv_right,1);
                break;
            // Cancelled order: only the left button, which offers deletion, stays visible; the
            // right button is switched off.
            case 5:
                setGone(R.id.include_bottom, true);
                setGone(R.id.tv_order_state_tip, true);
                setGone(R.id.lay_count_time,false);
                tv_order_state_tip.setText("您的订单已取消");
                setText(R.id.tv_click_left,"删除订单");
                setGone(R.id.tv_click_left, true);
                setGone(R.id.tv_click_right, false);
                setTextStyle(tv_left,0);
                break;
        }

        tv_order_state.setText(mSelectOrderDetails.getStatusName());
        // A money value above zero is shown through the app_RMB format string; zero or less shows
        // the free label instead.
        tv_amount.setText(Double.valueOf(mSelectOrderDetails.getMoney())>0?String.format(getRes().getString(R.string.app_RMB),mSelectOrderDetails.getMoney()):"免费");

        setOrderInfo(mSelectOrderDetails);

        // A prize id of -1 skips the lottery tip; any other id enables the collapsing tip and its
        // count-down.
        if (mSelectOrderDetails.getPrizeId() != -1){
            initListener();
            lotteryTipCountDownTime(mSelectOrderDetails);
        }

    }

    /**
     * Builds the label/value rows by walking the label array by index, with each index tied to one
     * order field. The pay-time and admission-number rows are left out while the order is unpaid
     * (0) or cancelled (5), and the match-item row appears only when the bean has item names. Any
     * extra item names are then spliced in right after the first one.
     */
    private void setOrderInfo(MatchOrderDetailsBean mSelectOrderDetails){
        mContactArray = getRes().getStringArray(R.array.match_order_info_list_pay);
        mContactList.clear();
        // Case 4 overwrites this with the list position of the first match-item row.
        int matchItemIndex = 4;
        for (int i=0;i<mContactArray.length;i++){
            OrderPriceBean orderPriceBean = new OrderPriceBean();
            switch (i){
                case 0://订单号
                    orderPriceBean.setValue(mSelectOrderDetails.getOrderNo());
                    orderPriceBean.setTitle(mContactArray[i]);
                    orderPriceBean.isOrderNo = true;
                    mContactList.add(orderPriceBean);
                    break;
                case 1://下单时间
                    orderPriceBean.setValue(mSelectOrderDetails.getCreateTime());
                    orderPriceBean.setTitle(mContactArray[i]);
                    mContactList.add(orderPriceBean);
                    break;
                case 2://支付成功时间
                    // Unpaid and cancelled orders have no pay time, so this row is left out and
                    // every later row sits one place earlier.
                    if (mSelectOrderDetails.getStatus() != 0 && mSelectOrderDetails.getStatus() != 5){
                        orderPriceBean.setValue(mSelectOrderDetails.getPaySuccessTime());
                        orderPriceBean.setTitle(mContactArray[i]);
                        mContactList.add(orderPriceBean);
                    }
                    break;
                case 3://比赛组别
                        orderPriceBean.setValue(mSelectOrderDetails.getMatchGroupName());
                        orderPriceBean.setTitle(mContactArray[i]);
                        mContactList.add(orderPriceBean);
                    break;
                case 4://比赛项目
                    // Example for an unpaid order with items A, B and C: the rows so far are order
                    // number, create time and group, so matchItemIndex is 3 and A lands at index
                    // 3. After the loop, setMatchItem inserts B at 4 and C at 5, which pushes the
                    // student row to 6.
                    if (mSelectOrderDetails.getMatchItemNames() != null && mSelectOrderDetails.getMatchItemNames().length>0){
                        // only the first item carries the title; the rest are inserted after it by setMatchItem
                        matchItemIndex = mContactList.size();
                        orderPriceBean.setTitle(mContactArray[i]);
                        orderPriceBean.setValue(mSelectOrderDetails.getMatchItemNames()[0]);
                        mContactList.add(orderPriceBean);
                    }
                    break;
                case 5://报名学生
                    orderPriceBean.setValue(mSelectOrderDetails.getStudentName());
                    orderPriceBean.setTitle(mContactArray[i]);
                    mContactList.add(orderPriceBean);
                    break;
                case 6://准考证号
                    if (mSelectOrderDetails.getStatus() != 0 && mSelectOrderDetails.getStatus() != 5){
                        orderPriceBean.setValue(mSelectOrderDetails.getEnrolmentNo());
                        orderPriceBean.setTitle(mContactArray[i]);
                        mContactList.add(orderPriceBean);
                    }
                    break;
                case 7://监护人
                    orderPriceBean.setValue(mSelectOrderDetails.getParentName());
                    orderPriceBean.setTitle(mContactArray[i]);
                    mContactList.add(orderPriceBean);
                    break;
                case 8://联系电话
                    orderPriceBean.setValue(mSelectOrderDetails.getParentPhone());
                    orderPriceBean.setTitle(mContactArray[i]);
                    mContactList.add(orderPriceBean);
                    break;

            }
        }
        // Needs more than one name, since case 4 already shows a single item in full.
        if (mSelectOrderDetails.getMatchItemNames() != null && mSelectOrderDetails.getMatchItemNames().length>1){
            setMatchItem(mSelectOrderDetails.getMatchItemNames(),matchItemIndex);
        }
        view_order_price.setOrderInfo(mContactList);
    }

    /**
     * Inserts each name from index 1 onward at itemNumber + j, just after the previous one, with
     * an all-space title so the continuation rows show no label. itemNumber must be the list
     * position of the first item, or the rows land in the wrong place.
     */
    private void setMatchItem( String mMatchItemNames[],int itemNumber){
        for (int j = 1;j< mMatchItemNames.length ; j++){
            OrderPriceBean orderPriceBean = new OrderPriceBean();
            orderPriceBean.setTitle("                ");
            orderPriceBean.setValue(mMatchItemNames[j]);
            mContactList.add((itemNumber+j),orderPriceBean);
        }
    }

    /**
     * Exposes the bound price view to code outside this delegate.
     */
    public OrderDetailsPriceView getView_order_price() {
        return view_order_price;
    }

    // 0 灰色  1 绿色   2 红色  框色
    private void setTextStyle(TextView textView,int type){
        // Any type other than 0, 1 or 2 leaves the text view unchanged.
        switch (type){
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

    /**
     * Reads getPrizeTime as seconds since the epoch: it is multiplied by 1000 before the current
     * time in milliseconds is subtracted. For example, a prize time 60 s ahead gives 60000 ms. If
     * the prize time has already passed, no timer starts and the tip stays as it was.
     */
    private void lotteryTipCountDownTime(MatchOrderDetailsBean mSelectOrderDetails){
        // Cancelled first so that a reload never leaves two lottery timers running.
        if (countDownTimerLottery != null) {
            countDownTimerLottery.cancel();
        }
        long duration = Long.valueOf(mSelectOrderDetails.getPrizeTime())*1000 - System.currentTimeMillis();
        if (duration>0){
            setGone(R.id.rel_lottery_tip, true);
            tv_lottery_down_time.setType(5);
            countDownTimerLottery = new CountDownTimer(duration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_lottery_down_time.setCountDown(millisUntilFinished);

                }

                @Override
                public void onFinish() {
                    countDownTimerLottery.cancel();
                    setGone(R.id.rel_lottery_tip, false);
                }
            }.start();
        }
    }
}
