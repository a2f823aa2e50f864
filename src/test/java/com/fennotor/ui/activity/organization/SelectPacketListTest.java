/*
 * Opens the red packet picker the same way the enrol page does. It calls newInstance from a plain
 * Activity, captures the started intent and builds the picker from that intent. The tests then
 * check the coupon request, the single-choice selection shown in tv_money, and the result each
 * button returns. No Requests mark is taken, so requests are read from TestBackend's full list,
 * and the last one is used.
 */
package com.fennotor.ui.activity.organization;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;
import com.fennotor.bean.packet.RedPacketListBean;
import com.fennotor.bean.packet.SelectPacketBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The red packet picker as the course enrol page opens it (course id, "COURSE", no item, no count). */
@RunWith(RobolectricTestRunner.class)
public class SelectPacketListTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static Activity open(SelectPacketBean chosen) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are the course id 501, type "COURSE", -1 for item and count, then 199.0,
        // 3001 and the already chosen bean, which may be null.
        SelectPacketListActivity.newInstance(from, 501, "COURSE", -1, -1, 199.0, 3001, chosen);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(SelectPacketListActivity.class, intent).setup().get();
        TestBackend.until(() -> Screen.find(activity, "全品类红包") != null);
        return activity;
    }

    @Test
    public void aChosenPacketGoesBackToTheEnrolPage() throws Exception {
        Activity activity = open(null);
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("美术课专享红包") && shown.contains("满100可用") && shown.contains("全品类红包"));
        List<String> sent = TestBackend.requests("api/pay/getUserCouponListNew");
        String last = sent.get(sent.size() - 1);
        assertTrue(last, last.contains("\"totalId\":501") && last.contains("\"typeEnum\":\"COURSE\"")
                && last.contains("\"couponStatus\":1") && last.contains("\"pageIndex\":1"));
        // Passing -1 for item and count leaves itemId and numbers out of the request entirely.
        assertFalse(last, last.contains("itemId") || last.contains("numbers"));

        activity.findViewById(R.id.tv_config_packet).performClick();
        // Confirming with nothing selected toasts and keeps the picker open.
        assertEquals("请选择红包", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        RecyclerView list = activity.findViewById(R.id.rv_red_packet);
        list.getChildAt(0).findViewById(R.id.rel_select).performClick();
        // Selecting the first row, packet 801 worth 20, shows "¥20.0".
        assertEquals("¥20.0", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        activity.findViewById(R.id.tv_config_packet).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(SelectPacketListActivity.MSG_RESULT_CODE_OK, shadowOf(activity).getResultCode());
        SelectPacketBean back = (SelectPacketBean) shadowOf(activity).getResultIntent().getSerializableExtra(SelectPacketListActivity.BEAN_TAG);
        // The result bean carries the selected packet and its total, 20.0.
        assertEquals(801, back.getRedPacketListBean().getId());
        assertEquals(20.0, back.getTotalPrices(), 0.001);
    }

    @Test
    public void choosingAnotherPacketReplacesTheFormerAndTappingItAgainClearsIt() throws Exception {
        RedPacketListBean former = new RedPacketListBean();
        former.setId(801);
        former.setMoney("20");
        SelectPacketBean chosen = new SelectPacketBean();
        chosen.addRedPacketListBean(former);
        chosen.setTotalPrices(20);
        Activity activity = open(chosen);
        // A bean passed in with packet 801 is preselected, so the total starts at ¥20.0.
        assertEquals("¥20.0", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.rv_red_packet);
        list.getChildAt(1).findViewById(R.id.rel_select).performClick();
        // Selecting row 1 replaces 801 instead of adding to it: the total is ¥5.0, not ¥25.0.
        assertEquals("¥5.0", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        list.getChildAt(1).findViewById(R.id.rel_select).performClick();
        // A second tap on the same row clears the selection, and the empty total reads "¥0" with
        // no decimal.
        assertEquals("¥0", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        activity.findViewById(R.id.tv_config_packet).performClick();
        assertEquals("请选择红包", ShadowToast.getTextOfLatestToast());

        // Cancel finishes the picker with the cancel result code, whatever was selected.
        activity.findViewById(R.id.tv_cancel_packet).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(SelectPacketListActivity.MSG_RESULT_CODE_CANCEL, shadowOf(activity).getResultCode());
    }
}
