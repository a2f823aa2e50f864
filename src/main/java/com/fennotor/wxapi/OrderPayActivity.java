/*
 * Shows an order's payment page and drives the payment from the pay button through to the
 * follow-up screen. The order bean comes from the launching intent, and the pay button submits the
 * payment method chosen in the view delegate. A payMethod of 0 asks the server for a prepay order
 * and hands it to the WeChat SDK. A payMethod of 4 asks for an order string and runs the Alipay
 * SDK on a worker thread, whose result returns through mHandler; any other value goes straight to
 * a server status query. A successful payment posts an EventBus message tagged
 * MSG_ACTIVITY_PAGE_TYPE, which this page's own onEvent turns into finish, and the static fromPay
 * and requestCode pick which order detail page opens next.
 */
package com.fennotor.wxapi;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.order.OrderPayInfoBean;
import com.fennotor.bean.order.PayWxOrderBean;
import com.fennotor.bean.order.SubmitPayOrderBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.flutter.FlutterManger;
import com.fennotor.ui.activity.alipay.PayResult;
import com.fennotor.ui.activity.match.MatchOrderInfoActivity;
import com.fennotor.ui.activity.order.ActivityOrderInfoActivity;
import com.fennotor.ui.activity.train.TrainCourseOrderDetailActivity;
import com.fennotor.ui.view.OrderPayDeletegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付订单
 */
@ViewBinderRouter(

        dataBinder = {

        },
        viewDelegate = OrderPayDeletegate.class
)
public class OrderPayActivity extends BaseActivity<OrderPayDeletegate> implements View.OnClickListener {
    // Tags the Message that the Alipay worker thread sends to mHandler; handleMessage acts only on
    // this value.
    private static final int SDK_PAY_FLAG = 1;
    // These page-type values are compared against requestCode to choose the detail page opened
    // after payment or on leaving, and 5001 and 5004 both lead to the activity order page. 5001 is
    // also the EventBus tag that makes this page finish in onEvent.
    public static final int MSG_ACTIVITY_PAGE_TYPE = 5001;
    public static final int MSG_MATCH_PAGE_TYPE = 5002;
    public static final int MSG_COURSE_PAGE_TYPE = 5003;
    public static final int MSG_ACTIVITY_KOI_PAGE_TYPE = 5004;
    public static final int MSG_ACTIVITY_LIGHT_LESSON_PAGE_TYPE = 5005;
    // These fields are static, so their values outlive any single instance of this page. Within
    // this class, orderId is set in initBasics, and requestCode and orderId are reset to -1 in onDestroy.
    public static boolean fromPay;
    public static int requestCode;
    // Read from the "intent_01" extra in initBasics. Some detail-page launches take their id from
    // this bean and others take it from the static orderId.
    private OrderPayInfoBean orderPayInfoBean;
    public static int orderId;
    public static boolean isOneExchange;

