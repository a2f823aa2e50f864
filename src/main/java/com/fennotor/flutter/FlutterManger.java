/*
 * Opens Flutter screens on top of the app's current activity and pushes login, logout and
 * app-package data to Flutter over method channels. Each page method starts a fresh FlutterEngine
 * on a given initial route, caches it in FlutterEngineCache under that route string, and launches
 * a FlutterActivity bound to it. It then attaches a "native-router" handler, plus any
 * page-specific handler, to that engine. Most page methods then send user and package info over
 * MainApplication.methodChannel. The flutterEngine field holds only the engine of the most recent
 * open, so handlers must be attached right after openFlutterPage. Callers reach the class through
 * a lazily created shared instance.
 */
package com.fennotor.flutter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fennotor.app.MainApplication;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.bean.other.DataManger;
import com.fennotor.flutter.methodChannel.CusMethodChannelHandler;
import com.fennotor.flutter.methodChannel.GroupDetailsMethodChannelHandler;
import com.fennotor.flutter.methodChannel.KoiDetailsMethodChannelHandler;
import com.fennotor.flutter.methodChannel.OrderPayMethodChannelHandler;
import com.fennotor.flutter.methodChannel.SprintDetailsMethodChannelHandler;
import com.fennotor.flutter.ui.MyViewFlutterPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterManger {
    /**
     * Route strings used both as Flutter's initial route and as the FlutterEngineCache key for
     * that page.
     */
    public static final String HOME = "/home";
    public static final String HOME_CACHE = "/home_cache";
    public static final String GOOD_DETAILS = "/goodsDetail";
    public static final String GOOD_DETAILS_CACHE = "/goodsDetail_cache";
    public static final String CATEGORY = "/category";
    public static final String SHOPPING_CART = "/shoppingCart";
    public static final String MINE = "/mine";
    public static final String LOGIN = "/login";

    public static final String ORDER_PAY = "/orderPay";
    public static final String ORDER_LIST = "/orderList";
    public static final String ORDER_LIST_CACHE = "/orderList_cache";

    public static final String SALES_REWARD = "/salesReward";
    public static final String SALES_REWARD_CACHE = "/salesReward_cache";
    public static final String SALES_REWARD_DETAILS = "/salesRewardDetail";
    public static final String SALES_REWARD_DETAILS_CACHE = "/salesRewardDetail_cache";
    public static final String GROUP = "/group";
    public static final String GROUP_DETAILS = "/groupDetails";
    public static final String DOWN_ORDER_DETAILS = "/downOrderDetails";

    /**
     * Created on the first getInstance call and reused afterwards; being public, it can also be
     * replaced from outside.
     */
    public static FlutterManger flutterManger;

    private FlutterEngine flutterEngine;

    public static FlutterManger getInstance() {
        if (flutterManger == null) {
            flutterManger = new FlutterManger();
        }
        return flutterManger;
    }

    private void openFlutterPage(String page) {
        // A new engine is created on every open and replaces the field's reference, so the
        // handlers attached next bind to this page's engine.
        flutterEngine = new FlutterEngine(MainApplication.getActivity());
        flutterEngine.getPlugins().add(new MyViewFlutterPlugin());
        // The initial route has to be set before executeDartEntrypoint, because the Dart side
        // reads it when it starts.
        flutterEngine.getNavigationChannel()
                .setInitialRoute(page);
        flutterEngine.getDartExecutor()
                .executeDartEntrypoint(
                        DartExecutor.DartEntrypoint.createDefault()
                );
        // The put replaces any engine already cached under the same route. withCachedEngine looks
        // the engine up by that same key, so the put must come before the intent is built.
        FlutterEngineCache.getInstance().put(page, flutterEngine);
        Intent intent = FlutterActivity.withCachedEngine(page).build(MainApplication.getActivity());
        MainApplication.getActivity().startActivity(intent);
    }

    /**
     * 打开商品详情页
     */
    public void openGoodsDetailsPage(int activityId, int isGroup,
                                     int isFromAlert) {
        getInstance().openFlutterPage(GOOD_DETAILS);
        // The handlers must be created after openFlutterPage, because they read flutterEngine,
        // which that call has just set for this page.
        new CusMethodChannelHandler(MainApplication.getActivity(), flutterEngine, "native-router", 0);
        new KoiDetailsMethodChannelHandler(MainApplication.getActivity(), flutterEngine, activityId,
                isGroup, isFromAlert);
        // The data goes to the app-wide MainApplication.methodChannel and is skipped when that
        // channel is null.
        sendToFlutterUserAndPackageInfo(MainApplication.methodChannel);
    }

    /**
     * 打开订单列表
     */
    public void openOrderListPage() {
        getInstance().openFlutterPage(ORDER_LIST);
        new CusMethodChannelHandler(MainApplication.getActivity(), flutterEngine, "native-router", 0);
        sendToFlutterUserAndPackageInfo(MainApplication.methodChannel);
    }

    /**
     * 打开赏金列表
     */
    public void sprintListPage() {
        getInstance().openFlutterPage(SALES_REWARD);
        new CusMethodChannelHandler(MainApplication.getActivity(), flutterEngine, "native-router", 0);
        sendToFlutterUserAndPackageInfo(MainApplication.methodChannel);
    }

    /**
     * 打开赏金详情页面
     */
    public void openFlutterPageSprintDetails(int rewardDetailId) {
        getInstance().openFlutterPage(SALES_REWARD_DETAILS);
        new CusMethodChannelHandler(MainApplication.getActivity(), flutterEngine, "native-router", 0);
        new SprintDetailsMethodChannelHandler(MainApplication.getActivity(), flutterEngine, rewardDetailId);
        sendToFlutterUserAndPackageInfo(MainApplication.methodChannel);
    }

    /**
     * 打开分组列表
     */
    public void openGroupPage() {
        openFlutterPage(GROUP);
        new CusMethodChannelHandler(MainApplication.getActivity(), flutterEngine, "native-router", 0);
        sendToFlutterUserAndPackageInfo(MainApplication.methodChannel);
    }

    /**
     * 打开分组详情页面
     */
    public void openGroupDetailsPage(int groupId) {
        openFlutterPage(GROUP_DETAILS);
        new CusMethodChannelHandler(MainApplication.getActivity(), flutterEngine, "native-router", 0);
        new GroupDetailsMethodChannelHandler(MainApplication.getActivity(), flutterEngine, groupId);
        sendToFlutterUserAndPackageInfo(MainApplication.methodChannel);
    }

    /**
     * 打开登录页
     */
    public void openLoginPage() {
        // The login page gets only the router handler; no user or package info is sent.
        openFlutterPage(LOGIN);
        new CusMethodChannelHandler(MainApplication.getActivity(), flutterEngine, "native-router", 0);
    }

    /**
     * 打开确定订单页
     */
    public void openOrderPayPage(long goodsId) {
        getInstance().openFlutterPage(ORDER_PAY);
        new CusMethodChannelHandler(MainApplication.getActivity(), flutterEngine, "native-router", 0);
        new OrderPayMethodChannelHandler(flutterEngine, goodsId);
        sendToFlutterUserAndPackageInfo(MainApplication.methodChannel);
    }

    /**
     * Sends "login" with the current user map to each of the four channels that is not null. With
     * no user, each one receives an empty map.
     */
    public void sendToFlutterUserInfo() {
        if (MainApplication.mainChannel != null) {

            MainApplication.mainChannel.invokeMethod("login", getToFlutterUserMap(MainApplication.getUserInfo()));
        }
        if (MainApplication.typeChannel != null) {

            MainApplication.typeChannel.invokeMethod("login", getToFlutterUserMap(MainApplication.getUserInfo()));
        }
        if (MainApplication.shoppingCartChannel != null) {

            MainApplication.shoppingCartChannel.invokeMethod("login", getToFlutterUserMap(MainApplication.getUserInfo()));
        }
        if (MainApplication.mineChannel != null) {

            MainApplication.mineChannel.invokeMethod("login", getToFlutterUserMap(MainApplication.getUserInfo()));
        }
    }

    public void sendToFlutterUserAndPackageInfo(MethodChannel methodChannel) {
        if (methodChannel != null) {
            // The combined map holds the user map under "user" and the app map under "package".
            // The user map alone is sent first as "login", and the combined map follows as
            // "packageInfo".
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("user", getToFlutterUserMap(MainApplication.getUserInfo()));
            stringObjectMap.put("package", getToFlutterAppMap());
            methodChannel.invokeMethod("login", getToFlutterUserMap(MainApplication.getUserInfo()));
            methodChannel.invokeMethod("packageInfo", stringObjectMap);
        }
    }

    /**
     * Each non-null channel gets "logout" with no arguments.
     */
    public void sendToFlutterLogout() {
        if (MainApplication.mainChannel != null)
            MainApplication.mainChannel.invokeMethod("logout", null);
        if (MainApplication.typeChannel != null)
            MainApplication.typeChannel.invokeMethod("logout", null);
        if (MainApplication.shoppingCartChannel != null)
            MainApplication.shoppingCartChannel.invokeMethod("logout", null);
        if (MainApplication.mineChannel != null)
            MainApplication.mineChannel.invokeMethod("logout", null);
    }

    public Map<String, Object> getToFlutterUserMap(UserInfo userInfo) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // A null user yields an empty map rather than null, so Flutter still receives a map.
        if (userInfo == null) {
            return stringObjectMap;
        }
        stringObjectMap.put("id", userInfo.getId());
        stringObjectMap.put("nickname", userInfo.getNickname());
        stringObjectMap.put("avatar", userInfo.getAvatar());
        stringObjectMap.put("name", userInfo.getName());
        stringObjectMap.put("contact", userInfo.getContact());
        stringObjectMap.put("token", userInfo.getToken());
        stringObjectMap.put("expert", userInfo.getExpert());
        return stringObjectMap;
    }

    public Map<String, Object> getToFlutterAppMap() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        PackageManager pm = MainApplication.getApplication().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(MainApplication.getApplication().getPackageName(), 0);
            stringObjectMap.put("appName", MainApplication.getApplication()
                    .getResources().getString(pi.applicationInfo.labelRes));
            stringObjectMap.put("packageName", pi.packageName);
            stringObjectMap.put("version", pi.versionName);
            // The numeric version code is sent as text; for example, 42 becomes "42".
            stringObjectMap.put("buildNumber", String.valueOf(pi.versionCode));
            stringObjectMap.put("waterMark", DataManger.getInstance().waterMark);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return stringObjectMap;
    }

}
