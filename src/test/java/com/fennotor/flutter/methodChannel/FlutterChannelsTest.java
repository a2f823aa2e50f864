/*
 * Drives the app's Flutter method channels from the Dart side under Robolectric. Each test starts
 * MainActivity against a TestBackend that is started once per class, then takes the home tab's
 * FlutterEngine. It feeds MethodCalls straight into that engine's DartExecutor through call(),
 * which drains the main looper so posted work has run before any assertion. Native effects are
 * read back through shadows: started intents through next(), dialogs through ShadowDialog, toasts
 * through ShadowToast, and calls the native side sent to Dart through sent() or getSentCalls.
 * startMain clears the dialogs and intents left by startup, so a test only sees what its own calls
 * produce.
 */
package com.fennotor.flutter.methodChannel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fennotor.R;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.app.MainApplication;
import com.fennotor.flutter.FlutterManger;
import com.fennotor.flutter.ui.FullVideoActivity;
import com.fennotor.flutter.ui.MainFragementFlutter;
import com.fennotor.flutter.ui.MineFragementFlutter;
import com.fennotor.flutter.ui.ShoppingCartFragementFlutter;
import com.fennotor.flutter.ui.TypeFragementFlutter;
import com.fennotor.ui.activity.courselist.CourseListHistoryActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.koi.KoiSourceMaterialActivity;
import com.fennotor.ui.activity.login.LoginActivity;
import com.fennotor.ui.activity.main.MainActivity;
import com.fennotor.ui.activity.map.MapActivity;
import com.fennotor.ui.activity.order.ActivityOrderInfoActivity;
import com.fennotor.ui.activity.other.SelectImageActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.poster.MakeShareImgActivity;
import com.fennotor.ui.activity.poster.MakeSharePosterActivity;
import com.fennotor.ui.activity.profit.MyProfitActivity;
import com.fennotor.ui.dialog.CustomCommissionDialog;
import com.fennotor.ui.dialog.KoiDetailsCouponListDialog;
import com.fennotor.ui.dialog.KoiEnrollSelectSetMealDialog;
import com.fennotor.ui.dialog.MainSprintOrderTipDialog;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.wxapi.OrderPayActivity;
import com.fennotor.wxapi.WXEntryActivity;
import com.fennotor.wxapi.WXPayEntryActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import cn.jpush.android.api.JPushInterface;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plays the Dart side: invokes each method on each channel the app registers and checks the native effect. */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelsTest {

    /**
     * Robolectric application, used as the context for intents and as the holder of
     * started-activity and permission state.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controller for the main screen, rebuilt in startMain for every test and fully torn down in
     * stopMain.
     */
    private ActivityController<MainActivity> main;
    /**
     * Engine of the home tab fragment; most calls in these tests go through it as if the first
     * tab's Dart code had made them.
     */
    private FlutterEngine home;

    /** The reply the Dart side gets. */
    static class Reply implements MethodChannel.Result {
        /**
         * Whatever success received; it is null both before any reply and after success(null), so
         * tests that need to tell these apart check the success flag instead.
         */
        Object value;
        /**
         * Never reset once set; tests whose reply arrives from another thread poll success through
         * TestBackend.until.
         */
        boolean success, notImplemented;

        @Override
        public void success(Object result) {
            success = true;
            value = result;
        }

        /**
         * Reached when a channel's handler does not know the method name; several tests assert
         * this for "noSuchMethod".
         */
        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }

    @BeforeClass
    public static void backend() throws Exception {
        // One backend serves the whole class; every test's requests and answers go through it.
        TestBackend.start();
    }

    @Before
    public void startMain() throws Exception {
        // setup runs create, start, resume and visible, so the home fragment and its engine exist
        // once it returns.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until ScreenKit reports the startup requests answered, so later request counts and
        // dialogs are not mixed with startup traffic.
        TestBackend.until(ScreenKit::answered);
        // fragment() throws if the home fragment is not attached, so this must come after setup.
        home = ((MainFragementFlutter) fragment(MainFragementFlutter.class)).getFlutterEngine();
        // Clears dialogs and started activities from startup so getLatestDialog and next() only
        // report what the test itself triggered.
        ShadowDialog.reset();
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void stopMain() {
        // Runs the full teardown so the next test starts from a fresh MainActivity.
        main.pause().stop().destroy();
    }

    private Fragment fragment(Class<?> type) {
        // Returns the first attached fragment that is an instance of type, so subclasses match
        // too; a tab that was never selected is not attached and fails with an AssertionError
        // naming the class.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Reply call(FlutterEngine engine, String channel, String method, Object args) {
        Reply reply = new Reply();
        // The call is handed straight to the handler registered for channel, as if Dart had
        // invoked it, and reply receives the answer.
        engine.getDartExecutor().handleCall(channel, new MethodCall(method, args), reply);
        // Idling runs whatever the handler posted to the main thread, so started activities and
        // shown dialogs are visible on return; work done on other threads still needs
        // TestBackend.until.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return reply;
    }

    private static List<String> sent(FlutterEngine engine) {
        List<String> names = new ArrayList<>();
        // Reads only the "native-router" channel, in send order; calls sent on other channels are
        // ignored.
        for (MethodCall c : engine.getDartExecutor().getSentCalls("native-router")) names.add(c.method);
        return names;
    }

    private Intent next() {
        // Pops the oldest started activity not yet read, or null if there is none; each call
        // consumes one intent.
        return shadowOf(app).getNextStartedActivity();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Pairs alternating arguments as key then value, e.g. map("id", 42, "token", "tk") gives
        // {id=42, token=tk}; keys must be Strings, and an odd count throws
        // ArrayIndexOutOfBoundsException on reading the last value.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void eachTabRegistersItsChannelAndGetsUserAndPackageInfo() throws Exception {
        BottomNavigationView nav = main.get().findViewById(R.id.main_bottom_nav);
        // Selecting each other tab attaches its fragment; settle(100) gives each one time to build
        // its engine and send its first calls.
        for (int id : new int[]{R.id.item_type, R.id.item_shopping_cart, R.id.item_mine}) {
            nav.setSelectedItemId(id);
            TestBackend.settle(100);
        }
        // Home plus the three tabs selected above; fragment() fails for any of them that is not
        // attached.
        Class<?>[] tabs = {MainFragementFlutter.class, TypeFragementFlutter.class, ShoppingCartFragementFlutter.class, MineFragementFlutter.class};
        for (Class<?> tab : tabs) {
            // Read through the common FlutterFragment type so the same checks run on every tab's
            // engine.
            FlutterEngine engine = ((io.flutter.embedding.android.FlutterFragment) fragment(tab)).getFlutterEngine();
            // Each engine must have received exactly login and then packageInfo on native-router,
            // in that order and nothing more; the tab name is the failure message.
            assertEquals(tab.getSimpleName(), Arrays.asList("login", "packageInfo"), sent(engine));
            // Index 1 is the packageInfo call, as the line above fixed the order.
            Map<?, ?> info = (Map<?, ?>) engine.getDartExecutor().getSentCalls("native-router").get(1).arguments;
            assertEquals("com.fennotor", ((Map<?, ?>) info.get("package")).get("packageName"));
            // An unknown method must end in notImplemented rather than in success.
            assertTrue(call(engine, "native-router", "noSuchMethod", null).notImplemented);
            // Every tab engine must also carry the custom web view factory.
            assertTrue(engine.getPlatformViewRegistry().getFactory("plugins.flutter.io/custom_android_web_view") != null);
        }
    }

    @Test
    public void loginStoresTheUserAndTellsEveryTabLogoutClearsIt() throws Exception {
        BottomNavigationView nav = main.get().findViewById(R.id.main_bottom_nav);
        // The mine tab is opened first so that its engine exists to receive the login that home
        // sends.
        nav.setSelectedItemId(R.id.item_mine);
        TestBackend.settle(100);
        FlutterEngine mine = ((MineFragementFlutter) fragment(MineFragementFlutter.class)).getFlutterEngine();
        // Login is invoked on home; the assertions then check that it reached MainApplication and
        // was passed on to a different engine.
        call(home, "native-router", "login", map("id", 42, "nickname", "小明", "token", "tk-42"));
        assertEquals("tk-42", MainApplication.getToken());
        assertEquals(42, MainApplication.getUserId_2());
        List<MethodCall> toMine = mine.getDartExecutor().getSentCalls("native-router");
        // Only the newest call to mine is checked, because its earlier calls include the login
        // sent at startup.
        MethodCall last = toMine.get(toMine.size() - 1);
        assertEquals("login", last.method);
        assertEquals("小明", ((Map<?, ?>) last.arguments).get("nickname"));

        // Logout is invoked on the mine engine and must reach home, the reverse direction of the
        // login above.
        call(mine, "native-router", "logout", null);
        assertNull(MainApplication.getUserInfo());
        // After logout the token reads as an empty string, not null.
        assertEquals("", MainApplication.getToken());
        assertEquals("logout", sent(home).get(sent(home).size() - 1));
    }

    @Test
    public void nativeRouterOpensScreens() throws Exception {
        // Each row is a method name, its argument and the activity class it must start; arguments
        // range over null, ints, strings and maps. For example, showSharePoster with one image
        // must open MakeSharePosterActivity and with two images MakeShareImgActivity.
        Object[][] cases = {
                {"showWebView", "https://test.example/h5/x", WebViewActivity.class},
                {"showGamepPage", null, WebViewActivity.class},
                {"showMyBonus", null, MyProfitActivity.class},
                {"openOrderDetails", 31, ActivityOrderInfoActivity.class},
                {"openOrderListPayPage", 32, ActivityOrderInfoActivity.class},
                {"showShareMaterPage", "12", KoiSourceMaterialActivity.class},
                {"showVideoPlayer", "https://test.example/v.mp4", FullVideoActivity.class},
                {"showSmallLessonSchedule", null, CourseListHistoryActivity.class},
                {"pickImage", 1, SelectImageActivity.class},
                {"showMapOptionDialog", map("name", "店", "address", "路1号", "latitude", "31.2", "longitude", "121.4"), MapActivity.class},
                {"showSharePoster", map("imgArr", Arrays.asList(map("url", "https://test.example/p1.png"))), MakeSharePosterActivity.class},
                {"showSharePoster", map("imgArr", Arrays.asList(map("url", "https://test.example/p1.png"), map("url", "https://test.example/p2.png"))), MakeShareImgActivity.class},
                {"showGoodsDetail", 15, io.flutter.embedding.android.FlutterActivity.class},
        };
        // next() pops one intent per case, so a case that started two screens would leave its
        // second intent to be read by the following case.
        for (Object[] c : cases) {
            Reply reply = call(home, "native-router", (String) c[0], c[1]);
            Intent intent = next();
            assertTrue(c[0] + " opened nothing", intent != null);
            // Compared by class name, with the method name as the failure message.
            assertEquals((String) c[0], ((Class<?>) c[2]).getName(), intent.getComponent().getClassName());
            // Opening a screen need not count as success on the Reply; only notImplemented is
            // ruled out.
            assertFalse(reply.notImplemented);
        }
        // Called again so the url extra can be read from a fresh intent.
        call(home, "native-router", "showWebView", "https://test.example/h5/x");
        assertEquals("https://test.example/h5/x", next().getStringExtra("url"));
    }

    @Test
    public void nativeRouterShowsDialogsAndSendsRequests() throws Exception {
        call(home, "native-router", "showCommissionInfo", 3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomCommissionDialog);
        // Reset between the two calls, which open the same dialog type, so the second assertion
        // cannot pass on the first dialog.
        ShadowDialog.reset();
        call(home, "native-router", "showPromotionPoster", 4);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomCommissionDialog);
        // No reset is needed here because each later dialog has a different type from the one
        // before it.
        call(home, "native-router", "goodDetailShareImage", "https://test.example/g.png");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Map<String, Object> coupon = map("couponId", 1, "couponName", "满100减10");
        call(home, "native-router", "showGetCouponAlert", map("couponVOS", Arrays.asList(coupon)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof KoiDetailsCouponListDialog);

        // With isOpenSale 0 the alert opens the set-meal dialog, whose price field shows "¥"
        // before the price, so price "99" reads "¥99".
        call(home, "native-router", "showGoodsMealAlert", map("detailData", map("activityId", 79, "isOpenSale", 0),
                "packgeData", Arrays.asList(map("packageId", 5, "packageName", "单人套餐", "price", "99",
                        "activityFishPackageDetailsDto", map("oldPrice", "129", "packageCount", 3, "introduction", "含门票")))));
        Dialog meal = ShadowDialog.getLatestDialog();
        assertTrue(meal instanceof KoiEnrollSelectSetMealDialog);
        assertEquals("¥99", ((android.widget.TextView) meal.findViewById(R.id.tv_price)).getText().toString());

        call(home, "native-router", "goodDetailShareGoods", map("activityId", 77));
        // Start time one hour ahead, in epoch seconds, so the flash sale has not begun yet.
        long future = System.currentTimeMillis() / 1000 + 3600;
        // With isOpenSale 1, isRemindOk 0 and a future start time, the alert must lead to a remind
        // request for activity 78.
        call(home, "native-router", "showGoodsMealAlert", map("detailData", map("activityId", 78, "isOpenSale", 1, "isRemindOk", 0,
                "activityFlashSaleDto", map("flashSaleTimeStart", future))));
        // Both requests go out from other threads, so the test polls until the newest body sent to
        // each endpoint carries its own activityId.
        TestBackend.until(() -> last("share/createShareIcon").contains("\"activityId\":77") && last("activityFish/remindUserOpenFlash").contains("\"activityId\":78"));
        assertTrue(last("share/createShareIcon").contains("\"activityId\":77"));
        assertTrue(last("activityFish/remindUserOpenFlash").contains("\"activityId\":78"));
    }

    @Test
    public void commissionDialogCopiesNothingBeforeItsPosterIsMade() throws Exception {
        call(home, "native-router", "showCommissionInfo", 3);
        Dialog commission = ShadowDialog.getLatestDialog();
        // The copy button is pressed only after the backend has answered the dialog's requests.
        TestBackend.until(ScreenKit::answered);
        commission.findViewById(R.id.btn_copy).performClick();
        // The copy click must leave the dialog showing.
        assertTrue(commission.isShowing());
    }

    @Test
    public void nativeRouterRepliesAndEvents() throws Exception {
        Reply pushId = call(home, "native-router", "getPushId", null);
        // The push id is answered synchronously with the JPush registration id.
        assertEquals(JPushInterface.getRegistrationID(app), pushId.value);

        Reply wechat = call(home, "native-router", "openWechat", null);
        // openWechat keeps the pending Reply and type 1 in WXEntryActivity's static fields; the
        // answer comes later, when the entry receives a response.
        assertTrue(WXEntryActivity.result == wechat && WXEntryActivity.type == 1);
        Reply pay = call(home, "native-router", "payMethodByWX", map("appid", "wx1", "prepayid", "p1", "timestamp", 1700000000));
        // The pay Reply is kept in WXPayEntryActivity.result in the same way.
        assertTrue(WXPayEntryActivity.result == pay);
        Reply alipay = call(home, "native-router", "payMethodByAliPay", "app_id=1&biz_content=x&sign=y");
        // The Alipay answer arrives from another thread, so the test waits for success; with this
        // order string the reply is a map holding only errMsg.
        TestBackend.until(() -> alipay.success);
        assertEquals(map("errMsg", "支付失败"), alipay.value);

        Reply cache = call(home, "native-router", "clearCache", null);
        Dialog ask = ShadowDialog.getLatestDialog();
        // clearCache asks first; no reply is given until the dialog is confirmed.
        assertFalse(cache.success);
        View ok = ask.findViewById(R.id.tv_Positive);
        // Confirming shows a progress toast at once and answers the Reply later with a Number.
        ok.performClick();
        assertEquals("清除中...", ShadowToast.getTextOfLatestToast());
        TestBackend.until(() -> cache.success);
        assertTrue(cache.success && cache.value instanceof Number);

        call(home, "native-router", "setTabBarHidden", 1);
        // Argument 1 hides the bottom bar with GONE, which also frees its space, rather than
        // INVISIBLE.
        assertEquals(View.GONE, main.get().findViewById(R.id.main_bottom_nav).getVisibility());

        BottomNavigationView nav = main.get().findViewById(R.id.main_bottom_nav);
        nav.setSelectedItemId(R.id.item_shopping_cart);
        TestBackend.settle(100);
        FlutterEngine cart = ((ShoppingCartFragementFlutter) fragment(ShoppingCartFragementFlutter.class)).getFlutterEngine();
        // An update sent from home must be passed on to the shopping cart engine.
        call(home, "native-router", "addShoppingCartUpdate", null);
        assertTrue(sent(cart).contains("addShoppingCartUpdate"));

        // A second screen is opened on top so that goHomeIndex can be seen to finish it.
        ActivityController<WebViewActivity> other = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", "https://test.example/h5/x")).setup();
        call(home, "native-router", "goHomeIndex", null);
        assertTrue(other.get().isFinishing());
        // goHomeIndex must also switch the bottom bar back to the main tab.
        assertEquals(R.id.item_main, nav.getSelectedItemId());
    }

    private static void waitToast(String text) throws Exception {
        // Polls until the newest toast equals text; the assertion below fails with both strings
        // shown.
        TestBackend.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWechatShareAnswerWithNoLoginWaitingClosesTheEntry() {
        // Static fields outlive a single test, so any pending login reply or type left by an
        // earlier test is cleared first.
        WXEntryActivity.type = 0;
        WXEntryActivity.result = null;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A share response with no login waiting must finish the entry screen.
        entry.onResp(new SendMessageToWX.Resp());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void wechatLoginIsRepliedOnceAndALaterShareAnswerClosesTheEntry() {
        Reply wechat = call(home, "native-router", "openWechat", null);
        SendAuth.Resp login = new SendAuth.Resp();
        // Login responses carry the code that the Reply must receive.
        login.code = "wx-code-5";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(login);
        // The code is replied as a map under "code" to the Reply parked by openWechat.
        assertEquals("wx-code-5", ((Map<?, ?>) wechat.value).get("code"));
        WXEntryActivity share = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A share response after the login was answered must close its entry, not be taken as a
        // second login answer.
        share.onResp(new SendMessageToWX.Resp());
        assertTrue(share.isFinishing());
    }

    @Test
    public void nativeRouterSavesSharesAndPreviews() throws Exception {
        // Storage permissions are granted up front so that the save handlers go on to download.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        call(home, "native-router", "saveImageToLibrary", "https://test.example/img/share.png");
        // Waits for a request to the image URL beyond the zero seen before.
        await("GET test.example/img/share.png", 0);
        assertFalse(TestBackend.requests("GET test.example/img/share.png").isEmpty());

        call(home, "native-router", "saveVideoToLibrary", "https://test.example/video/v1.mp4");
        // A video save ends in a success toast once the download is done.
        waitToast("视频下载成功");
        assertFalse(TestBackend.requests("GET test.example/video/v1.mp4").isEmpty());

        for (String method : new String[]{"shareWXFriendNetImg", "shareWXCircleNetImg"}) {
            // Reset before each call so an earlier toast cannot satisfy the wait.
            ShadowToast.reset();
            call(home, "native-router", method, "https://test.example/img/share.png");
            // Robolectric has no WeChat installed, so every share method must end in the
            // install-first toast.
            waitToast("请先安装微信");
        }
        for (String method : new String[]{"shareWXFriend", "shareWXCircle"}) {
            ShadowToast.reset();
            call(home, "native-router", method, map("webShareTitle", "群", "webShareContact", "来聊", "webShareUrl", "https://test.example/g/1"));
            waitToast("请先安装微信");
        }

        call(home, "native-router", "previewImage", map("imagesArray", Arrays.asList("https://test.example/img/share.png"), "index", 0));
        // A non-empty image list opens the image pager.
        assertEquals(com.fennotor.ui.activity.image.ImagePagerActivity.class.getName(), next().getComponent().getClassName());
        call(home, "native-router", "previewImage", map("imagesArray", new ArrayList<String>(), "index", 0));
        // An empty image list must open nothing, so no intent is left to read.
        assertNull(next());
    }

    @Test
    public void detailPagesRegisterTheirOwnChannels() throws Exception {
        // Opening the detail screen caches its engine under GOOD_DETAILS; the parameters come back
        // as strings, so 15, 1 and 0 are read as "15", "1" and "0".
        KoiDetailsNewActivity.newInstance(main.get(), 15, 1, 0);
        FlutterEngine goods = FlutterEngineCache.getInstance().get(FlutterManger.GOOD_DETAILS);
        assertEquals(map("activityId", "15", "isGroup", "1", "isFromAlert", "0"), call(goods, "goods-detail", "goodsDetailParams", null).value);
        // The detail engine also handles native-router and gives notImplemented for unknown names.
        assertTrue(call(goods, "native-router", "noSuchMethod", null).notImplemented);
        call(goods, "goods-detail", "goodDetailShowAdverAlert", null);
        // The advert dialog appears only after the backend answers, so the test polls for it.
        TestBackend.until(() -> ShadowDialog.getLatestDialog() instanceof MainSprintOrderTipDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MainSprintOrderTipDialog);
        assertFalse(TestBackend.requests("GOODS_ACTIVITY_PUSH").isEmpty());
        // A webUrl holding two URLs joined by "-bzx-" is split into segments, and each segment is
        // loaded in its own WebView in order.
        View web = goods.getPlatformViewRegistry().getFactory("plugins.flutter.io/custom_android_web_view")
                .create(app, 1, map("webUrl", "https://test.example/d1.html-bzx-https://test.example/d2.html")).getView();
        List<String> pages = new ArrayList<>();
        android.webkit.WebView page = null;
        // Collects the URL each WebView last loaded, in view order, and keeps the last WebView for
        // the link check below.
        for (View v : ScreenKit.all(web)) if (v instanceof android.webkit.WebView) pages.add(shadowOf(page = (android.webkit.WebView) v).getLastLoadedUrl());
        assertEquals(Arrays.asList("https://test.example/d1.html", "https://test.example/d2.html"), pages);
        // A link in a segment opens the web screen.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://test.example/more.html"));
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://test.example/more.html", link.getStringExtra("url"));

        // Each opener caches an engine under its key, and that engine answers its own channel's
        // parameter call.
        FlutterManger.getInstance().openFlutterPageSprintDetails(33);
        // The sprint detail id comes back as the int 33 unchanged.
        assertEquals(33, call(FlutterEngineCache.getInstance().get(FlutterManger.SALES_REWARD_DETAILS), "sales-reward-detail", "rewardDetailId", null).value);
        FlutterManger.getInstance().openGroupDetailsPage(4);
        assertEquals(map("activityId", 4), call(FlutterEngineCache.getInstance().get(FlutterManger.GROUP_DETAILS), "group-details-channel", "getParams", null).value);
        OrderPayActivity.newInstance(42L);
        // The order pay id 42L comes back as the string "42".
        assertEquals(map("lightLessonId", "42"), call(FlutterEngineCache.getInstance().get(FlutterManger.ORDER_PAY), "order-pay", "getOrderPayParams", null).value);
        LoginActivity.newInstance(main.get());
        Intent login = next();
        // The login screen is a Flutter screen started on the cached LOGIN engine, named by the
        // cached_engine_id extra.
        assertEquals(FlutterManger.LOGIN, login.getStringExtra("cached_engine_id"));
        // The login engine also answers native-router, here with a successful getPushId.
        assertTrue(call(FlutterEngineCache.getInstance().get(FlutterManger.LOGIN), "native-router", "getPushId", null).success);
    }
}
