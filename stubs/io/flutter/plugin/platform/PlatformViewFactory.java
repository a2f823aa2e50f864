// Stand-in for Flutter's PlatformViewFactory: builds a PlatformView for a view id and its creation arguments.
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {

    public abstract PlatformView create(Context context, int viewId, Object args);
}
