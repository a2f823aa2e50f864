/*
 * Opens the coupon detail screen for coupon 77 and checks three things: the request names that id,
 * the screen shows the code, validity and usage text, and tapping the code area copies only the
 * bare code to the clipboard. The request log is marked afresh before each test, so index 0 is
 * this screen's own request.
 */
package com.fennotor.ui.activity.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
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
public class CouponDetailsTest {

    /**
     * Reassigned by mark() before every test, so lookups through it start from that test's mark.
     */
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
    public void couponCodeIsShownAndCopiedOnTap() throws Exception {
        // The coupon id travels as a long in intent_01 and must appear in the request as
        // giftCouponId 77.
        MyCouponDetailsActivity activity = Robolectric.buildActivity(MyCouponDetailsActivity.class,
                new Intent().putExtra("intent_01", 77L)).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains("乐高体验券"));
        assertTrue(sent.of("gift/getGiftDetaisByCouponId").get(0).contains("\"giftCouponId\":77"));
        String text = Screen.text(activity);
        assertTrue(text, text.contains("GIFT8899——长按复制") && text.contains("使用期限  2026.12.01—2027.01.31") && text.contains("到店出示券码使用"));
        // The screen shows the code followed by a copy hint, but the tap must place only the bare
        // code on the clipboard.
        activity.findViewById(R.id.lay_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT8899", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
