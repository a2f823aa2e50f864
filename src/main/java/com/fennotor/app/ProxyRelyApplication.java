/*
 * Creates the IWXAPI object on app start and registers it with RelyConfig.AAP_ID; the static api
 * field stays null until onCreate has run.
 */
package com.fennotor.app;

import android.app.Application;

import com.fennotor.comm.RelyConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 第三方依赖的初始化：微信 API 注册
 */
public class ProxyRelyApplication extends Application {

    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        api = WXAPIFactory.createWXAPI(this, RelyConfig.AAP_ID, true);
        api.registerApp(RelyConfig.AAP_ID);
    }
}
