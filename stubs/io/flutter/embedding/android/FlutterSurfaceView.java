// Stand-in for Flutter's FlutterSurfaceView: an empty surface, since no Dart UI renders here.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.SurfaceView;

public class FlutterSurfaceView extends SurfaceView {

    public FlutterSurfaceView(Context context) {
        super(context);
    }
}
