/*
 * Tests open the topic list screen the way callers do. newInstance starts it from a plain host
 * activity, and the recorded intent is then used to build the real activity, so it receives
 * exactly the extras production code sends. open waits for a known goods title before returning.
 * The tests then check which list view was inflated, rv_big for the topic's own style or rv_single
 * when the caller passes its own style code, and what tapping a goods opens.
 */
package com.fennotor.ui.activity.zt;

import android.app.Activity;
import android.content.Intent;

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
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A topic (ZT) page: its packs of goods, in big pictures for a "_b" style (the caller's, else the topic's own). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ZTSingleStyleListTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * A null styleCode passes no override, so the screen falls back to the topic's own style.
     * Shelf id 33 is fixed here, and the first test checks it in the shelf request.
     */
    private static Activity open(String styleCode) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ZTSingleStyleListActivity.newInstance(from, 33, styleCode);
        // Building from the captured intent instead of a bare one is what carries the shelf id and
        // style code into the activity.
        Activity activity = Robolectric.buildActivity(ZTSingleStyleListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.until(() -> Screen.find(activity, "海洋球乐园畅玩") != null);
        return activity;
    }

    @Test
    public void theTopicsOwnStyleShowsBigPicturesAndAGoodsOpensItsPage() throws Exception {
        Activity activity = open(null);
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("周末遛娃", "室内乐园", "下雨也能玩", "海洋球乐园畅玩", "39", "¥79", "赚4")));
        // TestBackend.requests is not reset between tests, so the last entry is the one this
        // screen sent. The body doubles as the failure message.
        List<String> sent = TestBackend.requests("api/home/getShelfDetails");
        assertTrue(sent.get(sent.size() - 1), sent.get(sent.size() - 1).contains("\"shelfId\":33"));
        // Only one list layout is inflated per style, so the other id must be absent from the
        // tree.
        assertNotNull(activity.findViewById(R.id.rv_big));
        assertNull(activity.findViewById(R.id.rv_single));

        // Tapping a goods row opens a FlutterActivity on a cached engine, whose id picks the goods
        // detail page.
        activity.findViewById(R.id.lay_bg).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlutterActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(FlutterManger.GOOD_DETAILS, goods.getStringExtra("cached_engine_id"));
    }

    @Test
    public void theCallersStyleWinsOverTheTopics() throws Exception {
        // The style code zt_s overrides the topic's own big-picture style and selects the single
        // list.
        Activity activity = open("zt_s");
        assertNotNull(Screen.find(activity, "海洋球乐园畅玩"));
        assertNotNull(activity.findViewById(R.id.rv_single));
        assertNull(activity.findViewById(R.id.rv_big));
    }
}
