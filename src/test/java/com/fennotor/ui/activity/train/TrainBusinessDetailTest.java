/*
 * Drives the institution detail screen against the test backend and checks its header, its coupon,
 * its tabs, its banner pager and coupon taking. Every test goes through `open`, which launches the
 * screen for business 71 and waits until the coupon title is rendered, so later assertions see
 * loaded data. Sent requests are read back from `TestBackend` to check what the screen asked for.
 * The coupon test stores a user profile in `SPUtils` to switch from guest to logged-in.
 */
package com.fennotor.ui.activity.train;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;
import com.fennotor.bean.train.TrainBusinessDetailBannerBean;
import com.fennotor.flutter.FlutterManger;
import com.fennotor.utils.other.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.flutter.embedding.android.FlutterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An institution's page: its details and coupons, which only a logged-in user can take. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TrainBusinessDetailTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static Activity open() throws Exception {
        Intent intent = new Intent().putExtra(TrainBusinessDetailActivity.BusinessId, 71L);
        Activity activity = Robolectric.buildActivity(TrainBusinessDetailActivity.class, intent).setup().get();
        // Waiting on the coupon text, rather than a fixed delay, ties readiness to the detail
        // response having been rendered.
        TestBackend.until(() -> Screen.find(activity, "新生立减券") != null);
        return activity;
    }

    @Test
    public void detailShowsTheInstitutionAndItsCoupon() throws Exception {
        Activity activity = open();
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("彩虹美术馆", "4.5", "徐汇区漕溪路1号", "粉丝 88", "徐汇区",
                "满200可用", "新生立减券", "有效期：2026-12-31", "立即领取")));
        // Other tests in this class send the same path, so only the last request is checked for id
        // 71.
        List<String> sent = TestBackend.requests("api/business/getBusinessDetailsBybusinessId");
        assertTrue(sent.get(sent.size() - 1), sent.get(sent.size() - 1).contains("\"businessId\":71"));
    }

    @Test
    public void theCourseActivityAndMatchTabsShowTheLoadedDetails() throws Exception {
        Activity activity = open();
        TestBackend.until(() -> Screen.find(activity, "十年少儿美术教学") != null);
        assertNotNull(Screen.find(activity, "十年少儿美术教学"));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Pages 2 and 3 are switched to in turn. Each one is waited on, because its text appears
        // only after the switch.
        pager.setCurrentItem(2);
        TestBackend.until(() -> Screen.find(activity, "周末写生") != null);
        assertNotNull(Screen.find(activity, "周末写生"));
        pager.setCurrentItem(3);
        TestBackend.until(() -> Screen.find(activity, "少儿绘画赛") != null);
        assertNotNull(Screen.find(activity, "少儿绘画赛"));
    }

    @Test
    public void aGuestIsSentToLoginAndAUserTakesTheCoupon() throws Exception {
        Activity guest = open();
        // Counted before the click, so the guest case can show that no receive request is sent.
        int before = TestBackend.requests("api/user/receiveCoupon").size();
        guest.findViewById(R.id.tv_state).performClick();
        // A guest's click starts a `FlutterActivity` on the cached login engine instead of calling
        // the backend.
        Intent next = shadowOf(guest).getNextStartedActivity();
        assertEquals(FlutterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FlutterManger.LOGIN, next.getStringExtra("cached_engine_id"));
        // `settle(300)` gives any stray request time to land before the count is compared with the
        // earlier one.
        TestBackend.settle(300);
        assertEquals(before, TestBackend.requests("api/user/receiveCoupon").size());

        // Storing a profile under `UserInfo` before opening again makes this second screen act for
        // a logged-in user.
        SPUtils.put(RuntimeEnvironment.getApplication(), "UserInfo", "{\"id\":7,\"nickname\":\"小明\"}");
        Activity user = open();
        user.findViewById(R.id.tv_state).performClick();
        TestBackend.until(() -> Screen.find(user, "已领取") != null);
        assertNotNull(Screen.find(user, "已领取"));
        // Success shows both as the button state `已领取` and as the latest toast.
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        List<String> sent = TestBackend.requests("api/user/receiveCoupon");
        assertTrue(sent.get(sent.size() - 1), sent.get(sent.size() - 1).contains("\"couponId\":901"));
    }

    @Test
    public void bannersWhoseFirstImageFailsStillGetTheirPager() throws Exception {
        TrainBusinessDetailActivity activity = (TrainBusinessDetailActivity) open();
        // The banner URL points at port 1 on the loopback address, so loading its image fails. The
        // pager must still get an adapter with one page.
        List<TrainBusinessDetailBannerBean> banners = new Gson().fromJson("[{\"url\":\"https://127.0.0.1:1/banner.jpg\",\"width\":750,\"height\":500}]",
                new TypeToken<List<TrainBusinessDetailBannerBean>>() {}.getType());
        activity.getViewDelegate().setBannerList(banners);
        ViewPager pager = activity.findViewById(R.id.mTopViewPager);
        // The adapter is waited for rather than expected right after `setBannerList`.
        TestBackend.until(() -> pager.getAdapter() != null);
        assertNotNull(pager.getAdapter());
        assertEquals(1, pager.getAdapter().getCount());
    }
}
