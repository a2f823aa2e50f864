/*
 * Hosts the shopping cart tab as a Flutter fragment. Configuring the engine registers the
 * generated plugins and the native web view plugin. After the view is created it requests window
 * insets again for the status bar. Once the surface view exists, it binds the native-router
 * channel with the value 3, sets the initial route /shoppingCart, starts the default Dart
 * entrypoint, sends user and package info over MainApplication.shoppingCartChannel, and caches the
 * engine under a key equal to the route. Hiding and showing the fragment switch the stored surface
 * between GONE and VISIBLE.
 */
package com.fennotor.flutter.ui;

import android.os.Build;
import android.os.Bundle;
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
 * 购物车
 */

public class ShoppingCartFragementFlutter extends FlutterFragment {
    /**
     * Read by onHiddenChanged. It is null until onFlutterSurfaceViewCreated runs.
     */
    private FlutterSurfaceView flutterSurfaceView;

    /**
     * A public no-argument constructor lets Android re-create the fragment after a configuration
     * change or process death.
     */
    public ShoppingCartFragementFlutter() {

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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Guarded because requestApplyInsets exists only from API 20; it makes the system
            // dispatch window insets again for status bar layout.
            view.requestApplyInsets();
        }
    }

    @Override
    public void onFlutterSurfaceViewCreated(FlutterSurfaceView flutterSurfaceView) {
        super.onFlutterSurfaceViewCreated(this.flutterSurfaceView);
        this.flutterSurfaceView = flutterSurfaceView;
        // The engine built for this fragment; its initial route must be set before the entrypoint
        // runs, since Flutter reads that route at startup.
        io.flutter.embedding.engine.FlutterEngine flutterEngine = getFlutterEngine();
        /******************************
         * 步骤2：设置methodChannel
         *****************************************/
        new CusMethodChannelHandler(getActivity(), flutterEngine, "native-router"
                , 3);
        /*********************************
         * 步骤3：设置初始路由
         * 路由在flutter项目中设置
         ******************************************************/
        flutterEngine.getNavigationChannel().setInitialRoute("/shoppingCart");

        /**************************************
         * 步骤4：执行dart
         ***************************************************/
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        // Runs after the entrypoint is started, so the Dart side is already executing when the
        // info is pushed.
        FlutterManger.getInstance().sendToFlutterUserAndPackageInfo(MainApplication.shoppingCartChannel);
        /**************************************
         * 步骤5：设置flutterEngine缓存
         ***************************************************/
        FlutterEngineCache.getInstance().put("/shoppingCart", flutterEngine);
        /**************************************
         * 步骤6：使用缓存的flutterEngine
         ***************************************************/
        withCachedEngine("/shoppingCart").build();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        /******************
         * 设置flutterSurfaceView显示
         *****************************************/
        if (flutterSurfaceView != null) {
            // A true hidden value sets the surface to GONE so it takes no space; false makes it
            // VISIBLE again.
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
