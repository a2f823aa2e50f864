/*
 * Opens the yearly profit report against the test backend. It checks that the first request asks
 * for the current calendar year, that the total and year labels served by the backend are shown,
 * and how the year buttons behave. Next stops at 2026 with a toast and sends no request; previous
 * sends a second request for 2025. Requests.mark() before each test limits the recorded requests
 * to that test.
 */
package com.fennotor.ui.activity.profit;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class MyProfitReportTest {

    private static Requests sent;

    /**
     * A fresh mark per test, so the request indexes below count only this test's requests.
     */
    @Before
    public void mark() {
        sent = Requests.mark();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void reportOfThisYearAndYearStepsStayWithinTheServedRange() throws Exception {
        MyProfitReportActivity activity = Robolectric.buildActivity(MyProfitReportActivity.class).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains("年度总收益"));
        assertTrue(sent.of("asset/getAssetReport").get(0).contains("\"searchYear\":\"" + Calendar.getInstance().get(Calendar.YEAR) + "\""));
        String text = Screen.text(activity);
        assertTrue(text, text.contains("1280.00") && text.contains("2025年") && text.contains("2026年") && text.contains("2027年"));

        activity.findViewById(R.id.tv_next_year).performClick();
        // The next-year tap is refused before any request; the size check below confirms only two
        // report requests in all.
        assertEquals("最大支持查询到2026年", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_previous_year).performClick();
        // Waits until a request beyond the first one is recorded.
        sent.await("asset/getAssetReport", 1);
        assertEquals(2, sent.of("asset/getAssetReport").size());
        assertTrue(sent.of("asset/getAssetReport").get(1).contains("\"searchYear\":\"2025\""));
    }
}
