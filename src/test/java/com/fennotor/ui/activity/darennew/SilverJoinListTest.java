/*
 * Opens the silver-join list screen the way a caller would, waits for its first fan-list request,
 * then checks that a later page which fails is requested again when more is loaded. A local test
 * backend, started once for the class, answers every request.
 */
package com.fennotor.ui.activity.darennew;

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

/** The list of members not yet silver: a failed later page. */
@RunWith(RobolectricTestRunner.class)
public class SilverJoinListTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        String path = "expert/queryFansList";
        // The count is taken before the screen opens, so the await below waits for a request made
        // by this screen and not by an earlier test.
        int before = count(path);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SilverJoinListActivity.newInstance(from, 0);
        // The intent that newInstance started from the plain caller is used to build the real
        // screen.
        SilverJoinListActivity activity = Robolectric.buildActivity(SilverJoinListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        await(path, before);
        laterPageAskedForAgain(path, before, () -> activity.onLoadMore(activity.getViewDelegate().getSmartRefreshLayout()));
    }
}
