/*
 * Hosts the "mine" tab as a Flutter fragment. Configuring the engine registers the generated
 * plugins and the native web view plugin. After the view is created it asks the system to
 * re-dispatch window insets for the status bar. Once the surface view exists, it binds the
 * native-router channel with the value 4, sets the initial route /mine, starts the default Dart
 * entrypoint, sends user and package info over MainApplication.mineChannel, and caches the engine
 * under a key equal to the route. Showing and hiding the fragment toggle the stored surface
 * between VISIBLE and GONE.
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
 * 我的
 */

public class MineFragementFlutter extends FlutterFragment {

    /**
     * Used by onHiddenChanged. It stays null until onFlutterSurfaceViewCreated runs.
     */
    private FlutterSurfaceView flutterSurfaceView;

    /**
     * A public no-argument constructor lets Android re-create the fragment after a configuration
     * change or process death.
     */
    public MineFragementFlutter() {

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
            // requestApplyInsets exists only from API 20, hence the version check; it makes the
            // system dispatch window insets again so the content can be laid out around the status
            // bar.
            view.requestApplyInsets();
        }
    }
    @Override
    public void onFlutterSurfaceViewCreated(FlutterSurfaceView flutterSurfaceView) {
        super.onFlutterSurfaceViewCreated(this.flutterSurfaceView);
        this.flutterSurfaceView = flutterSurfaceView;
        // The engine built for this fragment; the initial route must be set on it before the
        // entrypoint runs, because Flutter reads that route at startup.
        io.flutter.embedding.engine.FlutterEngine flutterEngine = getFlutterEngine();
        /******************************
         * 步骤2：设置methodChannel
         *****************************************/
        new CusMethodChannelHandler(getActivity(), flutterEngine, "native-router"
                , 4);
        /*********************************
         * 步骤3：设置初始路由
         * 路由在flutter项目中设置
         ******************************************************/
        flutterEngine.getNavigationChannel().setInitialRoute("/mine");

        /**************************************
         * 步骤4：执行dart
         ***************************************************/
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        // Sent after the entrypoint starts, so the Dart code is already running when the info
        // arrives.
        FlutterManger.getInstance().sendToFlutterUserAndPackageInfo(MainApplication.mineChannel);
        /**************************************
         * 步骤5：设置flutterEngine缓存
         ***************************************************/
        FlutterEngineCache.getInstance().put("/mine", flutterEngine);
        /**************************************
         * 步骤6：使用缓存的flutterEngine
         ***************************************************/
        withCachedEngine("/mine").build();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        /******************
         * 设置flutterSurfaceView显示
         *****************************************/
        if (flutterSurfaceView != null) {
            // A true hidden value sets the surface to GONE; false restores it to VISIBLE when the
            // tab is shown again.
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
