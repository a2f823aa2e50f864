/*
 * Binds each order in the list to a card row and turns taps on that row into order actions. For
 * each order, convert fills the text, the image and the title icons, then chooses which of two
 * bottom buttons to show. The choice depends on the courier flag, the status and the order type,
 * and a payment countdown runs while the order is unpaid. The two click listeners read the status
 * again when tapped, so later status changes decide what a tap does. The tap opens a detail screen
 * or calls one of the four request methods at the end. Those methods update the shared data list
 * and post an update-list event on success, or show the error message as a toast.
 */
package com.fennotor.adapter.order;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.vod.common.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.order.OrderListBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.Res;
import com.fennotor.ui.activity.evaluate.EvaluateActivity;
import com.fennotor.ui.activity.koi.KoiOrderSetMealListActivity;
import com.fennotor.ui.activity.koi.MyExpressProgressActivity;
import com.fennotor.ui.activity.match.MatchOrderInfoActivity;
import com.fennotor.ui.activity.match.MatchPlanActivity;
import com.fennotor.ui.activity.order.ActivityOrderInfoActivity;
import com.fennotor.ui.activity.order.ApplyServiceDetailsActivity;
import com.fennotor.ui.activity.order.ResembleActivity;
import com.fennotor.ui.activity.refund.RefundDetailsActivity;
import com.fennotor.ui.activity.refund.RefundReasonActivity;
import com.fennotor.ui.activity.train.TrainCourseOrderDetailActivity;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.view.widget.Image.CenterAlignImageSpan;
import com.fennotor.view.widget.other.CountDownOrderView;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter over OrderListBean rows that uses its own ViewHolder so that a running countdown timer
 * can travel with the recycled row view.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, OrderListAdapter.ViewHolder> {

    /**
     * Every row is inflated from the same item layout, so all status variants are produced by
     * showing, hiding and restyling views inside that one layout.
     */
    public OrderListAdapter() {
        super(R.layout.layout_order_list_item);
    }

    /**
     * Adds one mutable slot to the library holder so that a countdown started for one order can be
     * found and cancelled when the view is rebound.
     */
    public class ViewHolder extends BaseViewHolder {
        /**
         * Owned by this holder; convert cancels it and sets it to null before binding, and only
         * the status-0 branch starts a new one.
         */
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Called for each row bind, including rebinds of recycled holders, so every view it touches
     * may still show state from a previous order unless this method sets it again.
     */
    @Override
    protected void convert(final ViewHolder helper, final OrderListBean item) {
        // Kept as final locals because the countdown's onFinish and the styling helpers change
        // these same views after convert has returned.
        final TextView tv_left = helper.getView(R.id.tv_click_left);
        final TextView tv_right = helper.getView(R.id.tv_click_right);
        final TextView tv_status_tip = helper.getView(R.id.tv_status_tip);
        // A recycled holder may still have a timer ticking for the order it showed before;
        // cancelling it first keeps that old timer from writing its time or its expiry buttons
        // into this row.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
            helper.countDownTimer = null;
        }
        // The title may get one or two label icons in front of it; see setTitleLogo.
        setTitleLogo(item, item.getTotalName(), helper.<TextView>getView(R.id.tv_order_title));
        // For order type 4 the address line shows the package name instead of the address; the
        // price line uses getOldMoney, and the paid line uses getMoney.
        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrderNo())
                .setText(R.id.tv_order_price, "¥" + String.valueOf(item.getOldMoney()))
                .setText(R.id.tv_order_count, "x" + item.getOrderNum())
                .setText(R.id.tv_order_address, item.getOrderType() == 4 ? "套餐：" + item.getActivityPackName() : "地址：" + item.getTotalAddress())
                .setText(R.id.tv_order_pay, "付款金额:¥" + item.getMoney());
        // In this version of the library, setGone shows the view when the flag is true and hides
        // it when false. The commission is shown only when both commission strings are non-empty
        // and the hidden flag is exactly "0".
        helper.setGone(R.id.tv_commission, !TextUtils.isEmpty(item.getCommissionInfo()) && !TextUtils.isEmpty(item.getCommissionInfoHidden()) && item.getCommissionInfoHidden().equals("0"));
        helper.setText(R.id.tv_commission, "佣金:" + item.getCommissionInfo());

        // Loads the order picture with 6 dp rounded corners, converted to pixels for this screen;
        // the same placeholder image is used while loading and on error.
        LoaderManager.getLoader().RoundedCornersTransformation(
                item.getTotalUrl(), helper.<ImageView>getView(R.id.iv_pic),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(mContext, 6));

        // The address or package line is hidden for unpaid orders (status 0) and shown for every
        // other status.
        helper.setGone(R.id.tv_order_address, item.getStatus() != 0);

        // The copy does nothing when the order number is null or empty.
        helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getOrderNo())) {
                    FileUtils.copyCode(item.getOrderNo(), mContext);
                }
            }
        });
        // The coupon entry appears only when the order carries a code id.
        helper.setGone(R.id.tv_coupon, !TextUtils.isEmpty(item.getCodeId()));
        helper.getView(R.id.tv_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code id must be a decimal integer string; the visibility check above only
                // ensures it is non-empty.
                KoiOrderSetMealListActivity.newInstance(mContext, Integer.valueOf(item.getCodeId()));
            }
        });
        // The express entry appears only when an express id is present; the click handler parses
        // it as an integer, so it must hold digits.
        helper.setGone(R.id.tv_express, !TextUtils.isEmpty(item.getExpressId()));
        helper.getView(R.id.tv_express).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyExpressProgressActivity.newInstance(mContext, Integer.valueOf(item.getExpressId()));
            }
        });
        // Courier orders of type 4 skip the status switch entirely: the left button is hidden and
        // only the "售后" button shows. The right click handler opens the service details for any
        // courier order.
        if (item.getIsCourier() == 1 && item.getOrderType() == 4) {
            helper.setGone(R.id.tv_click_right, false);
            helper.setGone(R.id.tv_click_left, false);
            helper.setText(R.id.tv_click_right, "售后");
            setTextStyle(tv_right, 2);
            setTextColor(tv_status_tip, 1, item.getStatusName());
        } else {
            // Each status branch sets which buttons show, their text and look, and the colour and
            // text of the status tip.
            switch (item.getStatus()) {
                case 0://待支付
                    helper.setGone(R.id.tv_click_left, true);
                    helper.setGone(R.id.tv_click_right, true);
                    helper.setText(R.id.tv_click_left, "取消订单")
                            .setText(R.id.tv_click_right, "付款");
                    setTextStyle(tv_left, 0);
                    setTextStyle(tv_right, 2);
                    setTextColor(tv_status_tip, 1, item.getStatusName());
                    // getInvalidTime is in seconds and the clock is in milliseconds. For example,
                    // an expiry 900 s from now gives countDown of about 900000 ms and roughly 900
                    // ticks.
                    long countDown = item.getInvalidTime() * 1000L - System.currentTimeMillis();
                    final CountDownOrderView view = helper.getView(R.id.count_down_order_list);
                    // Only a positive remaining time starts a timer; an order already past its
                    // expiry just has the countdown view marked as ended.
                    if (countDown > 0) {
                        helper.setGone(R.id.count_down_order_list, true);
                        view.setType(4);
                        if (helper.countDownTimer != null) {
                            helper.countDownTimer.cancel();
                        }
                        // Ticks once per second, and each tick passes the remaining milliseconds
                        // to the countdown view.
                        helper.countDownTimer = new CountDownTimer(countDown, 1000) {
                            @Override
                            public void onTick(long l) {
                                view.setCountDown(l);
                            }

                            @Override
                            public void onFinish() {
                                // On expiry the row is switched in place to the same layout as
                                // status 5, without a server call. Only the "删除订单" right button
                                // shows, and the countdown is hidden.
                                view.setEndCountDown();
                                helper.setGone(R.id.count_down_order_list, false);
                                helper.setGone(R.id.tv_click_right, false);
                                helper.setGone(R.id.tv_click_left, false);
                                helper.setText(R.id.tv_click_right, "删除订单");
                                setTextStyle(tv_right, 0);
                                setTextColor(tv_status_tip, 1, item.getStatusName());
                                // Changing the bean's status makes later taps, and any rebind of
                                // this order, follow the status-5 path. A tap on the right button
                                // then asks to delete the order.
                                item.setStatus(5);
                            }
                        }.start();
                    } else {
                        view.setEndCountDown();
                    }

                    break;
                case 1: //待服务
                case 8:
                    // Paid orders never show the countdown, so it is hidden explicitly; otherwise
                    // a recycled row could keep a countdown from an unpaid order.
                    helper.setGone(R.id.count_down_order_list, false);
                    setTextStyle(tv_left, 0);
                    setTextStyle(tv_right, 1);
                    setTextColor(tv_status_tip, 0, item.getStatusName());
                    // Button text depends on order type (1 training, 2 match, 3 activity, 4 koi);
                    // other types keep the visibility and text left from earlier binds.
                    switch (item.getOrderType()) {
                        case 1: //培训
                            helper.setGone(R.id.tv_click_right, false);
                            helper.setGone(R.id.tv_click_left, false);
                            helper.setText(R.id.tv_click_left, "退款")
                                    .setText(R.id.tv_click_right, "激活码");
                            break;
                        case 2: //比赛
                            helper.setGone(R.id.tv_click_right, false);
                            helper.setGone(R.id.tv_click_left, false);
                            helper.setText(R.id.tv_click_left, "预约")
                                    .setText(R.id.tv_click_right, "准考证");
                            break;
                        case 3: //活动
                            helper.setGone(R.id.tv_click_right, false);
                            // The refund button shows only when getWhetherRefund is 1, which
                            // matches the check the left click handler makes for type 3.
                            helper.setGone(R.id.tv_click_left, item.getWhetherRefund() == 1);
                            helper.setText(R.id.tv_click_left, "退款")
                                    .setText(R.id.tv_click_right, "重新预约");
                            break;
                        case 4: //锦鲤
                            helper.setGone(R.id.tv_click_right, false);
                            helper.setGone(R.id.tv_click_left, false);
                            // Koi orders show only the right button; the left button stays hidden
                            // even though the click handler has a refund path for type 4.
                            helper.setText(R.id.tv_click_right, "查看套餐");
                            break;

                    }
                    break;
                case 2:
                    helper.setGone(R.id.count_down_order_list, false);
                    // getIsScore 0 means the order can still be reviewed, so the row offers
                    // contact and review. 1 means it has already been reviewed, so only "找相似"
                    // shows. Any other value changes no buttons.
                    if (item.getIsScore() == 0) {
                        helper.setGone(R.id.tv_click_left, false);
                        helper.setGone(R.id.tv_click_right, false);
                        helper.setText(R.id.tv_click_left, "联系商家")
                                .setText(R.id.tv_click_right, "评价");
                        setTextStyle(tv_left, 0);
                        setTextStyle(tv_right, 1);
                        setTextColor(tv_status_tip, 0, item.getStatusName());
                    } else if (item.getIsScore() == 1) {
                        helper.setGone(R.id.tv_click_right, false);
                        helper.setGone(R.id.tv_click_left, false);
                        helper.setText(R.id.tv_click_right, "找相似");
                        setTextStyle(tv_right, 1);
                        setTextColor(tv_status_tip, 1, item.getStatusName());
                    }
                    break;
                case 3: //订单关闭
                    helper.setGone(R.id.count_down_order_list, false);
                    // Left is hidden here, so the "删除订单" text set below never shows for status 3.
                    helper.setGone(R.id.tv_click_left, false);
                    helper.setGone(R.id.tv_click_right, false);
                    helper.setText(R.id.tv_click_left, "删除订单");
                    helper.setText(R.id.tv_click_right, "退款详情");
                    setTextStyle(tv_left, 0);
                    setTextStyle(tv_right, 2);
                    helper.setText(R.id.tv_order_down_time, "下单时间：" + item.getDownOrderTime());
                    // then the same refund-detail setup as statuses 4, 6 and 7
                    helper.setGone(R.id.count_down_order_list, false);
                    // These calls override the right button style set just above, so a closed
                    // order ends with style 1 and the status tip is coloured. The order time is
                    // written twice.
                    helper.setGone(R.id.tv_click_right, false);
                    helper.setGone(R.id.tv_click_left, false);
                    helper.setText(R.id.tv_click_right, "退款详情");
                    setTextStyle(tv_right, 1);
                    setTextColor(tv_status_tip, 1, item.getStatusName());
                    helper.setText(R.id.tv_order_down_time, "下单时间：" + item.getDownOrderTime());
                    break;
                // Status 5 is what cancelOrder and an expired countdown set locally; the only
                // action left is deleting the order.
                case 5:
                    helper.setGone(R.id.count_down_order_list, false);
                    helper.setGone(R.id.tv_click_right, false);
                    helper.setGone(R.id.tv_click_left, false);
                    helper.setText(R.id.tv_click_right, "删除订单");
                    setTextStyle(tv_right, 0);
                    setTextColor(tv_status_tip, 1, item.getStatusName());
                    break;
                // The three refund statuses share one layout: a "退款详情" right button and the order
                // time.
                case 4://退款中
                case 6://退款失败
                case 7://退款成功
                    helper.setGone(R.id.count_down_order_list, false);
                    helper.setGone(R.id.tv_click_right, false);
                    helper.setGone(R.id.tv_click_left, false);
                    helper.setText(R.id.tv_click_right, "退款详情");
                    setTextStyle(tv_right, 1);
                    setTextColor(tv_status_tip, 1, item.getStatusName());
                    helper.setText(R.id.tv_order_down_time, "下单时间：" + item.getDownOrderTime());
                    break;

            }
        }
        // The action is chosen from the bean's status at tap time, not at bind time. An order that
        // has just expired (status 5) matches no case here, so the left tap does nothing.
        helper.getView(R.id.tv_click_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getStatus()) {
                    case 0://待付款
                        // The cancel request is sent only after the user confirms; the cancel
                        // button of the dialog does nothing.
                        DialogManager.showAskDialog(mContext, "", "确定要取消订单吗", "先等等", "确定取消", new DialogInter.OnButtonClickListener() {
                            @Override
                            public void onCancleClick() {
                            }

                            @Override
                            public void onOkClick(Dialog dialog, int type) {
                                dialog.dismiss();
                                cancelOrder(item);
                            }
                        });
                        break;
                    case 1://待服务
                    case 8:
                        switch (item.getOrderType()) {
                            case 1://培训
                                // For training orders, getIsSevenDay 1 allows a direct refund
                                // after confirmation. Otherwise the user must give a reason in
                                // RefundReasonActivity, opened with mode 1.
                                if (item.getIsSevenDay() == 1) {
                                    DialogManager.showStandardDialog(mContext, "退款申请", "是否确认发起退款申请", new DialogInter.OnClickListeners() {
                                        @Override
                                        public void onClick(Dialog dialog, int type) {
                                            refundOrder(item);
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    RefundReasonActivity.newInstance(mContext, item.getId(), item.getOrderNo(), 1);
                                }
                                break;
                            case 2://比赛
                                MatchPlanActivity.newInstance(mContext, item.getId());
                                break;
                            case 3://活动
                                // Refunds for activity and koi orders need getWhetherRefund to be
                                // 1; otherwise the tap does nothing.
                                if (item.getWhetherRefund() == 1) {
                                    DialogManager.showStandardDialog(mContext, "退款申请", "是否确认发起退款申请", new DialogInter.OnClickListeners() {
                                        @Override
                                        public void onClick(Dialog dialog, int type) {
                                            refundOrder(item);
                                            dialog.dismiss();
                                        }
                                    });
                                }

                                break;
                            case 4://锦鲤
                                if (item.getWhetherRefund() == 1) {
                                    DialogManager.showStandardDialog(mContext, "退款申请", "是否确认发起退款申请", new DialogInter.OnClickListeners() {
                                        @Override
                                        public void onClick(Dialog dialog, int type) {
                                            refundOrder(item);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                                break;
                        }
                        break;
                    case 2://待评价
                        if (item.getIsScore() == 0) {
                            // Shows the business phone number dialog, and only for orders that are
                            // not yet reviewed, matching the buttons shown for status 2.
                            DialogManager.sendOrgNumberDialog(mContext, Res.getRes(), item.getBusinessTel());
                        }
                        break;
                    case 3://订单关闭
                        // The delete confirmation is reachable only when getIsScore is 0 and the
                        // left button is visible.
                        if (item.getIsScore() == 0) {
                            DialogManager.showAskDialog(mContext, "确认删除订单", "订单删除后不可恢复", "取消", "确认", new DialogInter.OnButtonClickListener() {
                                @Override
                                public void onCancleClick() {
                                }

                                @Override
                                public void onOkClick(Dialog dialog, int type) {
                                    dialog.dismiss();
                                    deleteMyOrder(item);
                                }
                            });
                        }
                        break;
                }
            }
        });
        // Like the left listener, this one reads the live status and type at tap time.
        helper.getView(R.id.tv_click_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The courier check comes before the status switch and ignores order type, so any
                // courier order opens service details from this button.
                if (item.getIsCourier() == 1) {
                    ApplyServiceDetailsActivity.newInstance(mContext, item.getId());
                    return;
                }
                switch (item.getStatus()) {
                    case 0://待付款
                        // Unpaid orders open the type's detail screen with mode 1; activity and
                        // koi share ActivityOrderInfoActivity.
                        switch (item.getOrderType()) {
                            case 1://培训
                                TrainCourseOrderDetailActivity.newInstance(mContext, item.getId(), false, 1);
                                break;
                            case 2://比赛
                                MatchOrderInfoActivity.newInstance(mContext, item.getId(), 1);
                                break;
                            case 3://活动
                            case 4://锦鲤
                                ActivityOrderInfoActivity.newInstance(mContext, item.getId(), 1);
                                break;
                        }
                        break;
                    case 1://待服务
                    case 8:
                        // The same detail screens open with mode 2 for paid orders. Activity
                        // orders first ask the server through checkAgainActivityOrder, and koi
                        // orders open their package list.
                        switch (item.getOrderType()) {
                            case 1://培训
                                TrainCourseOrderDetailActivity.newInstance(mContext, item.getId(), false, 2);
                                break;
                            case 2://比赛
                                MatchOrderInfoActivity.newInstance(mContext, item.getId(), 2);
                                break;
                            case 3://活动
                                checkAgainActivityOrder(item);
                                break;
                            case 4://锦鲤
                                KoiOrderSetMealListActivity.newInstance(mContext, item.getId());
                                break;

                        }
                        break;
                    case 2://待评价
                        if (item.getIsScore() == 0) {
                            // The review screen gets different values per type: training passes 2
                            // and the business id, match passes 3 and 0, and activity or koi pass
                            // 1 and 0. Every call passes 1 and the order type at the end.
                            switch (item.getOrderType()) {
                                case 1:
                                    EvaluateActivity.newInstance(mContext, item.getTotalId(), item.getId(), 2, item.getBusinessId(), 1, item.getOrderType());
                                    break;
                                case 2:
                                    EvaluateActivity.newInstance(mContext, item.getTotalId(), item.getId(), 3, 0L, 1, item.getOrderType());
                                    break;
                                case 3:
                                case 4:
                                    EvaluateActivity.newInstance(mContext, item.getTotalId(), item.getId(), 1, Long.valueOf(0), 1, item.getOrderType());
                                    break;

                            }

                        } else if (item.getIsScore() == 1) {
                            // For orders already reviewed, this opens the similar-items screen for
                            // the same order type and id.
                            ResembleActivity.newInstance(mContext, item.getOrderType(), item.getId());
                        }
                        break;
                    case 3://订单关闭
                        // Refund details open with mode 1 for training and mode 2 for activity or
                        // koi; match orders open nothing. The same mapping is repeated for the
                        // refund statuses and in refundOrder.
                        switch (item.getOrderType()) {
                            case 1:
                                RefundDetailsActivity.newInstance(mContext, item.getId(), item.getOrderNo(), 1);
                                break;
                            case 2:
                                break;
                            case 3:
                            case 4:
                                RefundDetailsActivity.newInstance(mContext, item.getId(), item.getOrderNo(), 2);
                                break;
                        }

                        break;
                    case 4://退款中
                    case 6://退款失败
                    case 7://退款成功
                        switch (item.getOrderType()) {
                            case 1:
                                RefundDetailsActivity.newInstance(mContext, item.getId(), item.getOrderNo(), 1);
                                break;
                            case 2:
                                break;
                            case 3:
                            case 4:
                                RefundDetailsActivity.newInstance(mContext, item.getId(), item.getOrderNo(), 2);
                                break;
                        }

                        break;
                    case 5:
                        // Deletion is confirmed by dialog first; deleteMyOrder then removes the
                        // row only after the server succeeds.
                        DialogManager.showAskDialog(mContext, "确认删除订单", "订单删除后不可恢复", "取消", "确认", new DialogInter.OnButtonClickListener() {
                            @Override
                            public void onCancleClick() {
                            }

                            @Override
                            public void onOkClick(Dialog dialog, int type) {
                                dialog.dismiss();
                                deleteMyOrder(item);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 填充状态文字颜色
     *
     * @param type
     * @param statusName
     */
    private void setTextColor(TextView tv_status_tip, int type, String statusName) {
        // Only types 0 and 1 set a colour, both to the same colour resource; any other type keeps
        // the tip's current colour. The text is always replaced.
        switch (type) {
            case 0:
                tv_status_tip.setTextColor(mContext.getResources().getColor(R.color.color_FB3C4C));
                break;
            case 1:
                tv_status_tip.setTextColor(mContext.getResources().getColor(R.color.color_FB3C4C));
                break;
        }
        tv_status_tip.setText(statusName);
    }

    /**
     * 底部按钮填充
     *
     * @param textView
     * @param backgroundType
     */
    private void setTextStyle(TextView textView, int backgroundType) {
        // Each of 0, 1 and 2 sets a text colour and a background drawable as a pair. Other values
        // leave the button as it was, which on a recycled row is the previous order's look.
        switch (backgroundType) {
            case 0:
                textView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.redius_dcdcdc_line_15));
                break;
            case 1:
                textView.setTextColor(mContext.getResources().getColor(R.color.color_81D8D0));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.redius_81d8d0_line_13));
                break;
            case 2:
                textView.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fb3c4c_15));
                break;
        }

    }

    /**
     * Each label in the list (0, 1 or 2) maps to one icon. An empty or null list shows the plain
     * title. One or two labels put icons before the title, and larger lists build no icon text.
     */
    private void setTitleLogo(OrderListBean item, String title, TextView tvTitle) {
        SpannableString spannableString = null;
        if (item.getOrderTypeLabel() == null || item.getOrderTypeLabel().size() == 0) {
            tvTitle.setText(title);
        } else {
            if (item.getOrderTypeLabel().size() == 1) {
                Drawable drawable = null;
                int type = item.getOrderTypeLabel().get(0);
                // The placeholder text is five characters long so that one image span over [0, 5)
                // covers it completely.
                spannableString = new SpannableString("icon1");
                switch (type) {
                    case 1:
                        drawable = mContext.getDrawable(R.mipmap.iv_sprint_order_list_item_flag);
                        break;
                    case 0:
                        drawable = mContext.getDrawable(R.mipmap.iv_group_list_item_new_flag);
                        break;
                    case 2:
                        drawable = mContext.getDrawable(R.mipmap.iv_red_luck_title_flag);
                        break;
                }
                // The drawable needs bounds before it is drawn, because an image span uses them as
                // the icon size; intrinsic size keeps the bitmap at its natural dimensions.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenterAlignImageSpan span1 = new CenterAlignImageSpan(drawable);
                spannableString.setSpan(span1, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (item.getOrderTypeLabel().size() == 2) {
                Drawable drawable = null;
                Drawable drawable2 = null;
                int type = item.getOrderTypeLabel().get(0);
                // The two placeholders are five characters each with a space at index 5, so the
                // spans cover [0, 5) and [6, 11) and the space separates the icons.
                spannableString = new SpannableString("icon1 icon2");
                switch (type) {
                    case 1:
                        drawable = mContext.getDrawable(R.mipmap.iv_sprint_order_list_item_flag);
                        break;
                    case 0:
                        drawable = mContext.getDrawable(R.mipmap.iv_group_list_item_new_flag);
                        break;
                    case 2:
                        drawable = mContext.getDrawable(R.mipmap.iv_red_luck_title_flag);
                        break;
                }
                CenterAlignImageSpan span1 = new CenterAlignImageSpan(drawable);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spannableString.setSpan(span1, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The second label is mapped to an icon with the same table as the first, so two
                // equal labels show the same icon twice.
                type = item.getOrderTypeLabel().get(1);
                switch (type) {
                    case 1:
                        drawable2 = mContext.getDrawable(R.mipmap.iv_sprint_order_list_item_flag);
                        break;
                    case 0:
                        drawable2 = mContext.getDrawable(R.mipmap.iv_group_list_item_new_flag);
                        break;
                    case 2:
                        drawable2 = mContext.getDrawable(R.mipmap.iv_red_luck_title_flag);
                        break;
                }
                CenterAlignImageSpan span2 = new CenterAlignImageSpan(drawable2);
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                spannableString.setSpan(span2, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Adds 12 px of extra spacing so lines carrying icons do not crowd; the plain-title
            // branch does not set spacing.
            tvTitle.setLineSpacing(12f, 1f);
            tvTitle.setText(spannableString);
            // The title is appended after the icon text, so for one icon the view reads icon,
            // space, title.
            tvTitle.append(" " + title);
        }
    }

    /**
     * 取消订单
     *
     * @param orderInfoBean
     */
    public void cancelOrder(final OrderListBean orderInfoBean) {
        // Sends the cancel request with the order id; the adapter is passed as the first argument
        // to the request.
        URLRequest.getUrlRequest().cancelOrder(this, orderInfoBean.getId(),
                new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // On success the bean is marked status 5 locally and all rows are redrawn,
                        // so this row shows only the delete button without reloading the list. The
                        // event then tells other subscribers to refresh.
                        orderInfoBean.setStatus(5);
                        notifyDataSetChanged();
                        MessageWrap messageWrap = new MessageWrap();
                        messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                        EventBus.getDefault().post(messageWrap);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showToast(mContext, e.getMessage());

                    }
                });
    }

    /**
     * 检查是否重新预约
     *
     * @param orderInfoBean
     */
    public void checkAgainActivityOrder(final OrderListBean orderInfoBean) {
        // Sends only the order number; the matching screen opens only if the server call succeeds.
        RequestParams params = new RequestParams();
        params.addParams("orderNo", orderInfoBean.getOrderNo());
        URLRequest.getUrlRequest().checkAgainActivityOrder(this, params,
                new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Opens the activity order screen in mode 2 only when the response body is
                        // non-null; a null body silently does nothing.
                        if (result != null) {
                            ActivityOrderInfoActivity.newInstance(mContext, orderInfoBean.getId(), 2);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showToast(mContext, e.getMessage());

                    }
                });
    }

    /**
     * 订单退款
     */
    public void refundOrder(final OrderListBean orderInfoBean) {
        // Refund is requested by order number. On success the bean's status is not changed here;
        // the posted update event is this method's only refresh signal.
        RequestParams params = new RequestParams();
        params.addParams("orderNo", orderInfoBean.getOrderNo());
        URLRequest.getUrlRequest().refundOrder(this, params,
                new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        MessageWrap messageWrap = new MessageWrap();
                        messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                        EventBus.getDefault().post(messageWrap);
                        // After a successful refund, this opens refund details with the same
                        // type-to-mode mapping as the right button. Match orders open nothing.
                        switch (orderInfoBean.getOrderType()) {
                            case 1:
                                RefundDetailsActivity.newInstance(mContext, orderInfoBean.getId(),orderInfoBean.getOrderNo(), 1);
                                break;
                            case 2:
                                break;
                            case 3:
                            case 4:
                                RefundDetailsActivity.newInstance(mContext, orderInfoBean.getId(),orderInfoBean.getOrderNo(), 2);
                                break;
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showToast(mContext, e.getMessage());

                    }
                });
    }


    /**
     * 删除订单
     */
    public void deleteMyOrder(final OrderListBean orderInfoBean) {
        RequestParams params = new RequestParams();
        // Delete is requested by order id, unlike refund and re-booking, which send the order
        // number.
        params.addParams("orderId", orderInfoBean.getId());
        URLRequest.getUrlRequest().deleteMyOrder(this, params,
                new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String order) {
                        // The bean is removed from the adapter's own list only after the server
                        // confirms, then every row is rebound. A failure leaves the row in place
                        // and shows the error toast.
                        getData().remove(orderInfoBean);
                        notifyDataSetChanged();
                        MessageWrap messageWrap = new MessageWrap();
                        messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                        EventBus.getDefault().post(messageWrap);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showToast(mContext, e.getMessage());
                    }
                });
    }
}