    /**
     * 打开支付页面
     * @param orderId 订单ID
     */
    public static void newInstance(long orderId) {
        FlutterManger.getInstance().openOrderPayPage(orderId);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Precondition: the launching intent must carry the order bean as "intent_01", because
        // getOrderId is called on it two lines below without a null check.
        orderPayInfoBean = (OrderPayInfoBean) getIntent().getSerializableExtra("intent_01");
        fromPay = getIntent().getBooleanExtra("intent_02", false);
        // Copied into the static field because both status queries and several navigation paths
        // read orderId rather than the bean.
        orderId = orderPayInfoBean.getOrderId();
        getViewDelegate().setData(orderPayInfoBean);
        MobclickAgent.onEvent(this, "goods_pay");
        setIsShowWaterMark();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The title bar's back arrow, like onBackPressed, opens the leave-confirmation dialog
        // instead of closing the page at once.
        getViewDelegate().getmTitleBar().setLeftOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payBackReturnTip();
            }
        });
        getViewDelegate().setOnClickListener(this, R.id.btn_pay);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                submitOrder();
                break;
        }
    }

    // The branch depends only on payMethod, but the two server order calls send
    // getSubmitPayParams() from the delegate as their parameters. For example, 0 expects a
    // PayWxOrderBean, 4 expects a wrapped string, and a value such as 2 skips both SDKs and only
    // queries status.
    private void submitOrder() {
        SubmitPayOrderBean submitPayOrderBean = getViewDelegate().getSubmitPayOrderBean();
        RequestParams params = new RequestParams();
        params.addParams("orderId", submitPayOrderBean.orderId);
        params.addParams("payMethod", submitPayOrderBean.payMethod);
        if (submitPayOrderBean.payMethod == 0) {

            URLRequest.getUrlRequest().getOrderPay(this, getViewDelegate().getSubmitPayParams(), new ResponseCallback<PayWxOrderBean>() {
                @Override
                public void onStart(Request<PayWxOrderBean, ? extends Request> request) {
                    showProcess();
                }

                @Override
                public void onSuccess(PayWxOrderBean orderBean) {
                    // When the bean is null, no payment starts and the spinner is hidden by
                    // onFinish.
                    if (orderBean!=null) {
                        openWxPay(orderBean);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    toast(e.getMessage());
                    hiddProcess();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hiddProcess();
                }
            });
        } else if (submitPayOrderBean.payMethod == 4) {

            // The reply is wrapped in MessageResponseBody, and its getResult string is the order
            // info passed unchanged to the Alipay SDK.
            URLRequest.getUrlRequest().getOrderPay(this, getViewDelegate().getSubmitPayParams(), new ResponseCallback<MessageResponseBody<String>>(false) {
                @Override
                public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                    showProcess();
                }

                @Override
                public void onSuccess(MessageResponseBody<String> messageResponseBody) {
                    if (messageResponseBody!=null) {
                        String aliOrderInfo = messageResponseBody.getResult();
                        openAliPay(aliOrderInfo);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    toast(e.getMessage());
                    hiddProcess();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hiddProcess();
                }
            });
        } else {
            queryOrderStatus();
        }
    }

    // Copies each prepay field one to one into the SDK request, converting the timestamp to text
    // because PayReq stores timeStamp as a String. sendReq only dispatches the request, so no
    // payment outcome is read in this method.
    private void openWxPay(PayWxOrderBean orderBean) {
        PayReq request = new PayReq();
        request.appId = orderBean.getAppid();
        request.partnerId = orderBean.getPartnerid();
        request.prepayId = orderBean.getPrepayid();
        request.packageValue = orderBean.getPackagevalue();
        request.nonceStr = orderBean.getNoncestr();
        request.timeStamp = String.valueOf(orderBean.getTimestamp());
        request.sign = orderBean.getSign();
        MainApplication.getWXApi().sendReq(request);
    }

    private void openAliPay (String orderInfo) {
        // payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread. The
        // result map is then posted as an SDK_PAY_FLAG message so that the toasts and follow-up
        // request in handleMessage run on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 查询订单状态
     */
    private void queryOrderStatus() {
        // Queries by the static orderId. On success it toasts and posts the MSG_ACTIVITY_PAGE_TYPE
        // event, which finishes this page through onEvent, and when fromPay is set it opens the
        // detail page matching requestCode. A requestCode with no matching case, such as -1 after
        // onDestroy, opens nothing.
        URLRequest.getUrlRequest().queryOrderStatus(this, orderId, new ResponseCallback<PayWxOrderBean>() {
            @Override
            public void onSuccess(PayWxOrderBean orderBean) {
                toast(getString(R.string.pay_order_pay_success));
                MessageWrap mw = new MessageWrap();
                mw.setTag(MSG_ACTIVITY_PAGE_TYPE);
                EventBus.getDefault().post(mw);
                if (fromPay) {
                    switch (requestCode) {
                        case MSG_ACTIVITY_PAGE_TYPE:
                        case MSG_ACTIVITY_KOI_PAGE_TYPE:
                            ActivityOrderInfoActivity.newInstance(OrderPayActivity.this, orderPayInfoBean.getOrderId());
                            break;
                        case MSG_MATCH_PAGE_TYPE:
                            MatchOrderInfoActivity.newInstance(OrderPayActivity.this, orderPayInfoBean.getOrderId());
                            break;
                        case MSG_COURSE_PAGE_TYPE:
                            TrainCourseOrderDetailActivity.newInstance(OrderPayActivity.this, orderId, true);
                            break;
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    // Built without a Looper argument, the Handler binds to the thread that constructs the
    // activity, which is the main thread, so handleMessage can show toasts.
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000":
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            toast(getString(R.string.pay_order_pay_success));
                            // Even after the SDK reports success, the order is checked with the
                            // server, and only a successful query leads on to getResultPageAliPay.
                            queryOrderStatuAliPay();
                            break;
                        case "6001":
                            // “6001”代表用户中途取消
                            toast(getString(R.string.pay_order_pay_cancel));
                            break;
                        default:
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            toast(getString(R.string.pay_order_pay_fail));
                            break;
                    }
                    break;
                }
            }
        }
    };

    // Resetting the statics stops a later page from reusing this order's id and page type; fromPay
    // and isOneExchange keep their values.
    protected void onDestroy() {
        super.onDestroy();
        requestCode = -1;
        orderId = -1;
    }

    @Override
    public void onEvent(MessageWrap tipWrap) {
        super.onEvent(tipWrap);
        // Any post with this tag closes the page, including the one this page sends itself after a
        // successful payment.
        if (tipWrap.getTag() == MSG_ACTIVITY_PAGE_TYPE) {
            finish();
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    public void onBackPressed() {
        payBackReturnTip();
    }

    private void payBackReturnTip() {
        // The cancel button is the one that leaves: it opens the detail page when fromPay is set,
        // posts the close and MSG_TYPE_ONE_YUAN_EXCHANGE_TIME_OUT events when isOneExchange is
        // set, and then finishes. The ok button only dismisses the dialog, so the user stays on
        // the payment page.
        DialogManager.showAskDialog(
                this,
                getRes().getString(R.string.order_pay_back_title),
                getRes().getString(R.string.order_pay_back_title_sub),
                getRes().getString(R.string.order_pay_back_cancle),
                getRes().getString(R.string.order_pay_back_ok),
                new DialogInter.OnButtonClickListener() {
                    @Override
                    public void onCancleClick() {
                        if (fromPay) {
                            switch (requestCode) {
                                case MSG_ACTIVITY_PAGE_TYPE:
                                case MSG_ACTIVITY_KOI_PAGE_TYPE:
                                    ActivityOrderInfoActivity.newInstance(OrderPayActivity.this, orderPayInfoBean.getOrderId());
                                    break;
                                case MSG_MATCH_PAGE_TYPE:
                                    MatchOrderInfoActivity.newInstance(OrderPayActivity.this, orderPayInfoBean.getOrderId());
                                    break;
                                case MSG_COURSE_PAGE_TYPE:
                                    TrainCourseOrderDetailActivity.newInstance(OrderPayActivity.this, orderId, true);
                                    break;
                            }
                        }
                        if (isOneExchange) {
                            MessageWrap mw = new MessageWrap();
                            mw.setTag(MSG_ACTIVITY_PAGE_TYPE);
                            EventBus.getDefault().post(mw);
                            MessageWrap mw1 = new MessageWrap();
                            mw1.setTag(EventConstants.MSG_TYPE_ONE_YUAN_EXCHANGE_TIME_OUT);
                            EventBus.getDefault().post(mw1);
                        }
                        finish();
                    }

                    @Override
                    public void onOkClick(Dialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    // Unlike queryOrderStatus, this shows no toast or spinner, and a failed query leaves the page
    // open without any navigation.
    private void queryOrderStatuAliPay() {
        URLRequest.getUrlRequest().queryOrderStatus(this, orderId, new ResponseCallback<PayWxOrderBean>() {
            @Override
            public void onSuccess(PayWxOrderBean orderBean) {
                getResultPageAliPay();
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    // Posts the same close event as the other success path, adds the timeout event when
    // isOneExchange is set, and then navigates by requestCode using the static orderId.
    private void getResultPageAliPay() {
        MessageWrap mw = new MessageWrap();
        mw.setTag(MSG_ACTIVITY_PAGE_TYPE);
        EventBus.getDefault().post(mw);
        if (isOneExchange) {
            MessageWrap mw1 = new MessageWrap();
            mw1.setTag(EventConstants.MSG_TYPE_ONE_YUAN_EXCHANGE_TIME_OUT);
            EventBus.getDefault().post(mw1);
        }
        if (fromPay) {
            switch (requestCode) {
                case MSG_ACTIVITY_PAGE_TYPE:
                case MSG_ACTIVITY_KOI_PAGE_TYPE:
                    ActivityOrderInfoActivity.newInstance(OrderPayActivity.this, orderId);
                    break;
                case MSG_MATCH_PAGE_TYPE:
                    MatchOrderInfoActivity.newInstance(OrderPayActivity.this, orderId);
                    break;
                case MSG_COURSE_PAGE_TYPE:
                    TrainCourseOrderDetailActivity.newInstance(OrderPayActivity.this, orderId, true);
                    break;
            }
        }
    }
}
