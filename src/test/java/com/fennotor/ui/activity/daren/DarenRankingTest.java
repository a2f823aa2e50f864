/*
 * Loads the parent ranking from expert/getParentRankList. The first three entries fill the podium
 * views, with amounts shortened to ten-thousands, and the remaining entries appear in the list.
 * DarenRankingAdapter.getMoneyString is also called directly to fix the amount format the podium
 * uses.
 */
package com.fennotor.ui.activity.daren;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.TestBackend;
import com.fennotor.adapter.daren.DarenRankingAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class DarenRankingTest {

    private static Requests sent;

    @Before
    public void mark() {
        sent = Requests.mark();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Casts the view found by id to TextView, so a missing id or a view of another type fails with
     * an exception, not an assertion.
     */
    private static String text(DarenRankingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void podiumShowsTheTopThreeInTenThousandsAndTheListTheRest() throws Exception {
        DarenRankingActivity activity = Robolectric.buildActivity(DarenRankingActivity.class).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains("第四名"));
        assertFalse(sent.of("expert/getParentRankList").isEmpty());
        assertEquals("冠军妈妈", text(activity, R.id.tv_name_01));
        // The podium is expected to show 2.0W and 1.0W for the first two and the plain value 800
        // for the third.
        assertEquals("2.0W", text(activity, R.id.tv_money_01));
        assertEquals("1.0W", text(activity, R.id.tv_money_02));
        assertEquals("800", text(activity, R.id.tv_money_03));
        assertTrue(Screen.texts(activity).contains("12") && Screen.texts(activity).contains("9999"));
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("第四名") && shown.contains("120"));
        // The champion's name appears exactly once on screen, so the podium entries are not listed
        // again below it.
        assertEquals(1, java.util.Collections.frequency(Screen.texts(activity), "冠军妈妈"));
    }

    @Test
    public void wholeAmountsShowTheirValue() {
        DarenRankingAdapter adapter = new DarenRankingAdapter();
        assertEquals("800", adapter.getMoneyString("800"));
        // 23456 is expected to read 2.0W, not 2.3W, so the part below ten thousand is dropped
        // rather than rounded; 800 stays as it is.
        assertEquals("2.0W", adapter.getMoneyString("23456"));
    }
}
