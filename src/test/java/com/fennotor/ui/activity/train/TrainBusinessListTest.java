/*
 * Tests the institution list screen: the request it sends for a category, how a saved trading
 * area, a keyboard search or a picked sub-category change that request, and the filter labels it
 * shows. `open` launches the screen through `newInstance` and waits for a known row. `last` and
 * `await` read the newest request body on `PATH` from the test backend. Tests that rely on
 * `tradingArea` store it in `SPUtils` before calling `open`, so the screen finds it when it
 * starts.
 */
package com.fennotor.ui.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.ui.view.TrainBusinessListDelegate;
import com.fennotor.utils.other.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.fennotor.ScreenKit.all;
import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Institutions (training businesses) listed by category, region and search text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TrainBusinessListTest {

    /**
     * Backend path whose request bodies every test here inspects.
     */
    private static final String PATH = "business/getBusinessListByCategory";

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Builds the screen from the intent `newInstance` started, then waits until the row `小天鹅舞蹈` is
     * on screen, so the first page has been rendered.
     */
    private static TrainBusinessListActivity open(String categoryId, String categoryName) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TrainBusinessListActivity.newInstance(from, categoryId, categoryName, false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        TrainBusinessListActivity activity = Robolectric.buildActivity(TrainBusinessListActivity.class, intent).setup().get();
        TestBackend.until(() -> Screen.find(activity, "小天鹅舞蹈") != null);
        return activity;
    }

    /**
     * Reads a filter tab's label; for example, after `open("12", "美术")`, `tv_filter2` reads `美术`.
     */
    private static String filter(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCategoryListsItsInstitutionsWithHalvedScoresAndCourses() throws Exception {
        Activity activity = open("12", "美术");
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("彩虹美术馆", "徐汇区漕溪路1号", "4.5", "美术 · 书法",
                "水彩入门课", "¥99", "素描体验课", "¥100", "小天鹅舞蹈", "3.5")));
        // The first request must carry category `"12"` as a string, hot sorting as `"1"`, page 1
        // and a page size of 10.
        String sent = last(PATH);
        assertTrue(sent, sent.contains("\"categoryId\":\"12\"") && sent.contains("\"byHot\":\"1\"")
                && sent.contains("\"pageIndex\":1") && sent.contains("\"pageSize\":10"));
        assertFalse("the whole city sends no region: " + sent, sent.contains("regionId"));
        assertEquals("美术", filter(activity, R.id.tv_filter2));
    }

    @Test
    public void theSavedTradingAreaNarrowsTheList() throws Exception {
        // The trading area is saved before `open`, so the first request already carries region
        // 310101 and `tv_filter1` shows `黄浦区`.
        SPUtils.put(RuntimeEnvironment.getApplication(), "tradingArea", "{\"regionId\":310101,\"regionName\":\"黄浦区\"}");
        Activity activity = open("12", "美术");
        assertTrue(last(PATH), last(PATH).contains("\"regionId\":310101"));
        assertEquals("黄浦区", filter(activity, R.id.tv_filter1));
    }

    @Test
    public void aKeyboardSearchDropsCategoryAndRegion() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "tradingArea", "{\"regionId\":310101,\"regionName\":\"黄浦区\"}");
        TrainBusinessListActivity activity = open("12", "美术");
        int before = TestBackend.requests(PATH).size();
        EditText search = ((TrainBusinessListDelegate) activity.getViewDelegate()).getmToolBar().getEditSearch();
        search.setText("钢琴");
        // Pressing Enter on the search box is what submits the search. `before` makes `await` wait
        // for the request this search sends.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(PATH, before);
        String sent = last(PATH);
        assertTrue(sent, sent.contains("\"searchText\":\"钢琴\"") && sent.contains("\"pageIndex\":1"));
        assertFalse(sent, sent.contains("categoryId") || sent.contains("regionId"));
        // Searching resets both filters to their default labels, matching the request that leaves
        // out category and region.
        assertEquals("全上海市", filter(activity, R.id.tv_filter1));
        assertEquals("类别", filter(activity, R.id.tv_filter2));
    }

    @Test
    public void aPickedSubCategoryIsSentInPlaceOfItsParent() throws Exception {
        TrainBusinessListActivity activity = open("12", "美术");
        // Waits for `ScreenKit::answered` before opening the category filter.
        TestBackend.until(ScreenKit::answered);
        activity.findViewById(R.id.lay_filter2).performClick();
        // `skip(1)` passes over the first `NumberPicker` in the window and takes the second, the
        // sub-category column.
        NumberPicker sub = (NumberPicker) all(activity.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof NumberPicker).skip(1).findFirst().get();
        // Value 1 selects the entry the assertions expect to send id `"122"` and show `素描`.
        sub.setValue(1);
        int before = count(PATH);
        Screen.find(activity, "确定").performClick();
        // `await` returns the body of the request sent after the confirm click.
        String sent = await(PATH, before);
        assertTrue(sent, sent.contains("\"categoryId\":\"122\"") && sent.contains("\"pageIndex\":1"));
        assertEquals("素描", filter(activity, R.id.tv_filter2));
    }
}
