/*
 * Flutter platform-view factory that decodes each view's creation arguments with the standard
 * codec. It hands each new MyView the shared messenger and the id Flutter assigned.
 */
package com.fennotor.flutter.ui;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * Builds a MyView for each platform view Dart creates; the creation arguments are the view's
 * parameter map (see MyView for "webUrl").
 */
public class MyViewFactory extends PlatformViewFactory {
    private final BinaryMessenger messenger;

    public MyViewFactory(BinaryMessenger messenger) {
        // The codec must match what Dart sends; StandardMessageCodec turns a Dart map into a Java
        // Map, which create then casts.
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
    }

    @SuppressWarnings("unchecked")
    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        // Unchecked cast: if Dart passes no creation arguments, args is null and MyView receives
        // null.
        return new MyView(context, messenger, viewId, (Map<String, Object>) args);
    }
}
