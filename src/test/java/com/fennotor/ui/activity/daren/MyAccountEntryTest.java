/*
 * Opens the account entry screen while the backend refuses the earnings request. The refusal
 * message must be toasted, and rel_more must still start AccountEntryDetailsActivity.
 */
package com.fennotor.ui.activity.daren;

import android.content.Intent;

import com.fennotor.R;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAccountEntryTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void serverRefusalIsToldAndTheRecordsStayReachable() throws Exception {
        MyAccountEntryActivity activity = Robolectric.buildActivity(MyAccountEntryActivity.class).setup().get();
        // A toast is the only visible sign that the refused response was handled, so the test
        // waits for any toast and then compares its text.
        TestBackend.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("收益服务维护中，请稍后再试", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.rel_more).performClick();
        // Nothing is launched for real; the started Intent is taken from the shadow and only its
        // target class is checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountEntryDetailsActivity.class.getName(), next.getComponent().getClassName());
    }
}
