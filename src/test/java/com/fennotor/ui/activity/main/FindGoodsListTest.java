/*
 * Drives the find-goods screen against the shared test backend. A plain activity calls
 * newInstance, and the intent that call started is used to build the real screen. The test waits
 * for the first subject's goods, then checks the shown texts and the goods request. It likes the
 * first item and then takes the like back, checking the count, the toast and the like or dislike
 * request each time. Last, it taps the second subject's tab and expects a new goods request for
 * that subject.
 */
package com.fennotor.ui.activity.main;

import android.app.Activity;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find goods: subjects as tabs, goods of the first one, and liking a goods item back and forth. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FindGoodsListTest {

    /**
     * Path fragment used both to read the latest goods request body and to count the goods
     * requests sent so far.
     */
    private static final String GOODS = "api/index/queryFindGoodsList";

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the class; every wait and request check in the test reads from this
        // backend.
        TestBackend.start();
    }

    @Test
    public void theFirstSubjectsGoodsAreShownAndALikeCanBeTakenBack() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FindGoodsListActivity.newInstance(from);
        // Building the screen from the intent newInstance started gives the activity the same
        // extras it gets in the app.
        Activity activity = Robolectric.buildActivity(FindGoodsListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Waiting for an item's name, not for a request, makes sure the answer is bound to views
        // before any text is read.
        TestBackend.until(() -> Screen.find(activity, "磁力片") != null);
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("好物", "玩具", "磁力片", "¥129", "¥199", "赚12", "5人喜欢")));
        assertTrue(last(GOODS), last(GOODS).contains("\"subjectId\":81") && last(GOODS).contains("\"pageIndex\":1"));

        // The same button both likes and takes back a like, so the count goes from 5 to 6 here and
        // back to 5 below.
        activity.findViewById(R.id.lay_like).performClick();
        TestBackend.until(() -> Screen.find(activity, "6人喜欢") != null);
        assertNotNull(Screen.find(activity, "6人喜欢"));
        assertEquals("已喜欢", ShadowToast.getTextOfLatestToast());
        assertTrue(last("api/index/likeGoods").contains("\"findGoodsId\":9101"));

        activity.findViewById(R.id.lay_like).performClick();
        TestBackend.until(() -> Screen.find(activity, "5人喜欢") != null);
        assertNotNull(Screen.find(activity, "5人喜欢"));
        assertEquals("已取消喜欢", ShadowToast.getTextOfLatestToast());
        assertTrue(last("api/index/dislikeGoods").contains("\"findGoodsId\":9101"));

        // The goods request count is read before the tab tap and handed to await as its baseline.
        int before = TestBackend.requests(GOODS).size();
        ((android.view.View) Screen.find(activity, "玩具").getParent()).performClick();
        await(GOODS, before);
        assertTrue(last(GOODS), last(GOODS).contains("\"subjectId\":82"));
    }
}
