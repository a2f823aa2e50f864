/*
 * Opens the activity order details for order 31, passed as an int extra, and waits until the
 * backend's details are bound. One test confirms the refund dialog and checks that the refund
 * request carries the order number and that the refund details screen starts. The other checks
 * that the platinum code block is visible for this order.
 */
package com.fennotor.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;

import com.fennotor.R;
import com.fennotor.Requests;
import com.fennotor.Screen;
import com.fennotor.TestBackend;
import com.fennotor.ui.activity.refund.RefundDetailsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.fennotor.ScreenKit.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class OrderDetailsTest {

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
    public void paidActivityOrderShowsItsDetailsAndRefundsAfterConfirm() throws Exception {
        ActivityOrderInfoActivity activity = Robolectric.buildActivity(ActivityOrderInfoActivity.class,
                new Intent().putExtra("intent_01", 31)).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains("请按时到场参加活动"));
        // The int extra is sent back to the backend as activityOrderId 31.
        assertTrue(sent.of("activityOrder/getActivityOrderDetails").get(0).contains("\"activityOrderId\":31"));
        String text = Screen.text(activity);
        assertTrue(text, text.contains("亲子露营活动") && text.contains("AO2026001"));
        // tv_status opens the confirm dialog, and "确定" in that dialog triggers the refund.
        activity.findViewById(R.id.tv_status).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screen.find(dialog.getWindow().getDecorView(), "确定").performClick();
        Intent next = next(activity);
        // The refund request identifies the order by its number string, not by its id.
        assertTrue(sent.of("pay/refundOrder").get(0).contains("\"orderNo\":\"AO2026001\""));
        assertEquals(RefundDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void activityOrderWithoutExchangeCoursesShowsItsPlatinumCode() throws Exception {
        ActivityOrderInfoActivity activity = Robolectric.buildActivity(ActivityOrderInfoActivity.class,
                new Intent().putExtra("intent_01", 31)).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains("请按时到场参加活动"));
        // isShown also requires every ancestor to be visible, so the whole block must be on
        // screen.
        assertTrue(activity.findViewById(R.id.lay_platinum_code).isShown());
    }
}
