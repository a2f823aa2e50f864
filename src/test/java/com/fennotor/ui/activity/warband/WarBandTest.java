/*
 * Robolectric tests drive the war band screens against TestBackend's canned replies and check both
 * what reaches the screen and which requests were sent. The backend starts once for the class. A
 * Requests mark is taken before each test, so lookups through it start from that test's own
 * traffic. Each test builds an activity, waits until a known text is drawn, then asserts on the
 * first matching request body, the shown text, view state and the next started activity.
 */
package com.fennotor.ui.activity.warband;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class WarBandTest {

    /**
     * Reassigned in mark before every test, so of() and await() calls read requests counted from
     * that test's start rather than from earlier tests in the class.
     */
    private static Requests sent;

    @Before
    public void mark() {
        sent = Requests.mark();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void silverTeamSeesSalesProgressAndNoBonusYet() throws Exception {
        WarBandActivity activity = Robolectric.buildActivity(WarBandActivity.class).setup().get();
        // The team detail reply arrives asynchronously, so the test waits for the team name before
        // reading anything; reading earlier would race the reply.
        TestBackend.until(() -> Screen.text(activity).contains("小鱼战队"));
        // Index 0 is the first detail request since the mark, so this checks that the initial load
        // asks for page 1.
        assertTrue(sent.of("expert/queryExpertTeamDetails").get(0).contains("\"pageIndex\":1"));
        String text = Screen.text(activity);
        assertTrue(text, text.contains("¥5200.00") && text.contains("37单") && text.contains("再卖4800元升级黄金"));
        assertTrue(text, text.contains("黄金以上可参与分红") && !text.contains("¥260.00"));
        // The progress value comes from the backend data for this silver team and is compared
        // exactly, not against the bar's maximum.
        assertEquals(35, ((ProgressBar) activity.findViewById(R.id.progress)).getProgress());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_target_progress).getVisibility());
        activity.findViewById(R.id.lay_warband_title).performClick();
        // Robolectric records intents instead of launching them, and getNextStartedActivity hands
        // back the one the title tap produced.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarBandProfitActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bonusHistoryShowsEachMonthAndLinksItsRule() throws Exception {
        WarBandProfitActivity activity = Robolectric.buildActivity(WarBandProfitActivity.class).setup().get();
        // Waiting on the settled-bonus heading ensures the bonus list has been bound before its
        // text is read.
        TestBackend.until(() -> Screen.text(activity).contains("我的分红(已结算)"));
        assertTrue(sent.of("expert/queryExpertMyBonusList").get(0).contains("\"pageIndex\":1"));
        String text = Screen.text(activity);
        assertTrue(text, text.contains("(分红比例15%)") && text.contains("¥42.00") && text.contains("¥280.00") && text.contains("2026年11月"));
        activity.findViewById(R.id.rel_rule).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only the suffix is checked, so the host part of the rule page URL may change without
        // breaking the test.
        assertTrue(next.getStringExtra("url").endsWith("imgview?img=pension.png&title=分红结算规则"));
    }

    @Test
    public void pullingTheBonusListDownLoadsItAgain() throws Exception {
        WarBandProfitActivity activity = Robolectric.buildActivity(WarBandProfitActivity.class).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains("2026年11月"));
        View list = activity.findViewById(R.id.smartRefreshLayout);
        // The count is taken before the gesture so await waits for a request beyond it instead of
        // matching the initial load.
        int before = sent.of("expert/queryExpertMyBonusList").size();
        long t = SystemClock.uptimeMillis();
        // The gesture is a downward drag at the list's horizontal middle: down at y 20, moves to
        // 80 and 500, up at 500, a 480 px pull. The first argument reads t before t += 50 runs, so
        // with start t0 the pairs are (t0, t0+50), (t0+50, t0+100), (t0+100, t0+150), (t0+150,
        // t0+200), and each event is 50 ms after the previous one.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 80}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 50, step[0], list.getWidth() / 2f, step[1], 0));
        }
        // A pull-down refresh restarts paging, so the new request must ask for page 1 again.
        assertTrue(sent.await("expert/queryExpertMyBonusList", before).contains("\"pageIndex\":1"));
    }
}
