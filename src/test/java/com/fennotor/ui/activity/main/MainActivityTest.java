/*
 * Robolectric tests that launch MainActivity against a test backend started once for the class.
 * Each launch may carry an optional EventalizationBean extra. `start` builds and resumes the
 * activity and records its controller, so `close` can tear down every launched activity after each
 * test. `start` returns only once `ScreenKit.answered` holds. The helpers turn Flutter method
 * calls on the "native-router" channel into names, find the visible fragment of a type, and wait
 * for a dialog of a type. The tests cover the tabs, the home push dialog, routing from share and
 * advert beans, back handling, and two tab fragments hosted on their own.
 */
package com.fennotor.ui.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.app.MainApplication;
import com.fennotor.bean.main.EventalizationBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.flutter.ui.MainFragementFlutter;
import com.fennotor.flutter.ui.MineFragementFlutter;
import com.fennotor.flutter.ui.TypeFragementFlutter;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.dialog.MainSprintOrderTipDialog;
import com.fennotor.ui.fragment.courselist.CourseListFragment;
import com.fennotor.ui.fragment.main.MainTabCommunityFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.flutter.plugin.common.MethodCall;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.last;
import static com.fennotor.ScreenKit.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main tabs, the home promotion push, the wake-up/advert data handed over by the launch screen, back handling. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Robolectric application, used here to build intents and to look up colours and strings.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One controller per `start` call, so a test that launches twice has two entries and both are
     * torn down.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void close() {
        // Runs pause, stop and destroy in the framework's order, so activities from one test do
        // not stay running while the next test launches its own.
        for (ActivityController<MainActivity> c : started) c.pause().stop().destroy();
    }

    private MainActivity start(EventalizationBean bean) throws Exception {
        // A null bean is allowed and gives a plain launch; this is how most tests call `start`.
        Intent intent = new Intent(context, MainActivity.class).putExtra("EventalizationBean", bean);
        // `setup()` takes the activity through create, start, resume and makes it visible before
        // the controller is recorded.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(c);
        // Tests begin only after this condition holds, so their first assertions do not race the
        // launch's requests.
        TestBackend.until(ScreenKit::answered);
        return c.get();
    }

    /**
     * Keeps only the method names, in the order the calls were recorded, so tests can check with
     * `contains`.
     */
    private static List<String> methods(List<MethodCall> calls) {
        List<String> names = new ArrayList<>();
        for (MethodCall call : calls) names.add(call.method);
        return names;
    }

    /**
     * A fragment still in the manager but hidden does not count, which lets tests tell the current
     * tab apart from one kept in the background; returns null when none matches.
     */
    private static Fragment shown(MainActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) return f;
        return null;
    }

    private static Dialog waitDialog(Class<?> type) throws Exception {
        // Before any dialog is shown `getLatestDialog` gives null and `isInstance(null)` is false,
        // so the wait goes on until a dialog of the type appears.
        TestBackend.until(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void tabsShowTheirFlutterPagesAndHomePushOpensItsPage() throws Exception {
        MainActivity activity = start(null);
        MainFragementFlutter home = (MainFragementFlutter) shown(activity, MainFragementFlutter.class);
        // The home page's engine must have been sent "packageInfo" during launch.
        assertTrue(methods(home.getFlutterEngine().getDartExecutor().getSentCalls("native-router")).contains("packageInfo"));
        assertTrue(MainApplication.mainChannel != null);

        // The push dialog appears only after the push request is answered, so it is waited for
        // rather than read at once.
        Dialog push = waitDialog(MainSprintOrderTipDialog.class);
        assertTrue(push instanceof MainSprintOrderTipDialog && push.isShowing());
        assertTrue(last("index/getActivityPush").contains("HOME_ACTIVITY_PUSH"));
        // Tapping the picture must open the web screen with the push's address and also dismiss
        // the dialog.
        push.findViewById(R.id.iv_pic).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://test.example/h5/act9", web.getStringExtra("url"));
        assertFalse(push.isShowing());

        BottomNavigationView nav = activity.findViewById(R.id.main_bottom_nav);
        nav.setSelectedItemId(R.id.item_type);
        // Runs the fragment transactions queued by the selection before visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(activity, TypeFragementFlutter.class) != null);
        assertNull(shown(activity, MainFragementFlutter.class));
        // Every tab's title reads on the bar; the selected one is red.
        int bar = ((MaterialShapeDrawable) nav.getBackground()).getFillColor().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(Screen.find(nav, "首页").getCurrentTextColor(), bar) >= 4.5);
        assertEquals(context.getColor(R.color.color_FB3C4C), Screen.find(nav, "分类").getCurrentTextColor());
        nav.setSelectedItemId(R.id.item_course_list);
        // The course tab loads its sections from the backend, so the test waits for the last
        // section title before checking that each one is on screen.
        TestBackend.until(() -> Screen.find(activity, "数学思维") != null);
        for (String part : new String[]{"猜你喜欢", "恐龙科普", "英语启蒙", "精选好课", "少儿绘画", "特惠专区", "数学思维"}) assertTrue(part, Screen.find(activity, part).getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(activity.findViewById(R.id.edt_search).getGlobalVisibleRect(new android.graphics.Rect()));
        nav.setSelectedItemId(R.id.item_mine);
        // Opening the mine tab must both show its page and trigger a request for the mine push.
        TestBackend.until(() -> shown(activity, MineFragementFlutter.class) != null && !TestBackend.requests("MINE_ACTIVITY_PUSH").isEmpty());
        assertTrue(shown(activity, MineFragementFlutter.class) != null);
        assertFalse(TestBackend.requests("MINE_ACTIVITY_PUSH").isEmpty());
    }

    @Test
    public void homePushIsShownOncePerDay() throws Exception {
        start(null);
        assertTrue(waitDialog(MainSprintOrderTipDialog.class) instanceof MainSprintOrderTipDialog);
        // Clears the recorded dialogs, so a null latest dialog afterwards can only mean the second
        // launch showed none.
        ShadowDialog.reset();
        // Baseline of push requests, so the await below waits for the second launch's own request.
        int before = TestBackend.requests("HOME_ACTIVITY_PUSH").size();
        start(null);
        await("HOME_ACTIVITY_PUSH", before);
        // The second launch asks for the push again but must not show the dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wakeUpLinkAndAdvertClickOpenTheirScreens() throws Exception {
        EventalizationBean bean = new EventalizationBean();
        EventalizationBean.ShareBean share = new EventalizationBean.ShareBean();
        share.setAction("WEBHTTP");
        // Share data arrives URL-encoded and must be decoded before use: "%3A%2F%2F" becomes "://"
        // and "%3F" and "%3D" become "?" and "=", giving the address asserted below.
        share.setShareData("https%3A%2F%2Ftest.example%2Fh5%3Fa%3D1");
        bean.setShareBean(share);
        MainActivity activity = start(bean);
        Intent web = next(activity, WebViewActivity.class);
        assertEquals("https://test.example/h5?a=1", web.getStringExtra("url"));

        EventalizationBean again = new EventalizationBean();
        EventalizationBean.ShareBean game = new EventalizationBean.ShareBean();
        game.setAction("GAMEDETAILS");
        game.setShareId("8");
        again.setShareBean(game);
        EventalizationBean.AdClicksBean ad = new EventalizationBean.AdClicksBean();
        ad.setAdvType(1);
        ad.setClickdata("5");
        again.setAdClicksBean(ad);
        MessageWrap wrap = new MessageWrap();
        wrap.setTag(20001);
        wrap.setObject(again);
        // A bean posted on the bus carries both a share part and an advert part, and each must
        // open its own screen.
        EventBus.getDefault().post(wrap);
        Intent detail = next(activity, ActivityDetailActivity.class);
        Intent match = next(activity, MatchInfoActivity.class);
        // The string ids become long extras: the share id "8" becomes matchId 8 and the advert's
        // click data "5" becomes intent_01 5.
        assertEquals(8L, match.getLongExtra("matchId", 0));
        assertEquals(5L, detail.getLongExtra("intent_01", 0));
    }

    @Test
    public void backGoesBackInsideFlutterWhileTabsAreHiddenElseAsksForASecondPress() throws Exception {
        MainActivity activity = start(null);
        MessageWrap hide = new MessageWrap();
        hide.setTag(300028);
        hide.setType(1);
        // Posted with type 1, this tag hides the bottom navigation, as the next assertion checks.
        EventBus.getDefault().post(hide);
        assertEquals(View.GONE, activity.findViewById(R.id.main_bottom_nav).getVisibility());
        // While the tabs are hidden, back goes to the Flutter page as "androidBack" and shows no
        // toast.
        activity.onBackPressed();
        MainFragementFlutter home = (MainFragementFlutter) shown(activity, MainFragementFlutter.class);
        assertTrue(methods(home.getFlutterEngine().getDartExecutor().getSentCalls("native-router")).contains("androidBack"));
        assertNull(ShadowToast.getTextOfLatestToast());

        MessageWrap show = new MessageWrap();
        show.setTag(300028);
        // The same tag without a type makes the bottom navigation visible again.
        EventBus.getDefault().post(show);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_bottom_nav).getVisibility());
        // With the tabs visible, a single back press only shows the exit toast and leaves the
        // activity running.
        activity.onBackPressed();
        assertEquals(context.getString(R.string.exit_program), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aKoiLessonShowsItsContentTypeBesideItsLessonType() throws Exception {
        // Baseline of the course home request, so the await matches the request made by this
        // hosted fragment.
        int before = TestBackend.requests("lightLessonHome/getLightLessonHomeDto").size();
        CourseListFragment tab = ScreenKit.host(new CourseListFragment());
        await("lightLessonHome/getLightLessonHomeDto", before);
        List<String> shown = ScreenKit.texts(tab.getView().findViewById(R.id.rv_koi));
        // A koi lesson row must show both labels; the whole list is in the failure message for
        // diagnosis.
        assertTrue(shown.toString(), shown.contains("拼读") && shown.contains("音频"));
    }

    @Test
    public void anEmptyLaterCommunityPageKeepsThePostsShown() throws Exception {
        String path = "home/getHomePageRecommend";
        // Baseline taken before the response file exists, so the first await below matches the
        // first page's request.
        int before = count(path);
        // Served for the first page only: the later page gets the stand-in's empty answer.
        File data = new File("src/test/resources/backend/api/" + path + ".json");
        // The answer file lists posts 5 and 8 for the first page. It is deleted in `finally`, even
        // when hosting fails, so it cannot reach later requests or other tests.
        Files.write(data.toPath(), "{\"resultCode\":200,\"result\":[{\"id\":5,\"title\":\"a\"},{\"id\":8,\"title\":\"b\"}]}".getBytes(StandardCharsets.UTF_8));
        MainTabCommunityFragment tab;
        try {
            tab = ScreenKit.host(MainTabCommunityFragment.getInstance(new SmartRefreshLayout(context)));
            await(path, before);
        } finally {
            data.delete();
        }
        // Asking for the next page must send the ids already shown, joined as "5,8". An empty
        // answer must leave the list visible.
        tab.load();
        assertTrue(await(path, before + 1).contains("\"socialId\":\"5,8\""));
        assertTrue(tab.getView().findViewById(R.id.rv_list).isShown());
    }
}
