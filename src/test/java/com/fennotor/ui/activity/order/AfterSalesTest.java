/*
 * Opens the after-sale request page for order 71 and checks the order summary loaded from the
 * backend. Submitting is then refused twice: first without a reason, then with a reason but no
 * picture. Each refusal shows a toast, and no add request is sent.
 */
package com.fennotor.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class AfterSalesTest {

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
    public void afterSaleShowsTheOrderAndNeedsAReasonAndAPictureBeforeAsking() throws Exception {
        // The order id goes in as a long extra.
        ApplyServiceDetailsActivity activity = Robolectric.buildActivity(ApplyServiceDetailsActivity.class,
                new Intent().putExtra("intent_01", 71L)).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains("订单号：KO2026071"));
        assertTrue(sent.of("customerService/getCustomerService").get(0).contains("\"orderId\":71"));
        String text = Screen.text(activity);
        assertTrue(text, text.contains("锦鲤亲子套餐") && text.contains("价格：¥128.00") && text.contains("快递费：¥10.00") && text.contains("请选择"));

        // An immediate submit, before any reason is picked, must toast and stop.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择售后原因", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rel_reason).performClick();
        // The reason list fills after the dialog opens, so the test waits until the dialog exists
        // and shows the option.
        TestBackend.until(() -> ShadowDialog.getLatestDialog() != null && Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "与描述不符") != null);
        Dialog reasons = ShadowDialog.getLatestDialog();
        View row = Screen.find(reasons.getWindow().getDecorView(), "与描述不符");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        assertTrue(Screen.text(activity).contains("与描述不符"));

        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());
        // The second submit must not open another dialog; the reasons dialog stays the latest one.
        assertTrue(ShadowDialog.getLatestDialog() == reasons);
        // Both refused submits send no addNewCustomer request.
        assertTrue(sent.of("customerService/addNewCustomer").isEmpty());
    }
}
