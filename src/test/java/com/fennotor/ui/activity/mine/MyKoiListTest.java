/*
 * Checks that the user's koi list screen, opened the same way the app opens it, loads its first
 * page and then asks again for a later page that failed. The request count is taken before launch,
 * so `await` and `laterPageAskedForAgain` only judge requests made after it.
 */
package com.fennotor.ui.activity.mine;

import android.app.Activity;

import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.laterPageAskedForAgain;
import static org.robolectric.Shadows.shadowOf;

/** The user's koi list: a later page that comes back without a body. */
@RunWith(RobolectricTestRunner.class)
public class MyKoiListTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        String path = "activityMine/getActivityFishMineList";
        // Earlier tests may already have hit this path, so requests are counted from this baseline
        // rather than from zero.
        int before = count(path);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyKoiListActivity.newInstance(from);
        // `newInstance` only starts the screen from the plain activity. The started intent is
        // taken from its shadow and built for real, so the screen gets the same intent that
        // `newInstance` made.
        MyKoiListActivity activity = Robolectric.buildActivity(MyKoiListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        await(path, before);
        // The load-more call is passed as a lambda, so the helper decides when to trigger it
        // relative to the request count.
        laterPageAskedForAgain(path, before, () -> activity.onLoadMore(activity.getViewDelegate().getSmartRefreshLayout()));
    }
}
