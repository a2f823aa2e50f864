/*
 * Covers the course detail screen, always opened through newInstance so the intent is the one the
 * app builds, followed by the enrol and collect taps on it. The login helper decides where the
 * enrol tap goes. When logged in, it starts the enrol screen with the course bean, a source tag
 * and the order id; as a guest, it starts the Flutter login screen. An order id of -1 is left out
 * of the detail request, while 8001 is sent and carried on to enrol. A negative course id makes
 * newInstance start nothing.
 */
package com.fennotor.ui.activity.train;

import android.app.Activity;
import android.content.Intent;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;
import com.fennotor.bean.train.TrainCourseDetailBean;
import com.fennotor.flutter.FlutterManger;

import io.flutter.embedding.android.FlutterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.fennotor.ScreenKit.last;
import static com.fennotor.ScreenKit.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 4000dp tall screen lets the long detail page, including its comments and course list, lay out
 * far enough to be found by text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class TrainCourseDetailTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Opens the detail the way the app does (newInstance from a running screen) and waits for its data. */
    private static Activity open(long courseId, long orderId) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TrainCourseDetailActivity.newInstance(from, courseId, orderId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TrainCourseDetailActivity.class, intent).setup().get();
        // Waiting for the course list heading means the detail data has been drawn before the test
        // reads the screen.
        TestBackend.until(() -> Screen.find(activity, "课程列表") != null);
        return activity;
    }

    @Test
    public void detailShowsTheCourseAndEnrolOpensTheOrderPage() throws Exception {
        login(7, "小明");
        Activity activity = open(501, -1);
        // The joined text keeps on-screen order, so each check written with '|' separators also
        // proves which texts sit next to each other.
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("少儿创意美术课|创意美术|价格|¥199.00"));
        assertTrue(shown, shown.contains("2026-01-10 09:00 至 2026-03-10 17:00|总名额30人：|已报名12人|彩虹美术馆"));
        assertTrue(shown, shown.contains("乐乐妈") && shown.contains("老师很耐心，孩子很喜欢") && shown.contains("水彩入门课"));
        assertTrue(shown, shown.contains("立即抢购"));
        String sent = last("api/businessCourses/getBusinessCourseInfo");
        // With -1 as the order id, the body carries the course id and no orderId key at all.
        assertTrue(sent, sent.contains("\"coursesId\":501") && !sent.contains("orderId"));

        activity.findViewById(R.id.ll_enroll).performClick();
        Intent enrol = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainCourseEnrollActivity.class.getName(), enrol.getComponent().getClassName());
        TrainCourseDetailBean course = (TrainCourseDetailBean) enrol.getSerializableExtra(TrainCourseEnrollActivity.COURSE_DETAIL);
        assertEquals(501, course.getId());
        // The source tag and the order id travel to enrol under numbered keys, and -1 is passed on
        // unchanged.
        assertEquals("XZB", enrol.getStringExtra("intent_03"));
        assertEquals(-1L, enrol.getLongExtra("intent_04", 0));
    }

    @Test
    public void aGuestIsSentToLoginInsteadOfEnrolling() throws Exception {
        Activity activity = open(501, -1);
        activity.findViewById(R.id.ll_enroll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FlutterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FlutterManger.LOGIN, next.getStringExtra("cached_engine_id"));
    }

    @Test
    public void aRepurchaseSendsItsOrderIdAndCarriesItToEnrol() throws Exception {
        login(7, "小明");
        Activity activity = open(501, 8001);
        // A real order id is sent with the detail request and handed on unchanged to enrol under
        // the fourth key.
        assertTrue(last("api/businessCourses/getBusinessCourseInfo").contains("\"orderId\":8001"));
        activity.findViewById(R.id.ll_enroll).performClick();
        assertEquals(8001L, shadowOf(activity).getNextStartedActivity().getLongExtra("intent_04", 0));
    }

    @Test
    public void collectingFlipsTheCollectState() throws Exception {
        login(7, "小明");
        Activity activity = open(501, -1);
        assertNotNull(Screen.find(activity, "收藏"));
        activity.findViewById(R.id.ll_collection).performClick();
        TestBackend.until(() -> Screen.find(activity, "已收藏") != null);
        assertNotNull(Screen.find(activity, "已收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        String sent = last("mine/collect/createCollect");
        // The collect request carries type 5 and the course id as typeId.
        assertTrue(sent, sent.contains("\"type\":5") && sent.contains("\"typeId\":501"));
    }

    @Test
    public void negativeCourseIdOpensNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // newInstance turns down the negative id itself, so no intent is started and the test
        // needs no backend.
        TrainCourseDetailActivity.newInstance(from, -1L, 0L);
        assertEquals(null, shadowOf(from).getNextStartedActivity());
    }
}
