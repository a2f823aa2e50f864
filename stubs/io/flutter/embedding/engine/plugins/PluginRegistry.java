// Stand-in for Flutter's PluginRegistry: an engine's plugins; each added plugin is attached once, with a binding to the engine's messenger and platform view registry.
package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashSet;
import java.util.Set;

public class PluginRegistry {

    private final FlutterEngine flutterEngine;
    private final Set<Class<?>> added = new HashSet<>();

    public PluginRegistry(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    public void add(FlutterPlugin plugin) {
        if (added.add(plugin.getClass())) plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(flutterEngine));
    }
}
