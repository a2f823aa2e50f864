/*
 * Checks the course order detail screen, opened through newInstance for order 8101 with a type
 * argument, waiting for the activation code label. With type 0 it shows the order and starts other
 * screens only on taps: the right button opens the activation code screen with the course name and
 * code, and the status label opens the refund reason screen. With type 2 it opens the code screen
 * at once. The last test swaps in an unpaid copy of the stub's order data with a close time three
 * seconds ahead, posts an EventBus message, and checks that the reload this triggers wins over the
 * expiring countdown.
 */
package com.fennotor.ui.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.train.TrainCourseOrderDetailBean;
import com.fennotor.ui.activity.koi.ActivationCodeActivity;
import com.fennotor.ui.activity.refund.RefundReasonActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid course order waiting for activation: its details, its activation code and its refund. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TrainCourseOrderDetailTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static Activity open(int type) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TrainCourseOrderDetailActivity.newInstance(from, 8101L, false, type);
        Activity activity = Robolectric.buildActivity(TrainCourseOrderDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The activation code label appears once the order details have been drawn.
        TestBackend.until(() -> Screen.find(activity, "激活码") != null);
        return activity;
    }

    private static Intent tap(Activity activity, int id) {
        // Idles the main looper past the click guard before each tap, then returns the screen that
        // tap started, or null if it started none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aPaidOrderShowsItsCodeAndOffersARefund() throws Exception {
        Activity activity = open(0);
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("少儿创意美术课", "请联系商家确认上课时间", "激活码")));
        assertFalse(shown.toString(), shown.contains("抽奖") || shown.contains("去抽奖"));
        List<String> sent = TestBackend.requests("api/coursesOrder/getCoursesOrderDetails");
        assertTrue(sent.get(sent.size() - 1), sent.get(sent.size() - 1).contains("\"orderId\":8101"));
        // With type 0, opening starts nothing by itself, unlike type 2 below.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        Intent code = tap(activity, R.id.tv_click_right);
        assertEquals(ActivationCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("少儿创意美术课", code.getStringExtra("intent_01"));
        // The code passed on is the one in the stub's order data for 8101.
        assertEquals("QR-8101", code.getStringExtra("intent_02"));

        Intent refund = tap(activity, R.id.tv_status);
        assertEquals(RefundReasonActivity.class.getName(), refund.getComponent().getClassName());
    }

    @Test
    public void comingToActivateOpensTheCodeAtOnce() throws Exception {
        Activity activity = open(2);
        // No tap is needed here, because the code screen is already queued once the data has
        // loaded.
        Intent code = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivationCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("QR-8101", code.getStringExtra("intent_02"));
    }

    @Test
    public void theCountdownOfTheUnpaidOrderLeavesItOnceItIsPaid() throws Exception {
        TrainCourseOrderDetailActivity activity = (TrainCourseOrderDetailActivity) open(0);
        // A close time three seconds from now, in the format the order data uses, so the countdown
        // would run out within the five seconds idled below.
        String close = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3000));
        // Reads the same JSON file the stub serves for this path and keeps its result object, so
        // only status and close time differ from what the stub returns.
        JsonObject unpaid = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("src/test/resources/backend/api/coursesOrder/getCoursesOrderDetails.json")),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("result");
        unpaid.addProperty("status", 0);
        unpaid.addProperty("closeTime", close);
        // Drawing this unpaid data directly starts the countdown to the close time.
        activity.getViewDelegate().setData(new Gson().fromJson(unpaid, TrainCourseOrderDetailBean.class));
        int before = ScreenKit.count("coursesOrder/getCoursesOrderDetails");
        MessageWrap paid = new MessageWrap();
        // Tag 5001 makes the screen reload its details, and await below waits for that request to
        // appear in the log.
        paid.setTag(5001);
        EventBus.getDefault().post(paid);
        ScreenKit.await("coursesOrder/getCoursesOrderDetails", before);
        // Runs the clock past the close time; if the countdown from the unpaid data still fired,
        // the cancelled-order text would show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.contains("请联系商家确认上课时间") && !shown.contains("您的订单已取消"));
    }
}
