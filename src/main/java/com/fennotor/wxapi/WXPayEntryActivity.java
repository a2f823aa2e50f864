/*
 * Receives WeChat pay results through the SDK's event handler: onCreate and onNewIntent both pass
 * the launching intent to the shared WX API from MainApplication, which calls back onResp. For a
 * pay response it maps the error code to a message, replies once to the pending Flutter call held
 * in the static result, and closes the screen after one second. queryOrderStatus asks the server
 * about the order in OrderPayActivity.orderId, and on success getResultPage posts EventBus
 * messages and opens the order detail screen chosen from OrderPayActivity's static fields.
 */
package com.fennotor.wxapi;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.order.PayWxOrderBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.match.MatchOrderInfoActivity;
import com.fennotor.ui.activity.order.ActivityOrderInfoActivity;
import com.fennotor.ui.activity.train.TrainCourseOrderDetailActivity;
import com.fennotor.ui.view.WxPayEntryDelegate;
import com.fennotor.utils.other.RxTimerUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.qiyi.video.svg.event.Event;

@ViewBinderRouter(dataBinder = {}, viewDelegate = WxPayEntryDelegate.class)
public class WXPayEntryActivity extends BaseActivity<WxPayEntryDelegate> implements IWXAPIEventHandler {

    // Static, so it outlives any one instance of this screen; onResp reads it and then clears it.
    public static MethodChannel.Result result;

    // Only the fail and cancel codes assign this, and it keeps its value across responses handled
    // by the same instance.
    private String payTip = null;


    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent and calls back onReq or onResp on this handler.
        MainApplication.getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    public void publish(Event event) {
        super.publish(event);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps later getIntent calls in step with the reused activity.
        setIntent(intent);
        MainApplication.getWXApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored, and the screen stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_tip);

            Map<String,String > errorMap = new HashMap<>();


            // In the WeChat SDK, -1 is a general error and -2 is a user cancel. Other codes,
            // including 0 for success, leave payTip unchanged, so the first successful pay sends a
            // null errMsg.
            switch (resp.errCode) {
                case -1:
                    payTip = getString(R.string.pay_order_pay_fail);
                    break;
                case -2:
                    payTip = getString(R.string.pay_order_pay_cancel);
                    break;

            }
            errorMap.put("errMsg",payTip);
            // A MethodChannel.Result accepts a single reply, so it is cleared once answered. A pay
            // started on a native screen has no Dart call waiting.
            if (result != null) {
                result.success(errorMap);
                result = null;
            }
            // The screen closes 1000 ms after the reply, and the tick number is not used.
            RxTimerUtil.timer(1000, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    finish();
                }
            });
        }
    }

    /**
     * 查询订单支付状态
     */
    private void queryOrderStatus() {
        // On success this moves on to getResultPage. Errors and onFinish do nothing, so the screen
        // stays open if the query fails.
        URLRequest.getUrlRequest().queryOrderStatus(this, OrderPayActivity.orderId, new ResponseCallback<PayWxOrderBean>() {
            @Override
            public void onSuccess(PayWxOrderBean payWxOrderBean) {
                getResultPage();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 发送消息跳转对应的页面
     */
    private void getResultPage() {
        MessageWrap mw = new MessageWrap();
        // The pay-success message is posted before any navigation, whatever the request code.
        mw.setTag(EventConstants.MSG_PAY_SUCCESS_BACK_CODE);
        EventBus.getDefault().post(mw);
        // One-yuan exchange orders also get a timeout message.
        if(OrderPayActivity.isOneExchange){
            mw = new MessageWrap();
            mw.setTag(EventConstants.MSG_TYPE_ONE_YUAN_EXCHANGE_TIME_OUT);
            EventBus.getDefault().post(mw);
        }
        // Navigation happens only when fromPay is set. The two activity page types share one
        // detail screen, and a request code not listed opens nothing.
        if (OrderPayActivity.fromPay) {
            switch (OrderPayActivity.requestCode) {
                case OrderPayActivity.MSG_ACTIVITY_PAGE_TYPE:
                case OrderPayActivity.MSG_ACTIVITY_KOI_PAGE_TYPE:
                    ActivityOrderInfoActivity.newInstance(this, OrderPayActivity.orderId);
                    break;
                case OrderPayActivity.MSG_MATCH_PAGE_TYPE:
                    MatchOrderInfoActivity.newInstance(this, OrderPayActivity.orderId);

                    break;
                case OrderPayActivity.MSG_COURSE_PAGE_TYPE:
                    TrainCourseOrderDetailActivity.newInstance(this, OrderPayActivity.orderId, true);
                    break;
            }
        }
        // Finish runs on every path, whether or not a detail screen was opened.
        finish();
    }
}
