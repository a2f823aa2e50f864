/*
 * Shows one course order loaded from the server by order id, and maps the loaded order's status to
 * the actions on the status, left and right buttons: refund, refund details, cancel, delete,
 * activation code, evaluation or reorder. initBasics reads the launch extras and starts the fetch.
 * The fetched bean is kept in orderDetailBean, which the click handlers and the refund request
 * read afterwards, so they need a successful fetch first. Cancel and refund post an order-list
 * update event over EventBus and then fetch again; delete posts the same event and closes the
 * screen. Login, payment-success and course-order-update events also trigger a fresh fetch.
 */
package com.fennotor.ui.activity.train;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.train.TrainCourseOrderDetailBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.activity.evaluate.EvaluateActivity;
import com.fennotor.ui.activity.koi.ActivationCodeActivity;
import com.fennotor.ui.activity.order.ResembleActivity;
import com.fennotor.ui.activity.refund.RefundDetailsActivity;
import com.fennotor.ui.activity.refund.RefundReasonActivity;
import com.fennotor.ui.view.TrainCourseOrderDetailDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.view.widget.other.OrderDetailsPriceView;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程订单详情
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = TrainCourseOrderDetailDelegate.class)
public class TrainCourseOrderDetailActivity extends BaseActivity<TrainCourseOrderDetailDelegate> implements View.OnClickListener {

    // Intent extra key for the order id; initBasics reads it with -1 as the default.
    public static final String COURSE_ORDER_ID = "TrainCourseOrderDetailActivity.COURSE_ORDER_ID";

    // Intent extra key for the boolean read into fromPay.
    public static final String SOURCE_FROM_PAY = "TrainCourseOrderDetailActivity.SOURCE_FROM_PAY";

    private long orderId;

    private boolean fromPay = false;

    // Launch mode from the "intent_01" extra, -1 when absent. A value of 2 opens the activation
    // code screen after the first successful fetch. Both 1 and 2 are reset to 0 then, so later
    // refetches do not open it again.
    private int type;

    // Last order detail fetched; null until a fetch succeeds with non-null data.
    TrainCourseOrderDetailBean orderDetailBean;

    // Starts the screen for an order id and returns without starting anything when the id is
    // negative; an id of 0 still passes the check.
    public static void newInstance(Context context, long id, boolean fromPay) {
        if (id < 0) {
            return;
        }
        Intent intent = new Intent(context, TrainCourseOrderDetailActivity.class);
        intent.putExtra(COURSE_ORDER_ID, id);
        intent.putExtra(SOURCE_FROM_PAY, fromPay);
        context.startActivity(intent);
    }

