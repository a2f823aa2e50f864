/*
 * Checks the light-lesson search screen against the test backend. The screen opens with a
 * suggested hint, loads the first page for that hint and shows hot words and search history. A
 * later search is started by the search button or by a hot word, and the body of the list request
 * it sends is read back. With an empty field the hint is searched, and with no hint no search text
 * is sent at all.
 */
package com.fennotor.ui.activity.courselist;

import android.app.Activity;
import android.widget.EditText;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.last;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching light lessons: history and hot words, and what is sent for a search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CourseListSearchTest {

    /**
     * Every search on this screen posts to this list path.
     */
    private static final String LIST = "api/lightLesson/getLightLessonDtoList";

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * The hint passed in becomes the screen's suggestion; opening is complete once the hot word is
     * shown.
     */
    private static Activity open(String hint) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CourseListSearchActivity.newInstance(hint, "轻课", "LIGHT");
        Activity activity = Robolectric.buildActivity(CourseListSearchActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.until(() -> Screen.find(activity, "英语启蒙") != null);
        return activity;
    }

    /**
     * Records the request count before the action, so await returns the body of the request that
     * the action caused.
     */
    private static String searchFor(Activity activity, Runnable action) throws Exception {
        int before = TestBackend.requests(LIST).size();
        action.run();
        return await(LIST, before);
    }

    @Test
    public void typedTextIsSearchedAndJoinsTheHistory() throws Exception {
        Activity activity = open("恐龙");
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("轻课", "乐高", "绘本", "恐龙科普", "英语启蒙")));
        // Opening the screen already searches the hint, with the first page of 20 for the LIGHT
        // topic type.
        String first = last(LIST);
        assertTrue(first, first.contains("\"searchText\":\"恐龙\"") && first.contains("\"topicType\":\"LIGHT\"")
                && first.contains("\"pageIndex\":1") && first.contains("\"pageSize\":20"));

        ((EditText) activity.findViewById(R.id.edit_search)).setText("积木");
        String sent = searchFor(activity, () -> activity.findViewById(R.id.tv_search).performClick());
        assertTrue(sent, sent.contains("\"searchText\":\"积木\""));
        TestBackend.until(() -> Screen.find(activity, "三分钟认识霸王龙") != null);
        assertNotNull(Screen.find(activity, "三分钟认识霸王龙"));
        com.fennotor.ui.view.CourseListSearchDelegate delegate = (com.fennotor.ui.view.CourseListSearchDelegate) ((CourseListSearchActivity) activity).getViewDelegate();
        // The new word has to lead the history ahead of the older labels, and the wait covers the
        // history updating after the results do.
        TestBackend.until(() -> delegate.getLabels().equals(Arrays.asList("积木", "乐高", "绘本")));
        List<String> labels = delegate.getLabels();
        assertTrue(labels.toString(), labels.equals(Arrays.asList("积木", "乐高", "绘本")));
    }

    @Test
    public void anEmptyFieldSearchesTheSuggestedHintAndAHotWordSearchesItself() throws Exception {
        Activity activity = open("恐龙");
        // An empty field falls back to the suggested hint.
        String sent = searchFor(activity, () -> activity.findViewById(R.id.tv_search).performClick());
        assertTrue(sent, sent.contains("\"searchText\":\"恐龙\""));

        // Clicking a hot word searches that word directly.
        sent = searchFor(activity, () -> Screen.find(activity, "英语启蒙").performClick());
        assertTrue(sent, sent.contains("\"searchText\":\"英语启蒙\""));
    }

    @Test
    public void withoutASuggestionAnEmptySearchSendsNoText() throws Exception {
        Activity activity = open(null);
        String sent = searchFor(activity, () -> activity.findViewById(R.id.tv_search).performClick());
        // With no hint and no text, the request leaves out the searchText key entirely.
        assertFalse(sent, sent.contains("searchText"));
    }
}
