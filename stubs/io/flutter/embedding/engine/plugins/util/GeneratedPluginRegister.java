// Stand-in for Flutter's GeneratedPluginRegister: the project has no generated Dart plugin list, so there is nothing to register.
package io.flutter.embedding.engine.plugins.util;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegister {

    private GeneratedPluginRegister() {
    }

    /**
     * Registers nothing; Flutter calls GeneratedPluginRegistrant.
     */
    public static void registerGeneratedPlugins(FlutterEngine flutterEngine) {
    }
}
