/*
 * Hosts home tab fragments and checks their paging against the test backend. The course coupon tab
 * restarts at page 1 after its view is rebuilt. The activity tab asks again for a failed page and
 * stops its sale countdowns when removed. The goods tab ends loading on a page without a list.
 * Each test counts requests on its path before hosting, then calls `await` with `before` plus n to
 * get the request that follows n earlier ones.
 */
package com.fennotor.ui.fragment.main;

import android.os.Looper;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.bean.main.MainGoodsPackBean;
import com.fennotor.bean.main.MainTabSerachBean;
import com.fennotor.ui.fragment.main.newhome.MainNewOtherFrament;
import com.fennotor.ui.fragment.main.newhome1.MainNew1OtherFrament;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.host;
import static com.fennotor.ScreenKit.laterPageAskedForAgain;
import static com.fennotor.ScreenKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab lists: paging across a rebuilt view, failed or list-less later pages, and sale countdowns stopped on close. */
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
        // `getInstance` takes a refresh layout, given here as a fresh one built on the application
        // context.
        MainTabCourseCouponFragment tab = host(MainTabCourseCouponFragment.getInstance(new SmartRefreshLayout(RuntimeEnvironment.getApplication())));
        await(path, before);
        tab.load();
        // `load` sends the next page, so the second request must ask for page 2.
        assertTrue(await(path, before + 1).contains("\"pageIndex\":2"));
        // Detaching and then attaching destroys and recreates the view. A third request for page 1
        // shows the page index was reset with it.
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
        laterPageAskedForAgain(path, before, () -> tab.onLoadMore(tab.getViewDelegate().getSmartRefreshLayout()));
    }

    @Test
    public void closingTheActivityTabStopsItsSaleCountdowns() throws Exception {
        String path = "homePack/getActivityNewList";
        int before = count(path);
        MainTabSerachBean.HomeTopDtosBean top = new MainTabSerachBean.HomeTopDtosBean();
        // `newInstance` is called on the instance before hosting, handing it a top bean with this
        // style code.
        top.setStyleCode("home_recommend_single_s");
        MainNewOtherFrament tab = new MainNewOtherFrament();
        tab.newInstance(top);
        host(tab);
        await(path, before);
        // Two identical rows that are open and started, with a flash-sale end time, so each row
        // runs a countdown whose text begins with `距结束`.
        String sale = "{\"isOpenSale\":1,\"isStartSale\":1,\"activityFlashSaleDto\":{\"flashSaleTimeEnd\":2000000000}}";
        tab.getViewDelegate().setView(top);
        tab.getViewDelegate().replaceData(new Gson().fromJson("[" + sale + "," + sale + "]",
                new TypeToken<List<MainGoodsPackBean.ActivityListDtosBean>>() {}.getType()));
        TextView time = row(tab.getView(), 0).findViewById(R.id.tv_goods_pack_time);
        TestBackend.until(() -> time.getText().toString().startsWith("距结束"));
        // After removal the text is captured and the main looper is advanced by three seconds.
        // Unchanged text shows that no countdown still ticks.
        tab.getParentFragmentManager().beginTransaction().remove(tab).commitNow();
        String left = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, time.getText().toString());
    }

    @Test
    public void aLaterGoodsPageWithoutAListEndsTheLoad() throws Exception {
        String path = "index/querySubjectGoodsList";
        int before = count(path);
        MainNew1OtherFrament tab = host(new MainNew1OtherFrament());
        await(path, before);
        // The second page is asked for explicitly, and the backend answers it without a list.
        tab.onLoadMore(tab.getViewDelegate().getSmartRefreshLayout());
        assertTrue(await(path, before + 1).contains("\"pageIndex\":2"));
        // `lay_line` being shown marks that the load was ended rather than left pending.
        assertTrue(tab.getView().findViewById(R.id.lay_line).isShown());
    }
}
