/*
 * Drives the launch screen under Robolectric against the started test backend. Every launch except
 * the last first waits for the update dialog, checks it and cancels it, and only then checks what
 * follows: the first-run guide pager, skipping that pager once the welcomePager preference is
 * false, the cached advert splash with its countdown and click, and how wake-up link parameters
 * reach MainActivity. Those parameters travel either in the start intent or, when
 * MainActivity.isExist is true, as an EventBus message. MainActivity.isExist is a static shared by
 * all tests, so each test resets it first.
 */
package com.fennotor.ui.activity.other;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.bean.main.EventalizationBean;
import com.fennotor.ui.activity.main.MainActivity;
import com.fennotor.ui.dialog.VersionTipDialog;
import com.fennotor.utils.other.SPUtils;
import com.fennotor.utils.other.SharePreUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.fennotor.ScreenKit.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch: update check, guide pages, advert splash, wake-up link data handed to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesActivityTest {

    /**
     * Application context used to write the preferences that the activity reads when it launches.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Started once for the class; every launch needs the backend to answer the version check
     * before the update dialog can appear.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void reset() {
        // The static flag survives between tests, and the EventBus test sets it to true; leaving
        // it true would make later launches post a message instead of starting MainActivity.
        MainActivity.isExist = false;
    }

    /**
     * Builds and runs the activity through setup, then returns only after the update dialog has
     * been shown, checked and dismissed, so callers see the state that follows the update tip.
     */
    private GuidePagesActivity launch(Intent intent) throws Exception {
        GuidePagesActivity activity = Robolectric.buildActivity(GuidePagesActivity.class, intent).setup().get();
        // The dialog appears asynchronously after the version response, so the helper waits for it
        // instead of reading it straight away.
        TestBackend.until(() -> ShadowDialog.getLatestDialog() instanceof VersionTipDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("update dialog", dialog instanceof VersionTipDialog && dialog.isShowing());
        assertEquals("V9.9.9", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        // Cancelling is what lets the launch go on; the assertFalse that follows confirms the
        // dialog actually closed.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        return activity;
    }

    @Test
    public void updateTipThenGuidePagesThenMainPage() throws Exception {
        // welcomePager is unset here and is read with a default of true, so this first-run launch
        // shows the guide pager.
        GuidePagesActivity activity = launch(new Intent(context, GuidePagesActivity.class));
        // The check sends the app's own version (the manifest's), which the backend weighs against its newest, 9.9.9.
        assertTrue(TestBackend.requests("test.example/api/app/appVersion").get(0).contains("Version=[4.2.0]"));
        ViewPager pager = activity.findViewById(R.id.pager_guide);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps straight to the last of the three pages (index 2) without animation; settle gives
        // the pager time to lay that page out.
        pager.setCurrentItem(2, false);
        TestBackend.settle(100);
        // The pager keeps neighbouring pages as children in no fixed order, so the loop finds the
        // page whose lay_goto has a click listener instead of taking child 2.
        View go = null;
        for (int i = 0; i < pager.getChildCount() && go == null; i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners() || page.findViewById(R.id.lay_goto).hasOnClickListeners()) go = page.findViewById(R.id.lay_goto);
        }
        assertNotNull("enter button on the last page", go);
        go.performClick();
        // Entering from the last page stores false, so later launches skip the guide.
        assertFalse(SharePreUtil.getBoolean(context, "welcomePager", true));
        // The guide layout is still visible and nothing has started yet, because MainActivity is
        // started after a delay that next waits out.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_guide).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent main = next(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        EventalizationBean bean = (EventalizationBean) main.getSerializableExtra("EventalizationBean");
        // The plain intent carries no link, so the bean has no share data.
        assertNull(bean.getShareBean());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wakeUpLinkDataGoesToMainActivity() throws Exception {
        // Stored as false so the launch skips the pager and goes toward MainActivity.
        SharePreUtil.putBoolean(context, "welcomePager", false);
        // The query parameters action, id, data and share map onto the ShareBean getters
        // getAction, getShareId, getShareData and getShare, as the assertions below check.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xzb://open?action=KOIDETAILS&id=15&data=XZB&share=s1"));
        GuidePagesActivity activity = launch(intent);
        assertEquals(View.GONE, activity.findViewById(R.id.pager_guide).getVisibility());
        EventalizationBean.ShareBean share = ((EventalizationBean) next(activity)
                .getSerializableExtra("EventalizationBean")).getShareBean();
        assertEquals("KOIDETAILS", share.getAction());
        assertEquals("15", share.getShareId());
        assertEquals("XZB", share.getShareData());
        assertEquals("s1", share.getShare());
    }

    @Test
    public void liveAdvertCountsDownAndItsClickCarriesTheAdvert() throws Exception {
        SharePreUtil.putBoolean(context, "welcomePager", false);
        // Cached advert under the activity's Key: shelvesStatus 1 and an endTime one hour ahead,
        // in seconds, together make the advert show.
        SPUtils.put(context, GuidePagesActivity.Key, "{\"shelvesStatus\":1,\"endTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"advType\":3,\"data\":\"77\",\"advUrl\":\"/none.jpg\"}");
        GuidePagesActivity activity = launch(new Intent(context, GuidePagesActivity.class));
        TextView countDown = activity.findViewById(R.id.tv_countDown);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        // The countdown starts at 5 s; waiting until it reads 4 s proves the timer ticks.
        assertEquals("跳过5s", countDown.getText().toString());
        TestBackend.until(() -> "跳过4s".equals(countDown.getText().toString()));
        assertEquals("跳过4s", countDown.getText().toString());
        // Without an advert, MainActivity would already be queued at this point; the advert holds
        // the splash past the first tick.
        assertNull("advert keeps the splash past 1 s", shadowOf(activity).getNextStartedActivity());
        // The click passes advType 3 and the data field "77" on as clickdata in the AdClicksBean.
        activity.findViewById(R.id.iv_advert).performClick();
        EventalizationBean.AdClicksBean ad = ((EventalizationBean) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("EventalizationBean")).getAdClicksBean();
        assertEquals(3, ad.getAdvType());
        assertEquals("77", ad.getClickdata());
    }

    @Test
    public void expiredOrOfflineAdvertIsNotShown() throws Exception {
        SharePreUtil.putBoolean(context, "welcomePager", false);
        // An endTime 10 seconds in the past hides the countdown, and MainActivity is started
        // directly.
        SPUtils.put(context, GuidePagesActivity.Key, "{\"shelvesStatus\":1,\"endTime\":\"" + (System.currentTimeMillis() / 1000 - 10) + "\"}");
        GuidePagesActivity activity = launch(new Intent(context, GuidePagesActivity.class));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_countDown).getVisibility());
        assertNotNull(next(activity));

        // shelvesStatus 0 with a future endTime is also hidden, which shows that both conditions
        // are needed.
        SPUtils.put(context, GuidePagesActivity.Key, "{\"shelvesStatus\":0,\"endTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\"}");
        // Cleared so that launch waits for the new update dialog rather than finding the one
        // already dismissed.
        ShadowDialog.reset();
        activity = launch(new Intent(context, GuidePagesActivity.class));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_countDown).getVisibility());
    }

    @Test
    public void whenMainActivityRunsTheLinkIsPostedAndTheSplashCloses() throws Exception {
        // With isExist true, the activity posts the link data and finishes instead of starting
        // MainActivity.
        MainActivity.isExist = true;
        SharePreUtil.putBoolean(context, "welcomePager", false);
        Catcher subscriber = new Catcher();
        // Registered before the activity is built because the post happens during setup; the
        // finally block unregisters it and resets the flag so later tests are unaffected.
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        try {
            // Built directly rather than through launch, because the activity finishes without the
            // update dialog being waited for.
            GuidePagesActivity activity = Robolectric.buildActivity(GuidePagesActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("xzb://open?action=WEBHTTP&data=https%3A%2F%2Ftest.example%2Fh5"))).setup().get();
            assertTrue(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            EventalizationBean bean = (EventalizationBean) subscriber.got;
            assertTrue(bean.isExist());
            assertEquals("WEBHTTP", bean.getShareBean().getAction());
            assertEquals("https://test.example/h5", bean.getShareBean().getShareData());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
            MainActivity.isExist = false;
        }
    }

    /**
     * EventBus subscriber that keeps the object of the last MessageWrap tagged 20001 and ignores
     * every other tag.
     */
    public static class Catcher {
        Object got;

        @org.greenrobot.eventbus.Subscribe
        public void on(com.fennotor.bean.message.MessageWrap m) {
            if (m.getTag() == 20001) got = m.getObject();
        }
    }
}