    // Same as the three-argument form, but also stores type under "intent_01". For example, type 2
    // makes the screen open the activation code page once the order loads.
    public static void newInstance(Context context, long id, boolean fromPay,int type) {
        if (id < 0) {
            return;
        }
        Intent intent = new Intent(context, TrainCourseOrderDetailActivity.class);
        intent.putExtra(COURSE_ORDER_ID, id);
        intent.putExtra(SOURCE_FROM_PAY, fromPay);
        intent.putExtra("intent_01", type);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Defaults apply when an extra is missing: -1 for the id and type, false for fromPay.
        orderId = getIntent().getLongExtra(COURSE_ORDER_ID, -1);
        fromPay = getIntent().getBooleanExtra(SOURCE_FROM_PAY, false);
        type = getIntent().getIntExtra("intent_01", -1);

        getCoursesOrderDetails();

        // Reports the "goods_order" analytics event through Umeng.
        MobclickAgent.onEvent(this, "goods_order");
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // All these views share this activity as listener; onClick tells them apart by view id.
        getViewDelegate().setOnClickListener(this, R.id.tv_status, R.id.tv_click_left, R.id.tv_click_right, R.id.tv_mall, R.id.tv_tel
        , R.id.rel_lottery_tip);
        getViewDelegate().getmTitleBar().setRightOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.sendCustomerServiceDialog(TrainCourseOrderDetailActivity.this, getRes());
            }
        });
        getViewDelegate().getmTitleBar().setLeftOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the rel_order_info id is handled. It opens the course page for the loaded order's
        // course id, so it needs orderDetailBean to be set.
        getViewDelegate().getView_order_price().setListener(new OrderDetailsPriceView.orderDetailsPriceListener() {
            @Override
            public void onclick(int type) {
                if (type == R.id.rel_order_info) {
                    TrainCourseDetailActivity.newInstance(TrainCourseOrderDetailActivity.this, orderDetailBean.getCoursesId());
                }
            }
        });


    }


    /**
     * 获取课程订单详情
     */
    private void getCoursesOrderDetails() {
        // The order id is sent as "orderId", which is -1 when the launch extra was missing.
        RequestParams params = new RequestParams();
        params.addParams("orderId", orderId);
        getRequest().getCoursesOrderDetails(this, params, new ResponseCallback<TrainCourseOrderDetailBean>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(TrainCourseOrderDetailBean data) {
                // A null result leaves the previous bean and view as they were.
                if (data != null) {
                    orderDetailBean = data;
                    getViewDelegate().setData(data);
                    // Traced: type 1 becomes 0 with no extra screen. Type 2 becomes 0 and opens
                    // the activation code page with the course name and QR code. Any other value
                    // is left alone.
                    if (type == 1){
                        type = 0;
                    } else if (type == 2){
                        type = 0;
                        ActivationCodeActivity.newInstance(TrainCourseOrderDetailActivity.this,orderDetailBean.getCoursesName(),orderDetailBean.getCoursesQrCode());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // On error only a toast is shown; the view keeps whatever it displayed before.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Progress is hidden in onFinish, so it closes after both success and error.
                hiddProcess();
                super.onFinish();
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Dispatches first by view id, then by the loaded order's status. Status values not listed
        // under a button do nothing.
        switch (v.getId()) {
            case R.id.tv_status:
                // Status 1 starts a refund, while statuses 3, 4, 6 and 7 open the refund details
                // for this order.
                switch (orderDetailBean.getStatus()) {
                    case 1:
                        // 未超过7天选择退款原因，否则确认后直接退款
                        if (orderDetailBean.getIsSevenDay() == 0) {
                            RefundReasonActivity.newInstance(this, orderDetailBean.getId(), orderDetailBean.getOrderNo(), 1);
                        } else {
                            DialogManager.showStandardDialog(this, "提示", getString(R.string.order_refund_message),
                                    new DialogInter.OnClickListeners() {
                                        @Override
                                        public void onClick(Dialog dialog, int which) {
                                            // Starts the refund request before closing the
                                            // confirmation dialog.
                                            refundOrder();
                                            dialog.dismiss();
                                        }
                                    });
                        }
                        break;
                    case 3:
                    case 4:
                    case 6:
                    case 7:
                        //查看退款详情
                        RefundDetailsActivity.newInstance(this, orderDetailBean.getId(), orderDetailBean.getOrderNo(), 1);
                        break;
                }
                break;
            case R.id.tv_click_left:
                // Status 0 asks for confirmation and then cancels the order; statuses 3 and 5 ask
                // for confirmation and then delete it.
                switch (orderDetailBean.getStatus()) {
                    case 0:
                        DialogManager.showAskDialog(this, getRes().getString(R.string.app_tip),
                                getRes().getString(R.string.affirm_cancel_order),
                                new DialogInter.OnClickListeners() {
                                    @Override
                                    public void onClick(Dialog dialog, int which) {
                                        dialog.dismiss();
                                        cancelOrder();
                                    }
                                });
                        break;
                    case 3:
                    case 5:
                        // Only the OK button acts; the cancel callback is left empty.
                        DialogManager.showAskDialog(this, "确认删除订单", "订单删除后不可恢复", "取消", "确认", new DialogInter.OnButtonClickListener() {
                            @Override
                            public void onOkClick(Dialog dialog, int type) {
                                dialog.dismiss();
                                deleteMyOrder(orderDetailBean.getId());
                            }

                            @Override
                            public void onCancleClick() {

                            }
                        });
                        break;
                }

                break;
            case R.id.tv_click_right:
                // Status 1 opens the activation code page. Status 2 opens the evaluation page when
                // getIsScore is 0, and the reorder page otherwise.
                switch (orderDetailBean.getStatus()) {
                    case 1:
                        //激活课程码
                        ActivationCodeActivity.newInstance(this, orderDetailBean.getCoursesName(), orderDetailBean.getCoursesQrCode());
                        break;
                    case 2:
                        if (orderDetailBean.getIsScore() == 0) {
                            EvaluateActivity.newInstance(this, orderDetailBean.getCoursesId(), orderDetailBean.getId(), 2,orderDetailBean.getBusinessId(), 1, 1);
                        } else {
                            // 再来一单
                            ResembleActivity.newInstance(this, 1, orderDetailBean.getId());
                        }
                        break;
                }
                break;
            case R.id.tv_tel:
                // Shows the organisation phone dialog with the business phone from the loaded
                // order.
                DialogManager.sendOrgNumberDialog(this,getRes(),orderDetailBean.getBusinessTel());
                break;
            case R.id.rel_lottery_tip:
                // A prize id of -1 skips the lottery page. Otherwise the page path carries the
                // prize id, session token and order id; for example, prize 5 and order 12 give
                // "dailylottery?id=5&token=…&orderId=12".
                if (orderDetailBean.getPrizeId() != -1){
                    WebUrl.switchToKoiShareWeb(this,"dailylottery?id="
                            + orderDetailBean.getPrizeId() + "&token=" + MainApplication.getToken() +"&orderId=" + orderId,"");
                }
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        super.onMessageEvent(messageWrap);
        // The base handler runs first. Each of the three tags below refetches the order, and other
        // tags get no extra handling here.
        switch (messageWrap.getTag()) {
            case EventConstants.APP_LOGIN_OK:
                getCoursesOrderDetails();
                break;
            case EventConstants.MSG_PAY_SUCCESS_BACK_CODE:
                getCoursesOrderDetails();
                break;
            case EventConstants.MSG_TYPE_UPDATE_COURSER_ORDER_DETAILS:
                getCoursesOrderDetails();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of calling the superclass back handling.
        finish();
    }

    @Override
    public boolean isMessageSubscribe() {
        // Always returns true, marking this screen as a message subscriber for the base class.
        return true;
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // Cancels by the launch order id, not by the id inside the fetched bean.
        getRequest().cancelOrder(this, orderId, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String data) {
                // Tells order list screens to refresh, then reloads this order so the buttons
                // match its new status.
                MessageWrap messageWrap = new MessageWrap();
                messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                EventBus.getDefault().post(messageWrap);
                getCoursesOrderDetails();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    /**
     * 退款
     */
    public void refundOrder() {
        RequestParams params = new RequestParams();
        // The refund is keyed by the order number from the loaded bean.
        params.addParams("orderNo", orderDetailBean.getOrderNo());
        getRequest().refundOrder(this, params, new ResponseCallback<Object>() {
            @Override
            public void onStart(Request<Object, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Object data) {
                MessageWrap messageWrap = new MessageWrap();
                messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                EventBus.getDefault().post(messageWrap);
                getCoursesOrderDetails();

                // The refund details page opens at once, while the refetch started above is still
                // running.
                RefundDetailsActivity.newInstance(TrainCourseOrderDetailActivity.this, orderDetailBean.getId(), orderDetailBean.getOrderNo(), 1);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    public void deleteMyOrder(long id) {
        RequestParams params = new RequestParams();
        params.addParams("orderId", id);
        // Calls the URLRequest singleton directly and has no onStart or onFinish, so no progress
        // indicator shows while deleting.
        URLRequest.getUrlRequest().deleteMyOrder(this, params, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // A null result does nothing: no event is posted and the screen stays open.
                if (data != null) {
                    MessageWrap messageWrap = new MessageWrap();
                    messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                    EventBus.getDefault().post(messageWrap);
                    // Closes this screen after the list update is posted, since the order no
                    // longer exists.
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });
    }

}
