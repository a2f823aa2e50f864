/*
 * Drives the custom Flutter method channel through a real FlutterEngine's DartExecutor, the way a
 * Dart call would arrive, and checks what reaches the MethodChannel.Result. Each test builds a
 * Robolectric activity and attaches a CusMethodChannelHandler to a new engine. It then sends
 * payMethodByAliPay with an order string and polls with TestBackend.until, because the pay reply
 * is delivered after handleCall returns.
 */
package com.fennotor.ui.activity.alipay;

import android.app.Activity;

import com.fennotor.TestBackend;
import com.fennotor.flutter.methodChannel.CusMethodChannelHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;

/** Alipay pay asked for on the channel runs the served PayTask off the main thread and replies its outcome to Dart. */
@RunWith(RobolectricTestRunner.class)
public class AlipayChannelTest {

    @Test
    public void payThatAlipayCannotCompleteIsRepliedAsFailure() throws Exception {
        List<Object> replies = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterEngine engine = new FlutterEngine(host);
        // The instance is not kept; the replies that arrive on CHANNEL show that constructing it
        // attached the handler to the engine.
        new CusMethodChannelHandler(host, engine, CusMethodChannelHandler.CHANNEL, 0);
        engine.getDartExecutor().handleCall(CusMethodChannelHandler.CHANNEL,
                new MethodCall("payMethodByAliPay", "app_id=2021000&biz_content=x&sign=abc"), into(replies));
        // Waits for the first reply only; the size check after it then fails if the pay call was
        // answered twice by that point.
        TestBackend.until(() -> !replies.isEmpty());
        assertEquals(1, replies.size());
        // The failure reply is a map, and its errMsg carries the payment-failed text.
        assertEquals("支付失败", ((Map<?, ?>) replies.get(0)).get("errMsg"));
    }

    @Test
    public void anotherCallDuringPayLeavesTheOutcomeToThePayCall() throws Exception {
        List<Object> payReplies = new ArrayList<>();
        List<Object> pushReplies = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterEngine engine = new FlutterEngine(host);
        new CusMethodChannelHandler(host, engine, CusMethodChannelHandler.CHANNEL, 0);
        engine.getDartExecutor().handleCall(CusMethodChannelHandler.CHANNEL,
                new MethodCall("payMethodByAliPay", "app_id=2021000&biz_content=x&sign=abc"), into(payReplies));
        // Sent while the pay call is still pending, so a reply meant for pay could land on this
        // unrelated call instead.
        engine.getDartExecutor().handleCall(CusMethodChannelHandler.CHANNEL, new MethodCall("getPushId", null), into(pushReplies));
        TestBackend.until(() -> !payReplies.isEmpty());
        assertEquals("支付失败", ((Map<?, ?>) payReplies.get(0)).get("errMsg"));
        // Nothing waits on pushReplies, so getPushId must have had exactly one answer by the time
        // the pay reply arrived.
        assertEquals(1, pushReplies.size());
    }

    /**
     * Adapts a list to MethodChannel.Result: each success appends its result, and notImplemented
     * appends a marker string so an unknown method still counts as a reply.
     */
    private static MethodChannel.Result into(List<Object> replies) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        };
    }
}
