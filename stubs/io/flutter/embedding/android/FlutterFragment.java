// Stand-in for Flutter's FlutterFragment: takes a cached engine (or makes a new one) on attach, lets the subclass configure it, and shows an empty FlutterSurfaceView.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {

    private static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";

    private FlutterEngine flutterEngine;

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (flutterEngine == null) {
            String engineId = getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID);
            flutterEngine = engineId == null ? null : FlutterEngineCache.getInstance().get(engineId);
            // A missing cached engine gives a new engine here; Flutter's FlutterFragment throws
            // instead.
            if (flutterEngine == null) flutterEngine = new FlutterEngine(context);
            configureFlutterEngine(flutterEngine);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No engine is attached to this view, so it draws nothing, unlike Flutter, whose
        // FlutterView renders the engine's Dart UI.
        FrameLayout root = new FrameLayout(inflater.getContext());
        FlutterSurfaceView surfaceView = new FlutterSurfaceView(inflater.getContext());
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onFlutterSurfaceViewCreated(surfaceView);
        return root;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void onFlutterSurfaceViewCreated(FlutterSurfaceView flutterSurfaceView) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public boolean shouldAttachEngineToActivity() {
        return true;
    }

    public static class CachedEngineFragmentBuilder {

        private final String engineId;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            fragment.setArguments(args);
            return (T) fragment;
        }
    }
}
