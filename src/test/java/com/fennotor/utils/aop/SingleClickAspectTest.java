/*
 * Checks the per-view fast double-click test used by SingleClickAspect, advancing Robolectric's
 * shadow clock between calls. The first call on a view is never suppressed. A call less than the
 * interval after the last accepted one is suppressed, and one at exactly the interval is accepted.
 * A suppressed call does not restart the interval, and separate views are tracked separately.
 */
package com.fennotor.utils.aop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.fennotor.utils.aop.aspect.SingleClickAspect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SingleClickAspectTest {

    /**
     * Returns true when this call counts as a repeat on the view within interval milliseconds. It
     * reaches the check through SingleClickAspect's static accessor, so no click or aspect weaving
     * is needed.
     */
    private static boolean fast(View view, long interval) {
        return SingleClickAspect.ajc$inlineAccessMethod$com_fennotor_utils_aop_aspect_SingleClickAspect$com_fennotor_utils_aop_aspect_SingleClickUtil$isFastDoubleClick(view, interval);
    }

    @Test
    public void repeatOnSameViewWithinIntervalIsSuppressed() {
        View view = new View(RuntimeEnvironment.getApplication());
        assertFalse(fast(view, 1000));
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        // 999 ms is under the 1000 ms interval, so the second call is suppressed.
        assertTrue(fast(view, 1000));
    }

    @Test
    public void clickAfterIntervalPasses() {
        View view = new View(RuntimeEnvironment.getApplication());
        assertFalse(fast(view, 1000));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        // Exactly 1000 ms after the accepted call the click is allowed again, so the boundary
        // counts as passed.
        assertFalse(fast(view, 1000));
    }

    @Test
    public void suppressedClickDoesNotRestartTheInterval() {
        View view = new View(RuntimeEnvironment.getApplication());
        assertFalse(fast(view, 1000));
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertTrue(fast(view, 1000));
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        // 600 + 400 = 1000 ms since the first accepted call, so it passes. Had the suppressed call
        // at 600 ms restarted the interval, only 400 ms would count and this would be suppressed.
        assertFalse(fast(view, 1000));
    }

    @Test
    public void otherViewIsNotSuppressed() {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        assertFalse(fast(first, 1000));
        // A fresh view has no recorded click, so it passes even right after another view's click.
        assertFalse(fast(second, 1000));
    }
}
