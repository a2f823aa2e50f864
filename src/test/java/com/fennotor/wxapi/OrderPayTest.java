/*
 * Robolectric tests for OrderPayActivity, which is opened with an OrderPayInfoBean parsed from
 * JSON and passed as extra intent_01. The WeChat API in ProxyRelyApplication.api is replaced
 * before each test by a proxy that records sendReq arguments, so WeChat itself is not needed.
 * Server calls go to TestBackend and are read back through the Requests mark or through ScreenKit
 * request counts. The tests cover price rows, which pay methods are listed, the order and method
 * sent to pay/buyOrder, the status query for another method, and the leave dialog.
 */
package com.fennotor.wxapi;

import android.app.Dialog;
import android.content.Intent;


import com.fennotor.R;
import com.fennotor.Requests;
import com.fennotor.Screen;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.app.ProxyRelyApplication;
import com.fennotor.bean.order.OrderPayInfoBean;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The native order pay screen: price rows, the offered pay methods, and the pay request it sends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class OrderPayTest {

    /**
     * Static because it is set afresh in mark() before each test; the first test reads its
     * requests through it.
     */
    private static Requests sent;
    /**
     * JUnit creates a new instance per test, so this list starts empty each time.
     */
    private final List<Object> wechat = new ArrayList<>();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void mark() {
        sent = Requests.mark();
        // Every call answers false for boolean methods, 0 for int methods and null otherwise, so
        // no primitive return gets null, which would throw on unboxing. sendReq returns boolean,
        // so the app always sees false.
        ProxyRelyApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) wechat.add(args[0]);
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? 0 : null;
                });
    }

    private static OrderPayActivity open() {
        // Types 0 and 4 come without a name, and the screen shows them as WeChat and Alipay. Type
        // 2 has status 3 and must not be listed, as the first test checks, while type 3 has status
        // 1.
        OrderPayInfoBean order = new Gson().fromJson("{\"orderId\":31,\"money\":\"88.00\",\"oldMoney\":\"99.00\",\"couponMoney\":\"11.00\","
                + "\"payMethodList\":[{\"type\":0,\"status\":1},{\"type\":4,\"status\":1},{\"type\":2,\"name\":\"余额支付\",\"status\":3},{\"type\":3,\"name\":\"积分支付\",\"status\":1}]}", OrderPayInfoBean.class);
        return Robolectric.buildActivity(OrderPayActivity.class, new Intent().putExtra("intent_01", order).putExtra("intent_02", true)).setup().get();
    }

    @Test
    public void wechatPayAsksTheServerForPrepayAndHandsItToWechat() throws Exception {
        OrderPayActivity activity = open();
        String text = Screen.text(activity);
        // 88.00 is the amount to pay, ¥ 99.00 is the old price and -¥ 11.00 is the coupon.
        assertTrue(text, text.contains("88.00") && text.contains("¥ 99.00") && text.contains("-¥ 11.00")
                && text.contains("微信支付") && text.contains("支付宝支付") && !text.contains("余额支付"));
        activity.findViewById(R.id.btn_pay).performClick();
        // The prepay call to the server runs off the main thread, so the test waits until the
        // proxy has recorded a request.
        TestBackend.until(() -> !wechat.isEmpty());
        String request = sent.of("pay/buyOrder").get(0);
        assertTrue(request, request.contains("\"orderId\":31") && request.contains("\"payMethod\":0"));
        PayReq req = (PayReq) wechat.get(0);
        // The PayReq fields come from the backend's answer to pay/buyOrder for order 31; timeStamp
        // is a String in PayReq.
        assertEquals("wx2026121500031", req.prepayId);
        assertEquals("1765756800", req.timeStamp);
        assertEquals("S1GN31", req.sign);
    }

    @Test
    public void wechatAnswerToANativePayClosesItsEntry() throws Exception {
        // A pay started on this native screen leaves no Dart call waiting for the answer.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // An empty PayResp is enough for the entry to finish, since the test expects no Dart call
        // to be waiting for it.
        entry.onResp(new PayResp());
        TestBackend.until(entry::isFinishing);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void anotherPayMethodQueriesTheStatusOfThePaidOrder() throws Exception {
        OrderPayActivity activity = open();
        // Selects the row that ScreenKit.row finds at index 2 of the window, which is not WeChat;
        // paying with it then queries the order status instead of starting a WeChat prepay.
        ScreenKit.row(activity.getWindow().getDecorView(), 2).performClick();
        // The count is taken before the click, so await waits for a new request rather than an
        // earlier one.
        int before = ScreenKit.count("pay/queryOrderStatus");
        activity.findViewById(R.id.btn_pay).performClick();
        String request = ScreenKit.await("pay/queryOrderStatus", before);
        assertTrue(request, request.contains("\"orderId\":31"));
    }

    @Test
    public void leavingAsksFirstAndTheLeaveButtonCloses() throws Exception {
        OrderPayActivity activity = open();
        // Back does not finish the screen; it shows a dialog saying the unpaid order will be
        // cancelled after a timeout, with 继续支付 ("keep paying") and 确认离开 ("confirm leaving").
        activity.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screen.find(ask.getWindow().getDecorView(), "订单还未支付，超时后将自动取消") != null);
        assertTrue(!activity.isFinishing() && Screen.find(ask.getWindow().getDecorView(), "继续支付") != null);
        Screen.find(ask.getWindow().getDecorView(), "确认离开").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withOnlyAlipayOfferedThePayRequestAsksForAlipay() throws Exception {
        // Only Alipay is offered and intent_02 is not set, so the pay request carries method 4
        // without the user choosing one.
        OrderPayInfoBean order = new Gson().fromJson("{\"orderId\":32,\"money\":\"88.00\",\"payMethodList\":[{\"type\":4,\"status\":1}]}", OrderPayInfoBean.class);
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, new Intent().putExtra("intent_01", order)).setup().get();
        int before = ScreenKit.count("pay/buyOrder");
        activity.findViewById(R.id.btn_pay).performClick();
        String request = ScreenKit.await("pay/buyOrder", before);
        assertTrue(request, request.contains("\"orderId\":32") && request.contains("\"payMethod\":4"));
    }
}
