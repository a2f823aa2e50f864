/*
 * Hands one activity id to Flutter: the constructor registers a handler on the
 * group-details-channel, and each getParams call is answered with a map holding that id under
 * activityId.
 */
package com.fennotor.flutter.methodChannel;

import android.app.Activity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class GroupDetailsMethodChannelHandler {

    /**
     * The constant's name does not match its value; Dart must use the string
     * group-details-channel.
     */
    public static final String CHANNEL_ADDRESS_LIST = "group-details-channel";

    public GroupDetailsMethodChannelHandler(Activity activity, io.flutter.embedding.engine.FlutterEngine
            flutterEngine, int activityId) {
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL_ADDRESS_LIST);
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                switch (call.method) {
                    case "getParams":
                        Map<String, Integer> mParameterMap = new HashMap<>();
                        // The int captured when the handler was built, so every getParams call
                        // returns the same value.
                        mParameterMap.put("activityId", activityId);
                        result.success(mParameterMap);
                        break;
                }
            }
        });
    }
}
