package com.fennotor.tmpt1;

import com.fennotor.ui.activity.account.CashAccountActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class T1DebugTest {
    @Test
    public void t() throws Exception {
        Robolectric.buildActivity(CashAccountActivity.class).setup();
    }
}
