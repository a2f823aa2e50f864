/*
 * Opens the total sales screen and waits for a sales order number. It then switches to the
 * own-purchase tab with lay_right and expects that order to disappear.
 */
package com.fennotor.ui.activity.darennew;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The sales report's total sales page: its order list under the sales and own-purchase tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DarenTypeTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void salesWithoutOwnPurchasesStayListedAndThePurchaseTabIsEmpty() throws Exception {
        DarenTypeActivity activity = Robolectric.buildActivity(DarenTypeActivity.class).setup().get();
        // The sales tab is on screen when the activity opens, so its first order is listed before
        // any tab is touched.
        TestBackend.until(() -> Screen.text(activity).contains("订单号：SO20261101"));
        assertTrue(Screen.text(activity), Screen.text(activity).contains("订单号：SO20261101"));
        activity.findViewById(R.id.lay_right).performClick();
        // The test waits for the number to vanish rather than for new rows, so it also passes when
        // the purchase tab has no orders at all.
        TestBackend.until(() -> !Screen.text(activity).contains("订单号：SO20261101"));
        assertFalse(Screen.text(activity), Screen.text(activity).contains("订单号：SO20261101"));
    }
}
