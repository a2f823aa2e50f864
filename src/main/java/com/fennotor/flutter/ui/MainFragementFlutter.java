/*
 * Hosts the home tab as a Flutter fragment. When the engine is configured, it registers the
 * generated plugins and the native web view plugin. Once the surface view exists, it binds the
 * native-router channel with the value 1, sets the initial route /home and starts the default Dart
 * entrypoint. It then pushes user and package info over MainApplication.mainChannel and caches the
 * engine under /home_cache. The route is set before the entrypoint runs because Flutter reads the
 * initial route at startup.
 */
package com.fennotor.flutter.ui;

import android.view.View;

import com.fennotor.app.MainApplication;
import com.fennotor.flutter.FlutterManger;
import com.fennotor.flutter.methodChannel.CusMethodChannelHandler;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister;

/**
 * 首页
 */

public class MainFragementFlutter extends FlutterFragment {

    /**
     * Kept for onHiddenChanged. It is null until onFlutterSurfaceViewCreated runs.
     */
    private FlutterSurfaceView flutterSurfaceView;

    /**
     * A public no-argument constructor lets Android re-create the fragment after a configuration
     * change or process death.
     */
    public MainFragementFlutter() {

    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        GeneratedPluginRegister.registerGeneratedPlugins(flutterEngine); // 提前注册插件
        // Registers the custom_android_web_view factory on this engine so Flutter pages can embed
        // the native web views.
        flutterEngine.getPlugins().add(new MyViewFlutterPlugin());
    }

    @Override
    public void onFlutterSurfaceViewCreated(FlutterSurfaceView flutterSurfaceView) {
        super.onFlutterSurfaceViewCreated(this.flutterSurfaceView);
        this.flutterSurfaceView = flutterSurfaceView;
        // The engine built for this fragment; everything below configures it before it is stored
        // in the cache.
        io.flutter.embedding.engine.FlutterEngine flutterEngine = getFlutterEngine();
        /******************************
         * 步骤2：设置methodChannel
         *****************************************/
        new CusMethodChannelHandler(getActivity(), flutterEngine, "native-router",
                1);
        /*********************************
         * 步骤3：设置初始路由
         * 路由在flutter项目中设置
         ******************************************************/
        flutterEngine.getNavigationChannel().setInitialRoute("/home");

        /**************************************
         * 步骤4：执行dart
         ***************************************************/
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        // Runs after the entrypoint is started, so the Dart code is already executing when this
        // info is sent.
        FlutterManger.getInstance().sendToFlutterUserAndPackageInfo(MainApplication.mainChannel);
         /**************************************
         * 步骤5：设置flutterEngine缓存
         ***************************************************/
        FlutterEngineCache.getInstance().put("/home_cache", flutterEngine);
        /**************************************
         * 步骤6：使用缓存的flutterEngine
         ***************************************************/
        withCachedEngine("/home_cache").build();

    }
    public void refresh(){
        withCachedEngine("/home_cache").build();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        /******************
         * 设置flutterSurfaceView显示
         *****************************************/
        if (flutterSurfaceView != null) {
            // A true hidden value sets the surface to GONE so it takes no space; false sets it
            // back to VISIBLE when the tab returns.
            flutterSurfaceView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public boolean shouldAttachEngineToActivity() {
        // Returning true attaches the engine to the hosting activity, so plugins receive that
        // activity and its lifecycle events.
        return true;
    }

}
