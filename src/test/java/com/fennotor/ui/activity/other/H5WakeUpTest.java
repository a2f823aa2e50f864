/*
 * Follows a web link from start to finish. H5RouseActivity relays the VIEW intent, with its data
 * unchanged, to GuidePagesActivity and then finishes. The launch screen is run from that exact
 * intent. MainActivity is built from the intent the launch screen starts, and it opens
 * ActivityDetailActivity with the link's id as a long extra.
 */
package com.fennotor.ui.activity.other;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.main.MainActivity;
import com.fennotor.utils.other.SharePreUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.fennotor.ScreenKit.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5 wake-up: a link from a web page goes through the relay and launch screens to the detail screen it names. */
@RunWith(RobolectricTestRunner.class)
public class H5WakeUpTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void linkOpensTheNamedDetailScreen() throws Exception {
        // These two settings make the launch go straight through: with no running MainActivity the
        // link travels in the intent rather than through EventBus, and the guide pager is skipped.
        MainActivity.isExist = false;
        SharePreUtil.putBoolean(RuntimeEnvironment.getApplication(), "welcomePager", false);
        Uri link = Uri.parse("xzb://fennotor/open?action=ACTIVITYDETAILS&id=21");
        H5RouseActivity relay = Robolectric.buildActivity(H5RouseActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        Intent guide = shadowOf(relay).getNextStartedActivity();
        assertEquals(GuidePagesActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(link, guide.getData());
        // The relay finishes asynchronously after starting the launch screen, so the test waits
        // for that.
        TestBackend.until(relay::isFinishing);
        assertTrue(relay.isFinishing());

        GuidePagesActivity splash = Robolectric.buildActivity(GuidePagesActivity.class, guide).setup().get();
        // The dialog shown here is the update tip; cancelling it lets the splash go on to
        // MainActivity.
        TestBackend.until(() -> ShadowDialog.getLatestDialog() != null);
        View cancel = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
        cancel.performClick();
        Intent main = next(splash);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent detail = next(home, ActivityDetailActivity.class);
        // The link's id=21 arrives parsed as a long under intent_01.
        assertEquals(21L, detail.getLongExtra("intent_01", 0));
    }
}
