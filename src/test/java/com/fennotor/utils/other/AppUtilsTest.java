/*
 * Covers AppUtils' query splitting and its global fast-click check. urlSplit maps each query key
 * to its value, maps a bare key to an empty string, and returns an empty map for a URL without a
 * query. isFastClick takes no view, so its last click time is shared across calls. The test first
 * moves the clock a full interval so earlier clicks cannot affect it.
 */
package com.fennotor.utils.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void urlSplitReadsQueryParameters() {
        // The bare flag maps to an empty string, and there are 3 entries.
        Map<String, String> params = AppUtils.urlSplit("native://koiDetails?id=12&from=XZB&flag");
        assertEquals("12", params.get("id"));
        assertEquals("XZB", params.get("from"));
        assertEquals("", params.get("flag"));
        assertEquals(3, params.size());
        assertTrue(AppUtils.urlSplit("native://home").isEmpty());
    }

    @Test
    public void isFastClickWithinOneSecond() {
        // After one full interval the call is accepted. One ms less than the interval later it is
        // suppressed. One more ms brings the total since the accepted click to the full interval,
        // so it is accepted again and the suppressed call restarted nothing.
        ShadowSystemClock.advanceBy(Duration.ofMillis(AppUtils.FAST_CLICK_INTERVAL));
        assertFalse(AppUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(AppUtils.FAST_CLICK_INTERVAL - 1));
        assertTrue(AppUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(AppUtils.isFastClick());
    }
}
