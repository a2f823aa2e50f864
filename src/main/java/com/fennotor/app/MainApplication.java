/*
 * Sets up the process on start and gives static access to app-wide state. onCreate records the
 * instance, starts JPush and the Tangram engine with a Glide image loader, and tracks activities
 * in AppManager so getActivity can return the current one. Login user, token and region are read
 * from SPUtils on every call, with the parsed UserInfo cached against its JSON text. The
 * MethodChannel fields are public and static and are not set in this class.
 */
package com.fennotor.app;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.fennotor.bean.login.UserInfo;
import com.fennotor.utils.other.AppManager;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.util.IInnerImageSetter;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;
import io.flutter.plugin.common.MethodChannel;

/**
 * 应用入口：记录当前 Activity，读取已保存的登录用户与 token，持有各 Flutter 页面的通道
 */
public class MainApplication extends ProxyRelyApplication {

    /**
     * 未选择商圈时的地区 id（全上海市）
     */
    public static final int DEFAULT_REGION_ID = 200000;

    private static MainApplication application;

    public static UserInfo userInfo;
    private static String userInfoJson;

    public static MethodChannel methodChannel;
    public static MethodChannel mainChannel;
    public static MethodChannel typeChannel;
    public static MethodChannel shoppingCartChannel;
    public static MethodChannel mineChannel;

    @Override
    public void onCreate() {
        // Set before super.onCreate so getApplication already returns this instance while the
        // superclass's onCreate runs.
        application = this;
        super.onCreate();
        JPushInterface.init(this);
        // Tangram pages (course detail, match info, community cards) need the engine set up once.
        TangramBuilder.init(this, new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(IMAGE view, String url) {
                // Every image Tangram asks for is loaded with Glide into the given view, using
                // that view's context.
                Glide.with(view.getContext()).load(url).into(view);
            }
        }, ImageView.class);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // An activity is handed to AppManager both on create and on every resume, and is
                // removed only on destroy.
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }

    public static MainApplication getApplication() {
        return application;
    }

    public static Activity getActivity() {
        return AppManager.getInstance().currentActivity();
    }

    public static IWXAPI getWXApi() {
        // Returns the api created in ProxyRelyApplication.onCreate; it is null before that runs.
        return api;
    }

    /**
     * 登录用户：读自 SharedPreferences 的 "UserInfo"（JSON），未登录为 null
     */
    public static UserInfo getUserInfo() {
        // The stored JSON is read on every call, so clearing "UserInfo" is seen at once and resets
        // both cached fields to null.
        String json = (String) SPUtils.get(application, "UserInfo", "");
        if (TextUtils.isEmpty(json)) {
            userInfo = null;
            userInfoJson = null;
        } else if (userInfo == null || !json.equals(userInfoJson)) {
            userInfo = GsonUtil.fromJson(json, UserInfo.class);
            userInfoJson = json;
        }
        return userInfo;
    }

    public static String getToken() {
        // Passes "" as the default for a missing token.
        return (String) SPUtils.get(application, "token", "");
    }

    /**
     * 登录用户 id，未登录为 0
     */
    public static long getUserId_2() {
        UserInfo info = getUserInfo();
        // Goes through getUserInfo, so it follows the same cache and logout rules.
        return info == null ? 0 : info.getId();
    }

    /**
     * 已保存商圈（"tradingArea"）的地区 id，未保存时为 DEFAULT_REGION_ID
     */
    public static int getRegionId() {
        String json = (String) SPUtils.get(application, "tradingArea", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                // optInt gives 0 for a missing or non-numeric "regionId"; any non-positive id,
                // like malformed JSON, falls through to DEFAULT_REGION_ID.
                int regionId = new JSONObject(json).optInt("regionId");
                if (regionId > 0)
                    return regionId;
            } catch (JSONException ignored) {
            }
        }
        return DEFAULT_REGION_ID;
    }
}
