/*
 * Bridges a goods detail page in Flutter to native code. The constructor binds a handler on the
 * goods-detail channel, which answers goodsDetailParams with the id, group flag and alert flag as
 * strings. The same handler turns goodDetailShowAdverAlert into a request for goods activity
 * pushes. When that request succeeds, the first push not yet shown today opens in a dialog and is
 * recorded in shared preferences, so each activity's push appears at most once per day. The
 * channel and the latest call and result sit in static fields, so each new instance replaces what
 * the previous one stored.
 */
package com.fennotor.flutter.methodChannel;

import android.app.Activity;

import com.fennotor.app.MainApplication;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.bean.main.MainActivityUrlBean;
import com.fennotor.ui.dialog.MainSprintOrderTipDialog;
import com.fennotor.utils.other.SharePreUtil;
import com.fennotor.utils.other.TimeUtil;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KoiDetailsMethodChannelHandler {
    public static final String CHANNEL_KOI_DETAILS = "goods-detail";
    /**
     * Static, so it holds the channel of the most recently built instance and can be reached from
     * other classes.
     */
    public static MethodChannel channel;
    /**
     * Both are overwritten on every incoming call before dispatch, so they always hold the most
     * recent call and its pending result.
     */
    public static MethodCall _call;
    public static MethodChannel.Result _result;

    public KoiDetailsMethodChannelHandler(Activity activity, FlutterEngine
            flutterEngine, int id, int isGroup, int isFromAlert) {
        channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL_KOI_DETAILS);
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                _call = call;
                _result = result;

                switch (call.method) {
                    case "goodsDetailParams":
                        Map<String, String> mParameterMap = new HashMap<>();
                        // All three ints go out as strings, e.g. id 12 becomes "12", so the Dart
                        // side must parse them.
                        mParameterMap.put("activityId", String.valueOf(id));
                        mParameterMap.put("isGroup", String.valueOf(isGroup));
                        mParameterMap.put("isFromAlert", String.valueOf(isFromAlert));
                        result.success(mParameterMap);
                        break;
                    case "goodDetailShowAdverAlert":
                        // The dialog is shown on the activity MainApplication reports at call
                        // time, not on the activity passed to the constructor.
                        getActivityPush(MainApplication.getActivity());
                        break;
                }
            }
        });
    }

    /**
     * 获取商品详情活动推送信息，只弹出第一条
     */
    private void getActivityPush(final Activity activity) {
        RequestParams params = new RequestParams();
        // The type value selects which push list the server returns.
        params.addParams("type", "GOODS_ACTIVITY_PUSH");
        URLRequest.getUrlRequest().getActivityPush(activity, params, new ResponseCallback<List<MainActivityUrlBean>>() {
            @Override
            public void onSuccess(List<MainActivityUrlBean> mainActivityUrlBeans) {
                // A null or empty list shows nothing and stores nothing.
                if (mainActivityUrlBeans != null && mainActivityUrlBeans.size() > 0) {
                    // Read once, so every entry is compared against the same date string.
                    final String today = TimeUtil.getCurrentYearMonthDay();
                    for (MainActivityUrlBean bean : mainActivityUrlBeans) {
                        String pushTimeDetails = SharePreUtil.getString(activity, "PushTimeDetails" + bean.getActivityId(), "");
                        String pushIdDetails = SharePreUtil.getString(activity, "PushIdDetails" + bean.getActivityId(), "");
                        // An entry is skipped only when both keys match. E.g. activity 7 already
                        // shown today has PushTimeDetails7 equal to today and PushIdDetails7 equal
                        // to "PushIdDetails7", so the loop moves on to the next entry.
                        if (today.equals(pushTimeDetails) && ("PushIdDetails" + bean.getActivityId()).equals(pushIdDetails)) {
                            continue;
                        }

                        // The dialog is shown first, then this activity is marked as shown today,
                        // so it is skipped until the date string changes.
                        new MainSprintOrderTipDialog(activity, bean).show();
                        SharePreUtil.putString(activity, "PushTimeDetails" + bean.getActivityId(), today);
                        SharePreUtil.putString(activity, "PushIdDetails" + bean.getActivityId(), "PushIdDetails" + bean.getActivityId());
                        // Stops after the first dialog, so at most one push appears per call.
                        break;
                    }
                }

            }

            // Errors are ignored: no dialog opens and no preference changes.
            @Override
            public void onError(ApiException e) {
            }
        });
    }


}
