/*
 * Tests the WeChat pay path that starts on the Flutter side. A FlutterEngine and a
 * CusMethodChannelHandler are built on a bare Activity. pay() feeds a payMethodByWX call on
 * CHANNEL into the engine's executor, together with a Result that records what comes back. The
 * recording proxy captures the PayReq, and WXPayEntryActivity.onResp answers the Result of the
 * pending call. pay() must therefore come before each onResp.
 */
package com.fennotor.wxapi;

import android.app.Activity;

import com.fennotor.app.ProxyRelyApplication;
import com.fennotor.flutter.methodChannel.CusMethodChannelHandler;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat pay: the Dart side asks for it on the channel, the app sends a PayReq, WeChat's answer is replied to Dart. */
@RunWith(RobolectricTestRunner.class)
public class WxPayTest {

    /**
     * Arguments of every sendReq call, in order; only PayReq objects are expected here.
     */
    private final List<Object> sent = new ArrayList<>();
    /**
     * Values passed to the pending Result: the reply maps, or "notImplemented" when the handler
     * has no such method.
     */
    private final List<Object> replies = new ArrayList<>();
    private FlutterEngine engine;

    @Before
    public void wechat() {
        // WeChat is not installed here: a recording IWXAPI stands where WXAPIFactory's would be.
        ProxyRelyApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add(args[0]);
                    // Gives false for boolean returns, 0 for int returns and null otherwise, so
                    // unboxing a primitive return never fails.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? 0 : null;
                });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        engine = new FlutterEngine(host);
        // The handler object is not kept; the test relies on its constructor hooking it to the
        // engine's channel.
        new CusMethodChannelHandler(host, engine, CusMethodChannelHandler.CHANNEL, 0);
    }

    private void pay() {
        Map<String, Object> order = new HashMap<>();
        order.put("appid", "wx-app");
        order.put("partnerid", "1900000109");
        order.put("prepayid", "wx2026121500001");
        order.put("packagevalue", "Sign=WXPay");
        order.put("noncestr", "n0nce");
        // The timestamp is sent as a Long, and the PayReq receives it as its decimal text.
        order.put("timestamp", 1765756800L);
        order.put("sign", "S1GN");
        engine.getDartExecutor().handleCall(CusMethodChannelHandler.CHANNEL, new MethodCall("payMethodByWX", order), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        });
    }

    private static PayResp resp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void payRequestCarriesTheOrderAndACancelIsRepliedThenTheScreenCloses() throws Exception {
        pay();
        PayReq req = (PayReq) sent.get(0);
        assertEquals("wx-app", req.appId);
        assertEquals("1900000109", req.partnerId);
        assertEquals("wx2026121500001", req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("n0nce", req.nonceStr);
        assertEquals("1765756800", req.timeStamp);
        assertEquals("S1GN", req.sign);
        // No reply yet: the Result stays pending until WeChat's answer reaches WXPayEntryActivity.
        assertTrue(replies.isEmpty());

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(resp(BaseResp.ErrCode.ERR_USER_CANCEL));
        // A cancel is answered at once with errMsg 支付已取消 ("payment cancelled"), but the entry does
        // not finish at once; it finishes later, which is why the test polls.
        assertEquals("支付已取消", ((Map<?, ?>) replies.get(0)).get("errMsg"));
        assertFalse(entry.isFinishing());
        com.fennotor.TestBackend.until(entry::isFinishing);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void failureIsRepliedAsFailAndSuccessWithNoMessage() {
        pay();
        WXPayEntryActivity failed = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        failed.onResp(resp(BaseResp.ErrCode.ERR_COMM));
        // A general error is answered as 支付失败 ("payment failed").
        assertEquals("支付失败", ((Map<?, ?>) replies.get(0)).get("errMsg"));

        pay();
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        paid.onResp(resp(BaseResp.ErrCode.ERR_OK));
        // The second pay() gets its own reply at index 1. A success is answered with errMsg
        // present but null, so Dart sees the key rather than a missing entry.
        Map<?, ?> reply = (Map<?, ?>) replies.get(1);
        assertTrue(reply.containsKey("errMsg"));
        assertNull(reply.get("errMsg"));
    }

    @Test
    public void answersOtherThanPayAreNotRepliedToDart() {
        pay();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A login answer (SendAuth.Resp) has a type other than COMMAND_PAY_BY_WX, so it must not
        // answer the pending pay call.
        BaseResp other = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        assertTrue(other.getType() != ConstantsAPI.COMMAND_PAY_BY_WX);
        entry.onResp(other);
        // Runs the main looper first, so a reply posted to it would already be in replies when the
        // check runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(replies.isEmpty());
    }
}
