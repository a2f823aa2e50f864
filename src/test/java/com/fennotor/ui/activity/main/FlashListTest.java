/*
 * Opens the flash-sale list through its launcher and checks it against a local test backend.
 * Subjects must show as time tabs with their states, the first subject's goods must be requested
 * and shown, and choosing another tab must request that subject's goods. It also checks that
 * tapping a goods item opens the Flutter page on a cached engine, and that destroying the screen
 * stops its countdown text from changing.
 */
package com.fennotor.ui.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;
import com.fennotor.flutter.FlutterManger;

import io.flutter.embedding.android.FlutterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.fennotor.ScreenKit.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flash sales: subjects as tabs, the running (or next) one chosen first, its goods shown by its state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FlashListTest {

    /**
     * Every goods list request goes to this path, and the tests compare its count and its last
     * body.
     */
    private static final String GOODS = "api/index/querySecKillGoodsList";

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void theRunningSubjectIsChosenFirstAndAnotherTabReloadsItsGoods() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FlashListActivity.newInstance(from);
        Activity activity = Robolectric.buildActivity(FlashListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.until(() -> Screen.find(activity, "去抢购") != null);
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("10:00", "已结束", "14:00", "进行中", "20:00", "未开始",
                "小马宝莉积木", "已经抢35份", "去抢购", "¥39.9", "¥99", "赚5.0")));
        String sent = last(GOODS);
        // The first goods request is for subject 62, the tab chosen on open, sorted with orderBy 1
        // and sortBy 2 on page 1.
        assertTrue(sent, sent.contains("\"subjectId\":62") && sent.contains("\"orderBy\":1") && sent.contains("\"sortBy\":2")
                && sent.contains("\"pageIndex\":1"));

        int before = TestBackend.requests(GOODS).size();
        RecyclerView tabs = activity.findViewById(R.id.rv_type);
        // Tab 2 is subject 63. Its goods replace the list, so the buy button and the sold count
        // disappear and a total quantity shows instead.
        tabs.getChildAt(2).performClick();
        TestBackend.until(() -> Screen.find(activity, "共100份") != null);
        assertEquals(before + 1, TestBackend.requests(GOODS).size());
        assertTrue(last(GOODS), last(GOODS).contains("\"subjectId\":63"));
        shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.contains("共100份") && !shown.contains("去抢购") && !shown.contains("已经抢35份"));

        activity.findViewById(R.id.rel_bg).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlutterActivity.class.getName(), next.getComponent().getClassName());
        // The goods page runs on the cached engine whose id is passed in the cached_engine_id
        // extra.
        assertEquals(FlutterManger.GOOD_DETAILS, next.getStringExtra("cached_engine_id"));
    }

    @Test
    public void leavingTheScreenStopsTheSaleCountdown() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FlashListActivity.newInstance(from);
        // The controller is kept so the test can drive pause, stop and destroy itself.
        ActivityController<FlashListActivity> screen = Robolectric.buildActivity(FlashListActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        TestBackend.until(() -> Screen.find(screen.get(), "去抢购") != null);
        TextView time = screen.get().findViewById(R.id.tv_flash_time1);
        TestBackend.until(() -> time.getText().toString().startsWith("倒计时:"));
        screen.pause().stop().destroy();
        // The text is read after destroy, then three seconds of main-looper time pass. An
        // unchanged text shows that no countdown tick ran.
        String left = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, time.getText().toString());
    }
}
