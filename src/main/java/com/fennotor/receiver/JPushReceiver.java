/*
 * Handles JPush broadcasts. Each receive first starts the JPush PushService, then branches on the
 * intent action. Registration, notification-received, rich-push and connection actions are only
 * logged. A custom message posts a local notification when its content type is pay_success. An
 * opened notification has its extra JSON parsed, and a screen is chosen by that JSON's type field.
 * All branch work runs inside one catch-all, so a failure is printed and the broadcast is
 * otherwise dropped.
 */
package com.fennotor.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.service.PushService;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.activity.account.CashAccountActivity;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.activity.ActivityListActivity;
import com.fennotor.ui.activity.daren.DailyReportActivity;
import com.fennotor.ui.activity.daren.MotherDarenActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.koi.MainKoiActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.match.MatchListActivity;
import com.fennotor.ui.activity.other.GuidePagesActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.train.TrainBusinessListActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.other.AppManager;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    /**
     * Tag shared by every log line in this receiver, including the ones written by printBundle.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent pushServiceIntent;
        // The service is started on every broadcast, whatever its action, before the extras are
        // read.
        pushServiceIntent = new Intent(context, PushService.class);
        // From API 26 startService can throw IllegalStateException while the app is in the
        // background; that failure is only logged.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                context.startService(pushServiceIntent);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            context.startService(pushServiceIntent);
        }

        // Catches everything below. A null extras bundle makes printBundle or a getString call
        // throw. A non-numeric type or id in customNotifyOpenPage throws NumberFormatException,
        // which that method's own JSONException handler does not catch. In each case only a stack
        // trace is printed.
        try {
            Bundle bundle = intent.getExtras();
            // The printBundle dump is built on every broadcast, because the string is concatenated
            // before Log.d runs, whatever the log level.
            Log.d(TAG, "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // Because the literal is on the left of equals, a null action fails every test and
            // reaches the final else branch.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

                // The registration id is only logged; this receiver does not keep it.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[JPushReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知");
                // Bundle.getInt yields 0 when the id key is missing.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[JPushReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                customNotifyOpenPage(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent, so a missing flag is logged as
                // disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra. The notification id is read as an int and the connection flag
        // as a boolean, so they print as a number and true or false. The extra JSON is expanded
        // field by field: for example, an extra of {"type":"3","id":"42"} adds two lines,
        // key:cn.jpush.android.EXTRA, value: [type - 3] and [id - 42], in the order
        // JSONObject.keys returns them.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra string is skipped with an info log and adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON adds no line for this key, but the loop goes on with the
                    // remaining keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other value is printed through string concatenation, so a null value appears
                // as null.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every custom message on API 26 and later. Creating a channel
        // that already exists changes at most its name and description, and without a channel the
        // notification would not show on those versions.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    "pay_success", "pay_success", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The builder names the same pay_success channel id; API 26 and later use it to place the
        // notification, and older versions ignore it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "pay_success")
                .setSmallIcon(R.mipmap.ic_logo);
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);

        String type = bundle.getString("cn.jpush.android.CONTENT_TYPE");
        String title = bundle.getString("cn.jpush.android.TITLE");
        String messge = bundle.getString("cn.jpush.android.MESSAGE");
        // Only a pay_success content type posts anything; for any other type the builder is
        // discarded and nothing is shown.
        if ("pay_success".equals(type)) {
            builder.setAutoCancel(true);
            builder.setContentText(messge);
            builder.setContentTitle(title);
            // The fixed id 100 means a newer payment notice replaces one still showing. No content
            // intent is set, so a tap only dismisses the notification through auto-cancel.
            notificationManager.notify(100, builder.build());
        }
    }

    /**
     * Reads type, id, from and routAdd out of the extra JSON and opens the matching screen through
     * the wrapper that adds NEW_TASK. For example, {"type":"5","id":"42"} opens MatchInfoActivity
     * for id 42, while a missing or empty type stays 0 and falls to the default guide page.
     */
    private void customNotifyOpenPage(Context receiverContext, Bundle bundle) {
        // A receiver context has no task: every screen started from it needs NEW_TASK.
        Context context = new android.content.ContextWrapper(receiverContext) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        try {
            String jSon = bundle.getString("cn.jpush.android.EXTRA");
            JSONObject jsonObject = new JSONObject(jSon);
            // 0 matches no case, so an empty or absent type lands in default.
            int type = 0;
            if (!TextUtils.isEmpty(jsonObject.optString("type"))) {
                type = Integer.valueOf(jsonObject.optString("type"));
            }
            String from = jsonObject.optString("from");
            // -1 is passed on when the JSON carries no id; only cases 3, 5, 8 and 10 read it.
            int id = -1;
            if (!TextUtils.isEmpty(jsonObject.optString("id"))) {
                id = Integer.valueOf(jsonObject.optString("id"));
            }
            String routAdd = jsonObject.optString("routAdd");
            String url = jsonObject.optString("url");
            switch (type) {
                case 1:
                    // An absent routAdd reaches the web screen as the empty string that optString
                    // returns.
                    WebViewActivity.newInstance(context, routAdd);
                    break;
                //活动列表
                case 2:
                    ActivityListActivity.newInstance(context);
                    break;
                //活动详情
                case 3:
                    ActivityDetailActivity.newInstance(context, id);
                    break;
                //比赛列表
                case 4:
                    MatchListActivity.newInstance(context);
                    break;
                //比赛详情
                case 5:
                    MatchInfoActivity.newInstance(context, id);
                    break;
                //培训首页
                case 6:
                    TrainBusinessListActivity.newInstance(context, "", "类别", false);
                    break;
                //培训详情
                case 7:
                    //培养机构主页
                case 11:
                    break;
                //培训课程
                case 8:
                    // from is passed through unchanged and is an empty string when the JSON lacks
                    // it.
                    TrainCourseDetailActivity.newInstance(context, id, "", from);
                    break;
                //鲤鱼程
                case 9:
                    MainKoiActivity.newInstance(context);
                    break;
                //鲤程详情
                case 10:
                    // The details are a Flutter page, opened from the current activity. With none
                    // (the app was not running), the app is started at the guide page instead.
                    if (AppManager.getInstance().currentActivity() != null) {
                        KoiDetailsNewActivity.newInstance(context, id, "", from);
                    } else {
                        // putExtras copies the whole push bundle, so the guide page receives the
                        // same JPush keys this receiver got.
                        context.startActivity(new Intent(context, GuidePagesActivity.class).putExtras(bundle));
                    }
                    break;
                //分销商
                case 12:
                    //判断是不是分销商  不是分销的去分销引导页
                    if (MainApplication.getUserInfo()!=null&&MainApplication.getUserInfo().getExpert() == 0) {
                        // The web page opens only when user info is present and its expert value
                        // is 0, with the current token appended as a query parameter. A null user
                        // info or any other expert value opens MotherDarenActivity instead.
                        WebUrl.switchToKoiShareWeb(context, "equities?es=1&token=" + MainApplication.getToken(), "");
                    } else {
                        MotherDarenActivity.newInstance(context);
                    }
                    break;
                //现金账户
                case 13:
                    CashAccountActivity.newInstance(context);
                    break;
                //日报
                case 14:
                    DailyReportActivity.newInstance(context);
                    break;
                default:
                    Intent i = new Intent(context, GuidePagesActivity.class);
                    i.putExtras(bundle);
                    // setFlags replaces any earlier flags, and the wrapper then adds NEW_TASK
                    // again. CLEAR_TOP finishes the activities above a guide page already running
                    // in that task.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                    break;
            }
        } catch (JSONException e) {
            // Only JSON parse errors end here, and then no screen is opened.
            e.printStackTrace();
        }
    }
}
