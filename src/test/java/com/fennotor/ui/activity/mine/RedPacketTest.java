/*
 * Drives the red packet screen on two of its tabs. On the list tab, a packet is transferred to a
 * phone number through a dialog, which first rejects an empty number. After the transfer request,
 * the packet must leave the list while the others stay. On the coupon tab, a typed code is
 * exchanged after confirmation and opens course enrolment. The edit helper finds the dialog's
 * input by walking the view tree, because no id is used for it here.
 */
package com.fennotor.ui.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.ui.activity.train.TrainCourseEnrollActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fennotor.ScreenKit.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Fixed qualifiers give every test here the same 360 by 800 dp screen at xhdpi.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class RedPacketTest {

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
     * Searches depth-first in child order and returns the first EditText found, or null when the
     * tree has none.
     */
    private static EditText edit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = edit(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void redPacketIsTransferredToAPhoneAndLeavesTheList() throws Exception {
        // intent_01 is put as an int, 0, and the list that tab loads is requested with
        // couponStatus 1.
        MyRedPacketActivity activity = Robolectric.buildActivity(MyRedPacketActivity.class, new Intent().putExtra("intent_01", 0)).setup().get();
        TestBackend.until(() -> Screen.find(activity, "全品类红包") != null);
        assertTrue(sent.of("pay/getUserCouponListNew").get(0).contains("\"couponStatus\":1"));
        String text = Screen.text(activity);
        assertTrue(text, text.contains("美术课专享红包") && text.contains("满100可用") && text.contains("2026-12-31到期"));

        View row = Screen.find(activity, "全品类红包");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.tv_roll_out).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The transfer count is taken before any confirm, so get(before) later picks out the one
        // request this transfer sends.
        int before = sent.of("pay/transferUserCoupon").size();
        // Confirming with an empty phone field only shows a toast and sends nothing.
        Screen.find(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals("请输入对方手机号", ShadowToast.getTextOfLatestToast());
        edit(dialog.getWindow().getDecorView()).setText("13900000003");
        Screen.find(dialog.getWindow().getDecorView(), "确定").performClick();
        TestBackend.until(() -> "转出成功".equals(ShadowToast.getTextOfLatestToast()));
        String request = sent.of("pay/transferUserCoupon").get(before);
        // The request pairs the typed phone with the packet's parent id 802.
        assertTrue(request, request.contains("\"transferUserPhone\":\"13900000003\"") && request.contains("\"parentCouponId\":802"));
        assertEquals("转出成功", ShadowToast.getTextOfLatestToast());
        // After the transfer, only the moved packet disappears; the other packet's text must still
        // be on screen.
        TestBackend.until(() -> Screen.find(activity, "全品类红包") == null);
        assertNull(Screen.find(activity, "全品类红包"));
        assertTrue(Screen.text(activity).contains("美术课专享红包"));
    }

    @Test
    public void couponTabExchangesTheTypedCodeAfterConfirm() throws Exception {
        // intent_01 set to 2 opens the coupon tab, and the wait lets the backend answer its load
        // before any tap.
        MyRedPacketActivity activity = Robolectric.buildActivity(MyRedPacketActivity.class, new Intent().putExtra("intent_01", 2)).setup().get();
        TestBackend.until(ScreenKit::answered);
        activity.findViewById(R.id.tv_exchange).performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_search)).setText("KB1234");
        activity.findViewById(R.id.tv_exchange).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screen.find(ask.getWindow().getDecorView(), "是否兑换该兑换码?") != null);
        Screen.find(ask.getWindow().getDecorView(), "确定").performClick();
        Intent next = next(activity);
        // get(0) is this test's exchange request, because the log was marked just before the test
        // ran.
        assertTrue(sent.of("asset/exchangeCommission").get(0).contains("\"commissionCode\":\"KB1234\""));
        assertEquals(TrainCourseEnrollActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("KB1234", next.getStringExtra("intent_02"));
    }
}
