/*
 * Opens the activity shelf page for shelf 12, checks the goods it shows and the query it first
 * sends, then taps each sort switch and reads the request that tap caused. The first query asks
 * for page 1 with orderBy 1, sortBy 1 and no category. Per the asserts, sales keeps orderBy 1 with
 * sortBy 2, price uses orderBy 2 and a second price tap turns sortBy from 1 to 2, and newest uses
 * orderBy 3.
 */
package com.fennotor.dlcode.activity;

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

import java.util.Arrays;
import java.util.List;

import static com.fennotor.ScreenKit.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity shelf landing page: its goods, and the sort switches (sales, price, newest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CategoryLandingPageForActionTest {

    /**
     * Path of the goods query, searched as a substring in the backend log.
     */
    private static final String GOODS = "api/home2/queryHomeShelfGoodsList";

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static String sortAfter(Activity activity, int viewId) throws Exception {
        // Counted before the click, so await returns only the request this click sent and not an
        // earlier one.
        int before = TestBackend.requests(GOODS).size();
        activity.findViewById(viewId).performClick();
        return await(GOODS, before);
    }

    @Test
    public void theShelfShowsItsGoodsAndEachSwitchSortsThemItsWay() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CategoryLandingPageActivityForActionDl.newInstance(from, 12, "寒假去哪玩");
        Activity activity = Robolectric.buildActivity(CategoryLandingPageActivityForActionDl.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.until(() -> Screen.find(activity, "儿童剧场票") != null);
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("寒假去哪玩", "海洋馆门票", "¥199", "¥99", "赚10", "儿童剧场票", "¥80")));
        List<String> sent = TestBackend.requests(GOODS);
        // The newest goods query is the one sent when the page opened.
        String first = sent.get(sent.size() - 1);
        assertTrue(first, first.contains("\"shelfId\":12") && first.contains("\"orderBy\":1") && first.contains("\"sortBy\":1")
                && first.contains("\"pageIndex\":1") && !first.contains("categoryId"));

        String sales = sortAfter(activity, R.id.rl_sale);
        assertTrue(sales, sales.contains("\"orderBy\":1") && sales.contains("\"sortBy\":2"));
        String price = sortAfter(activity, R.id.rl_price);
        assertTrue(price, price.contains("\"orderBy\":2") && price.contains("\"sortBy\":1"));
        // Tapping price again while price is chosen flips the direction from sortBy 1 to 2.
        price = sortAfter(activity, R.id.rl_price);
        assertTrue(price, price.contains("\"orderBy\":2") && price.contains("\"sortBy\":2"));
        String newest = sortAfter(activity, R.id.tv_last);
        assertTrue(newest, newest.contains("\"orderBy\":3") && newest.contains("\"sortBy\":1"));
    }
}
