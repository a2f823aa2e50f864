// Stand-in for Flutter's FlutterPlugin: a plugin attached to an engine through a binding that gives the engine's messenger and platform view registry.
package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public interface FlutterPlugin {

    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Gives only the messenger and view registry; Flutter's binding also gives the application
     * context.
     */
    class FlutterPluginBinding {

        private final FlutterEngine flutterEngine;

        public FlutterPluginBinding(FlutterEngine flutterEngine) {
            this.flutterEngine = flutterEngine;
        }

        public BinaryMessenger getBinaryMessenger() {
            return flutterEngine.getDartExecutor();
        }

        public PlatformViewRegistry getPlatformViewRegistry() {
            return flutterEngine.getPlatformViewRegistry();
        }
    }
}
