/*
 * Opens the share-link deals screen with 2026-12-14 in intent_01. It checks that the first
 * report/getShareLinkDtoList request starts at that date, and that with nothing to list the
 * RecyclerView is gone and the empty text is shown.
 */
package com.fennotor.ui.activity.daren;

import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.Requests;
import com.fennotor.Screen;
import com.fennotor.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YesterdayDealTest {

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
    public void noShareLinksSinceTheDayShowsTheEmptyState() throws Exception {
        YesterdayDealActivity activity = Robolectric.buildActivity(YesterdayDealActivity.class,
                new Intent().putExtra("intent_01", "2026-12-14")).setup().get();
        // Index 0 is awaited because the body checked is the first request after mark(); the
        // empty-state checks then look at the screen as it stands after that request was sent.
        sent.await("report/getShareLinkDtoList", 0);
        assertTrue(sent.of("report/getShareLinkDtoList").get(0).contains("\"createTimeStart\":\"2026-12-14\""));
        // GONE is required, not just an empty list, so the empty text is what takes the list's
        // place.
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
        assertTrue(Screen.text(activity).contains("暂无数据"));
    }
}
