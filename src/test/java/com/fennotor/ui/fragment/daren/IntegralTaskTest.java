/*
 * Opens the integral task list against TestBackend and checks that it requests both task states, 1
 * and 2. Recorded requests are looked up here by a body fragment instead of a path. It then checks
 * that a task row shows its progress and, when tapped, starts DarenAgentActivity with the task's
 * target code. A Requests mark is taken before each test so lookups see only that test's traffic.
 */
package com.fennotor.ui.fragment.daren;

import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.TestBackend;
import com.fennotor.ui.activity.daren.DarenAgentActivity;
import com.fennotor.ui.activity.daren.IntegralTaskListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class IntegralTaskTest {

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
    public void ongoingTasksShowProgressAndOpenTheirTarget() throws Exception {
        IntegralTaskListActivity activity = Robolectric.buildActivity(IntegralTaskListActivity.class).setup().get();
        // Waiting for the reward text ensures the ongoing task rows have been bound.
        TestBackend.until(() -> Screen.find(activity, "完成可得50积分") != null);
        assertFalse(sent.of("\"expertTaskState\":1").isEmpty());
        assertFalse(sent.of("\"expertTaskState\":2").isEmpty());
        String text = Screen.text(activity);
        // 1/3 is the task's done and total count as drawn from the canned data.
        assertTrue(text, text.contains("分享好物 >") && text.contains("1/3"));
        View row = Screen.find(activity, "完成可得50积分");
        while (row.getId() != R.id.lay_bg) row = (View) row.getParent();
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DarenAgentActivity.class.getName(), next.getComponent().getClassName());
        // This task's target is passed to the agent screen as 4 under the intent_02 extra.
        assertEquals(4, next.getIntExtra("intent_02", 0));
    }
}
