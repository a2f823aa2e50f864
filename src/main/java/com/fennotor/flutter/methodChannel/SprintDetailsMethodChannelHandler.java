/*
 * Passes a reward detail id to Flutter: the constructor registers a handler on the
 * sales-reward-detail channel, and each rewardDetailId call is answered with the int captured at
 * construction.
 */
package com.fennotor.flutter.methodChannel;

import android.app.Activity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class SprintDetailsMethodChannelHandler {

    public static final String CHANNEL_SPRINT_DETAILS = "sales-reward-detail";

    public SprintDetailsMethodChannelHandler(Activity activity, io.flutter.embedding.engine.FlutterEngine
            flutterEngine, int rewardDetailId) {
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL_SPRINT_DETAILS);
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                switch (call.method) {
                    case "rewardDetailId":
                        // Replies with the bare int rather than a map, so the Dart side reads the
                        // result directly as a number.
                        result.success(rewardDetailId);
                        break;
                }
            }
        });
    }

}
