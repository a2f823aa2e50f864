/*
 * Serves the order-placement parameters to Flutter over a method channel. The constructor
 * registers a handler on the engine's Dart executor. When Dart invokes getDownOrderDetailsParams,
 * the handler reads each field of the WalletBean captured at construction and returns them in one
 * map. The getters run when the call arrives, so any change made to the bean before then shows up
 * in the reply.
 */
package com.fennotor.flutter.methodChannel;

import android.app.Activity;

import com.fennotor.bean.other.WalletBean;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 *  立即下单页面
 */
public class DownOrderDetailsMethodChannelHandler {

    /**
     * Channel name; the Dart side must open a channel with exactly this string to reach the
     * handler below.
     */
    public static final String CHANNEL_DOWN_ORDER_DETAILS = "down-order-details-channel";

    public DownOrderDetailsMethodChannelHandler(Activity activity, io.flutter.embedding.engine.FlutterEngine
            flutterEngine, WalletBean walletBean) {
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL_DOWN_ORDER_DETAILS);
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                switch (call.method) {
                    case "getDownOrderDetailsParams":
                        // The keys are the names the Dart side reads, so renaming one here breaks
                        // that lookup; the values are whatever the bean's getters return at call
                        // time.
                        Map<String, Object> mParameterMap = new HashMap<>();
                        mParameterMap.put("activityId", walletBean.getAvtivityId());
                        mParameterMap.put("packId", walletBean.getPackId());
                        mParameterMap.put("from", walletBean.getFrom());
                        mParameterMap.put("share", walletBean.getShare());
                        mParameterMap.put("cdKey", walletBean.getCdKey());
                        mParameterMap.put("packNum", walletBean.getPackNum());
                        mParameterMap.put("isGroupSales", walletBean.getIsGroupSales());
                        mParameterMap.put("xzbShoppingTrolleyId", walletBean.getXzbShoppingTrolleyId());
                        // Completes the Dart invokeMethod call with the map, encoded by the
                        // channel's standard codec.
                        result.success(mParameterMap);
                        break;
                }
            }
        });
    }
}
