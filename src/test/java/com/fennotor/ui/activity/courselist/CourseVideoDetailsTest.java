/*
 * Drives the light-lesson video screen for lesson 7001 against TestBackend. The first test checks
 * the details loaded for that lesson, then moves to the catalogue page, where a paid entry only
 * raises a toast and a free one sends a play request. The second test taps fullscreen right after
 * create, before any lesson data exists, and expects loading to finish normally. Request counts
 * are read before an action, so only the requests made after it are compared.
 */
package com.fennotor.ui.activity.courselist;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A light lesson's video page: its details, and a catalogue where only free parts play before buying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CourseVideoDetailsTest {

    /**
     * Path of the requests whose recorded bodies show whether a catalogue tap asked for something
     * to play.
     */
    private static final String PLAY = "api/lightLesson/getLightLessonResourceAction";

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aFreePartPlaysAndAPaidOneAsksToBuyFirst() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // newInstance is given a plain host activity, and the Intent it started is read back from
        // the host's shadow to build the real screen, so the extras are exactly the ones
        // newInstance sets.
        CourseVideoDetailsActivity.newInstance(from, 0, 7001L);
        Activity activity = Robolectric.buildActivity(CourseVideoDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.until(() -> Screen.find(activity, "跟着恐龙博士认识十种恐龙") != null);
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("科普", "系列课", "999", "跟着恐龙博士认识十种恐龙")));
        List<String> sent = TestBackend.requests("api/lightLesson/getLightLessonDto");
        assertTrue(sent.get(sent.size() - 1), sent.get(sent.size() - 1).contains("\"lightLessonId\":7001"));

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The test waits for the second entry's title so that both catalogue rows are bound before
        // children 0 and 1 are clicked.
        TestBackend.until(() -> Screen.find(activity, "三角龙") != null);
        shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("第1节", "霸王龙", "免费试听", "第2节", "三角龙", "付费")));

        // Counted before the paid tap, so after the settle an equal count shows that the tap sent
        // no play request.
        int before = TestBackend.requests(PLAY).size();
        RecyclerView catalog = activity.findViewById(R.id.rv_more);
        catalog.getChildAt(1).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("该课程是付费课程"));
        TestBackend.settle(300);
        assertEquals(before, TestBackend.requests(PLAY).size());

        catalog.getChildAt(0).performClick();
        TestBackend.until(() -> Screen.find(activity, "播放中...") != null);
        assertNotNull(Screen.find(activity, "播放中..."));
        sent = TestBackend.requests(PLAY);
        assertTrue(sent.get(sent.size() - 1), sent.get(sent.size() - 1).contains("\"lightLessonListId\":7101"));
    }

    @Test
    public void fullscreenTappedBeforeTheLessonArrivesDoesNothing() throws Exception {
        // Only create() has run when fullscreen is tapped, so the delegate and player exist but no
        // lesson has arrived; start, resume and visible then let the title load.
        ActivityController<CourseVideoDetailsActivity> screen = Robolectric.buildActivity(CourseVideoDetailsActivity.class,
                new Intent().putExtra("intent_02", 7001L)).create();
        screen.get().getViewDelegate().getVideoPlayer().getFullscreenButton().performClick();
        screen.start().resume().visible();
        TestBackend.until(() -> Screen.find(screen.get(), "跟着恐龙博士认识十种恐龙") != null);
        assertNotNull(Screen.find(screen.get(), "跟着恐龙博士认识十种恐龙"));
    }
}
