package com.fennotor.flutter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fennotor.flutter.ui.MyViewFlutterPlugin;
import com.fennotor.ui.activity.other.WebViewActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.platform.PlatformViewFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web platform view Dart embeds in the goods page: one web view per "-bzx-" segment; links open the web screen. */
@RunWith(RobolectricTestRunner.class)
public class CusWebViewTest {

    private static void webViews(View v, List<WebView> out) {
        if (v instanceof WebView) out.add((WebView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) webViews(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void segmentsBecomeWebViewsAndLinksOpenTheWebScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterEngine engine = new FlutterEngine(activity);
        new MyViewFlutterPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(engine));
        PlatformViewFactory factory = engine.getPlatformViewRegistry().getFactory("plugins.flutter.io/custom_android_web_view");
        View view = factory.create(activity, 1, Collections.<String, Object>singletonMap("webUrl",
                "https://test.example/d1.html-bzx-https://test.example/d2.html")).getView();
        List<WebView> pages = new ArrayList<>();
        webViews(view, pages);
        assertEquals(2, pages.size());
        assertEquals("https://test.example/d1.html", shadowOf(pages.get(0)).getLastLoadedUrl());
        assertEquals("https://test.example/d2.html", shadowOf(pages.get(1)).getLastLoadedUrl());

        WebView page = pages.get(0);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://test.example/more.html"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://test.example/more.html", web.getStringExtra("url"));
    }
}
