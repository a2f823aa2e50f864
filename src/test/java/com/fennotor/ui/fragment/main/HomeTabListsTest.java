/*
 * Hosts three home tab list fragments and drives their paging directly through load and
 * onLoadMore, reading each request's pageIndex from TestBackend's shared log. The coupon tab must
 * restart at page 1 once its view is rebuilt by detach and attach. The activity tab must ask for
 * the same page again after a failed reply. The goods tab must show its end marker when a later
 * page comes back without a list. Each await waits for the request numbered past the count taken
 * at the start of the test.
 */
package com.fennotor.ui.fragment.main;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.ui.fragment.main.newhome.MainNewOtherFrament;
import com.fennotor.ui.fragment.main.newhome1.MainNew1OtherFrament;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.host;
import static org.junit.Assert.assertTrue;

/** The home tab lists: paging across a rebuilt view, and failed or list-less later pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabListsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aRebuiltCouponTabAsksForTheFirstPageAgain() throws Exception {
        String path = "businessCourses/getBusinessCoursePageInfo";
        int before = count(path);
        // The coupon tab is given a SmartRefreshLayout built on the application context, and
        // hosting it sends the first page request.
        MainTabCourseCouponFragment tab = host(MainTabCourseCouponFragment.getInstance(new SmartRefreshLayout(RuntimeEnvironment.getApplication())));
        await(path, before);
        tab.load();
        // The second request, before + 1, is the explicit load and asks for page 2.
        assertTrue(await(path, before + 1).contains("\"pageIndex\":2"));
        // Detaching and attaching rebuilds the fragment's view in place. The third request must be
        // for page 1, so paging state does not carry across the rebuild.
        tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
        String sent = await(path, before + 2);
        assertTrue(sent, sent.contains("\"pageIndex\":1"));
    }

    @Test
    public void aFailedActivityPageIsAskedForAgain() throws Exception {
        String path = "homePack/getActivityNewList";
        int before = count(path);
        MainNewOtherFrament tab = host(new MainNewOtherFrament());
        await(path, before);
        tab.onLoadMore(tab.getViewDelegate().getSmartRefreshLayout());
        assertTrue(await(path, before + 1).contains("\"pageIndex\":2"));
        // In this case the first page 2 reply fails, so the page counter is not advanced and the
        // retry asks for page 2 again rather than 3.
        tab.onLoadMore(tab.getViewDelegate().getSmartRefreshLayout());
        String sent = await(path, before + 2);
        assertTrue(sent, sent.contains("\"pageIndex\":2"));
    }

    @Test
    public void aLaterGoodsPageWithoutAListEndsTheLoad() throws Exception {
        String path = "index/querySubjectGoodsList";
        int before = count(path);
        MainNew1OtherFrament tab = host(new MainNew1OtherFrament());
        await(path, before);
        tab.onLoadMore(tab.getViewDelegate().getSmartRefreshLayout());
        assertTrue(await(path, before + 1).contains("\"pageIndex\":2"));
        // A later page without a list ends loading, and the lay_line end marker is shown.
        assertTrue(tab.getView().findViewById(R.id.lay_line).isShown());
    }
}
