/*
 * Drives the pension screen against the test backend and checks both what it renders and what it
 * sends. The backend is started once for the class, and a fresh Requests mark is taken before each
 * test. The test builds the activity and waits for the month heading before reading any text. Then
 * it clicks two views and checks which activity each one starts.
 */
package com.fennotor.ui.activity.profit;

import android.content.Intent;
import android.widget.SeekBar;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.TestBackend;
import com.fennotor.ui.activity.daren.DarenAgentActivity;
import com.fennotor.ui.activity.other.WebViewActivity;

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
public class OldAgePensionTest {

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
    public void pensionShowsThisMonthProgressAndPastMonths() throws Exception {
        // setup() takes the activity through create, start and resume, so the first bonus-list
        // request is issued during this call.
        OldAgePensionActivity activity = Robolectric.buildActivity(OldAgePensionActivity.class).setup().get();
        // The list arrives asynchronously, so text read before this heading appears would not yet
        // hold the amounts asserted below.
        TestBackend.until(() -> Screen.text(activity).contains("2026年11月"));
        assertTrue(sent.of("expert/queryExpertMyBonusList").get(0).contains("\"pageIndex\":1"));
        String text = Screen.text(activity);
        assertTrue(text, text.contains("团队的养老金+:¥300.00") && text.contains("我的养老金+:¥45.00") && text.contains("¥6000(白银当前)")
                && text.contains("最终目标(黄金)") && text.contains("我的养老金:¥42.00") && text.contains("养老金比例15%"));
        // The bar position is checked in the same test as the amounts above, so a change to the
        // data or to the way progress is derived shows up here.
        assertEquals(60, ((SeekBar) activity.findViewById(R.id.seekbar)).getProgress());
        activity.findViewById(R.id.iv_rule).performClick();
        // getNextStartedActivity consumes the intent it returns, so the later call after the
        // team-count click reads only the activity that click started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("imgview?img=pension.png&title=养老金规则"));
        activity.findViewById(R.id.lay_team_count).performClick();
        assertEquals(DarenAgentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
