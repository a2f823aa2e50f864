/*
 * Drives the search page and the results page it opens through Robolectric against a local
 * backend. open() starts the search page by its factory and waits until every request has been
 * answered; assertLanding checks that a search opened the results page with the term and closed
 * the search page. Later tests follow the started intent onto the results page and check the
 * filter and goods-list requests it sends, including a brand page that keeps its brand across a
 * reset.
 */
package com.fennotor.dlcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search landing page: a search term (typed, or the suggested hint) opens the results landing page. */
@RunWith(RobolectricTestRunner.class)
public class SearchListTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the local backend once for the whole class; every test reads request records from
        // it.
        TestBackend.start();
    }

    private static Activity open(String hint) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The factory takes no context, so it starts the page on its own; the started intent is
        // then read from the record of started activities through the plain host.
        SearchListActivityDl.newInstance(hint);
        Activity activity = Robolectric.buildActivity(SearchListActivityDl.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Waits until no request is in flight and the main looper is idle, so the word lists have
        // loaded before the test acts.
        TestBackend.until(ScreenKit::answered);
        return activity;
    }

    private static void assertLanding(Activity activity, String term) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryLandingPageActivityDl.class.getName(), next.getComponent().getClassName());
        // The term travels as "intent_02" with mode 1 as "intent_03"; a search page that has
        // launched is expected to be finishing.
        assertEquals(term, next.getStringExtra("intent_02"));
        assertEquals(1, next.getIntExtra("intent_03", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTypedTermOpensItsResultsAndTheWordListsAreAskedFor() throws Exception {
        Activity activity = open("美术");
        List<String> hot = TestBackend.requests("api/home2/queryHomeSearchInfoList");
        // The latest hot-word request must name home 20 and search type 2.
        assertTrue(hot.get(hot.size() - 1), hot.get(hot.size() - 1).contains("\"homeId\":20") && hot.get(hot.size() - 1).contains("\"searchType\":2"));
        assertFalse(TestBackend.requests("api/home2/querySearchHistroyList").isEmpty());
        ((EditText) activity.findViewById(R.id.edit_search)).setText("乐高");
        activity.findViewById(R.id.tv_search).performClick();
        assertLanding(activity, "乐高");
    }

    @Test
    public void anEmptyBoxSearchesTheHintAndWithoutOneNothingHappens() throws Exception {
        Activity withHint = open("美术");
        // With the box empty, the hint "美术" is searched instead.
        withHint.findViewById(R.id.tv_search).performClick();
        assertLanding(withHint, "美术");

        Activity withoutHint = open(null);
        withoutHint.findViewById(R.id.tv_search).performClick();
        // Without a hint an empty box starts nothing and the page stays open.
        assertNull(shadowOf(withoutHint).getNextStartedActivity());
        assertFalse(withoutHint.isFinishing());
    }

    @Test
    public void theResultsPageTakesFiltersWithoutAnOriginList() throws Exception {
        Activity search = open("美术");
        ((EditText) search.findViewById(R.id.edit_search)).setText("乐高");
        search.findViewById(R.id.tv_search).performClick();
        // Counting before the results page starts lets await match only the request that page
        // sends.
        int before = ScreenKit.count("home2/queryGoodsScreeningCondition");
        Activity results = Robolectric.buildActivity(CategoryLandingPageActivityDl.class, shadowOf(search).getNextStartedActivity()).setup().get();
        ScreenKit.await("home2/queryGoodsScreeningCondition", before);
        // Each filter list holds exactly one entry when the page is opened from a search.
        assertEquals(1, ((RecyclerView) results.findViewById(R.id.rv_brand_type)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) results.findViewById(R.id.rv_current_type)).getAdapter().getItemCount());
    }

    @Test
    public void aResetOnABrandsPageKeepsItsBrand() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the results page for brand 7; the request counts are taken before it starts, so
        // await sees its first goods query.
        CategoryLandingPageActivityDl.newInstance(from, 7, "乐高", 2);
        int before = ScreenKit.count("home2/queryHomeGoodsList");
        Activity brand = Robolectric.buildActivity(CategoryLandingPageActivityDl.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(ScreenKit.await("home2/queryHomeGoodsList", before).contains("\"brandId\":7"));
        brand.findViewById(R.id.tv_reset).performClick();
        // The reset must send a second goods query that still carries brandId 7.
        String sent = ScreenKit.await("home2/queryHomeGoodsList", before + 1);
        assertTrue(sent, sent.contains("\"brandId\":7"));
    }
}
