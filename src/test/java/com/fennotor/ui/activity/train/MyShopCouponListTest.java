/*
 * Opens the coupon picker in Robolectric with two extras, a select flag and an index, and waits
 * for the stub backend's coupon list to appear before any check runs. Both tests go through the
 * shared open helper. With the flag set, the confirm button is shown, and clicking it finishes the
 * activity with the enrol screen's result code and the same index. With the flag cleared, the
 * button stays hidden.
 */
package com.fennotor.ui.activity.train;

import android.app.Activity;
import android.content.Intent;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop coupon (gift) picker, opened from enrol to choose a gift, or from a list just to look. */
@RunWith(RobolectricTestRunner.class)
public class MyShopCouponListTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the shared stub backend once for the whole class, because every open waits on its
        // list answer.
        TestBackend.start();
    }

    private static Activity open(boolean select, int index) throws Exception {
        Intent intent = new Intent().putExtra("intent_01", select).putExtra("intent_02", index);
        Activity activity = Robolectric.buildActivity(MyShopCouponListActivity.class, intent).setup().get();
        // Waits until either of two coupon prices is on screen, so it returns once the list has
        // loaded no matter which index was asked for.
        TestBackend.until(() -> Screen.find(activity, "原价¥88") != null || Screen.find(activity, "原价¥59") != null);
        return activity;
    }

    @Test
    public void theGiftAskedForIsShownAndItsIndexGoesBack() throws Exception {
        Activity activity = open(true, 1);
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("画材礼包", "免费", "原价¥88", "每单限领一份")));
        assertTrue(activity.findViewById(R.id.btn_select_ok).isShown());
        activity.findViewById(R.id.btn_select_ok).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(TrainCourseEnrollActivity.MSG_SELECT_SHOP_COUPON_RESULT_CODE, shadowOf(activity).getResultCode());
        // The index that was sent in comes back under the same key it arrived on.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("intent_01", -1));
    }

    @Test
    public void lookingOnlyOffersNoChoice() throws Exception {
        Activity activity = open(false, 0);
        assertTrue(Screen.texts(activity).contains("绘本礼包"));
        assertFalse(activity.findViewById(R.id.btn_select_ok).isShown());
    }
}
