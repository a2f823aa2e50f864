/*
 * Registers, when attached to an engine, the factory that builds the native web view for Flutter's
 * custom Android web view type; detaching does nothing.
 */
package com.fennotor.flutter.ui;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

/**************************************
 * 原生视图
 *     纯写加载原生视图的代码
 ***************************************************/
public class MyViewFlutterPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // Taken from this binding, so the factory is tied to the engine this plugin is attached
        // to.
        final BinaryMessenger messenger = binding.getBinaryMessenger();

        /************************************************
         * 注册工厂，"plugins.flutter.io/custom_android_web_view"要与flutter设置的PlatformView viewType一致
         **************************************************************************/
        binding
                .getPlatformViewRegistry()
                .registerViewFactory(
                        "plugins.flutter.io/custom_android_web_view",
                        new MyViewFactory(messenger));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
