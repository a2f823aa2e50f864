// Stand-in for Flutter's FlutterActivity: a screen for a cached engine that shows an empty FlutterSurfaceView, since no Dart UI renders here.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FlutterActivity extends Activity {

    private static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

    public static CachedEngineIntentBuilder withCachedEngine(String engineId) {
        return new CachedEngineIntentBuilder(engineId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ignores the cached engine id and shows an empty surface, unlike Flutter, which attaches
        // that engine.
        setContentView(new FlutterSurfaceView(this));
    }

    public static class CachedEngineIntentBuilder {

        private final String engineId;

        CachedEngineIntentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public Intent build(Context context) {
            return new Intent(context, FlutterActivity.class).putExtra(EXTRA_CACHED_ENGINE_ID, engineId);
        }
    }
}
