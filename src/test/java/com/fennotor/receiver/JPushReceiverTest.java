/*
 * Drives JPushReceiver through broadcasts under Robolectric. opened() sends a notification-opened
 * broadcast that carries a JSON extra, drains the main looper and returns the activity this
 * started, or null. The tests cover routing by the extra's type, the fall back to the guide
 * screen, extras that are malformed or missing, and which custom messages are posted as
 * notifications.
 */
package com.fennotor.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.other.GuidePagesActivity;
import com.fennotor.ui.activity.other.WebViewActivity;

import cn.jpush.android.service.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push: a tapped notification opens the screen its extra names; custom pay messages become a notification. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    /**
     * Application used to send broadcasts and to read the activities, services and notifications
     * they produce.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent opened(String extra) {
        // Sent as the push service sends it: a broadcast with the app's package as category.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.fennotor").putExtra("cn.jpush.android.EXTRA", extra));
        // Idling delivers the broadcast to the receiver on the main looper before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes one started intent, so each opened() sees only what its own broadcast started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationRoutesByType() {
        Intent match = opened("{\"type\":\"5\",\"id\":\"8\"}");
        assertEquals(MatchInfoActivity.class.getName(), match.getComponent().getClassName());
        // The id arrives as the string "8" and must be passed on as the long matchId.
        assertEquals(8L, match.getLongExtra("matchId", 0));
        // The screen is started from a receiver context, so NEW_TASK must be set.
        assertTrue((match.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Opening a notification also starts PushService.
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        Intent web = opened("{\"type\":\"1\",\"routAdd\":\"https://test.example/h5/push\",\"url\":\"https://test.example/other\"}");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // For type 1 the routAdd value is the page opened, not the url field.
        assertEquals("https://test.example/h5/push", web.getStringExtra("url"));

        assertEquals(com.fennotor.ui.activity.account.CashAccountActivity.class.getName(), opened("{\"type\":\"13\"}").getComponent().getClassName());

        Intent start = opened("{\"from\":\"push\"}");
        assertEquals(GuidePagesActivity.class.getName(), start.getComponent().getClassName());
        // An extra with no type opens the guide screen with exactly NEW_TASK and CLEAR_TOP and no
        // other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, start.getFlags());
        // The raw extra is handed on unchanged to the guide screen.
        assertEquals("{\"from\":\"push\"}", start.getStringExtra("cn.jpush.android.EXTRA"));
    }

    @Test
    public void aKoiDetailNotificationStartsTheAppWhenNoScreenIsOpen() {
        // With no screen of the app open, a koi detail notification must start the app from the
        // guide screen.
        Intent start = opened("{\"type\":\"10\",\"id\":\"15\"}");
        assertTrue("nothing opened", start != null);
        assertEquals(GuidePagesActivity.class.getName(), start.getComponent().getClassName());
    }

    @Test
    public void badExtrasOpenNothingAndDoNotCrash() {
        // A type that is not a number, an unrouted type 7, text that is not JSON and a missing
        // extra must each open nothing and throw nothing.
        assertNull(opened("{\"type\":\"abc\"}"));
        assertNull(opened("{\"type\":\"7\",\"id\":\"3\"}"));
        assertNull(opened("not json"));
        new JPushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void onlyPaySuccessMessagesBecomeANotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        new JPushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.CONTENT_TYPE", "other").putExtra("cn.jpush.android.MESSAGE", "x"));
        // A message with any other content type must post no notification.
        assertEquals(0, shadowOf(nm).size());
        new JPushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.CONTENT_TYPE", "pay_success")
                .putExtra("cn.jpush.android.TITLE", "支付成功").putExtra("cn.jpush.android.MESSAGE", "订单已支付 99 元"));
        // A pay_success message is posted as notification id 100, with the push title and message
        // as title and text.
        Notification n = shadowOf(nm).getNotification(100);
        assertTrue(n != null);
        assertEquals("支付成功", shadowOf(n).getContentTitle().toString());
        assertEquals("订单已支付 99 元", shadowOf(n).getContentText().toString());
    }
}
