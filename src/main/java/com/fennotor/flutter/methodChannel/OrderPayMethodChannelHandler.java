/*
 * Gives Flutter the id for an order payment page. The constructor binds a handler on the order-pay
 * channel, and getOrderPayParams replies with the long id as a string under lightLessonId. The
 * channel is kept in a static field, so only the latest instance's channel is reachable from
 * outside.
 */
package com.fennotor.flutter.methodChannel;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class OrderPayMethodChannelHandler {
    public static final String CHANNEL_ORDER_PAY = "order-pay";
    public static MethodChannel channel;

    public OrderPayMethodChannelHandler(FlutterEngine
                                                flutterEngine, long id) {
        channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL_ORDER_PAY);
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                switch (call.method) {
                    case "getOrderPayParams":
                        Map<String, String> mParameterMap = new HashMap<>();
                        // The long is sent as text, e.g. 1024 becomes "1024", so the Dart side
                        // must parse it.
                        mParameterMap.put("lightLessonId", String.valueOf(id));
                        result.success(mParameterMap);
                        break;
                }
            }
        });
    }
}
