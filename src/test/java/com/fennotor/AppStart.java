/*
 * Starts the test backend on the data folder and runs Run through JUnit. Run opens
 * GuidePagesActivity and goes from screen to screen, for at most eight. On each it waits, takes a
 * picture, pages through the guide and clicks its go button if a guide is shown, and steps through
 * the bottom tabs if present. Otherwise it builds the next activity the screen starts.
 */
package com.fennotor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fennotor.ui.activity.other.GuidePagesActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, as Android would run it: the backend stand-in on
 * stubs/backend/data, then the application and the launcher activity, following each activity
 * that a screen starts, as a person would move on (past the guide pages, through the main tabs).
 * Saves a screenshot of each screen it reaches in target/screens. Run: see README.
 */
public class AppStart {

    public static void main(String[] args) throws Exception {
        TestBackend.start(new File("stubs/backend/data").getAbsolutePath());
        Result result = JUnitCore.runClasses(Run.class);
        // Prints each failure's trace. The exit code is 0 only when every test passed, so scripts
        // can check it.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        private final File dir = new File("target/screens");
        private int shots;

        @Test
        public void start() throws Exception {
            dir.mkdirs();
            Activity activity = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
            // Ends after eight screens or when a screen starts no activity within the wait below.
            for (int screen = 0; screen < 8 && activity != null; screen++) {
                TestBackend.settle(1500);
                shot(activity);
                ViewPager guide = activity.findViewById(R.id.pager_guide);
                if (guide != null && guide.getVisibility() == View.VISIBLE) {
                    // Jumps straight to the last guide page, where the go button sits, and
                    // photographs it too.
                    guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                    TestBackend.settle(200);
                    shot(activity);
                    // Every page child is checked, because which child holds the last page is not
                    // known from the index.
                    for (int i = 0; i < guide.getChildCount(); i++) {
                        View go = guide.getChildAt(i).findViewById(R.id.lay_goto);
                        if (go != null) go.performClick();
                    }
                }
                BottomNavigationView tabs = find(activity.getWindow().getDecorView(), BottomNavigationView.class);
                if (tabs != null) {
                    // Starts at 1 because the first tab is already shown and was photographed
                    // above.
                    for (int i = 1; i < tabs.getMenu().size(); i++) {
                        tabs.setSelectedItemId(tabs.getMenu().getItem(i).getItemId());
                        TestBackend.settle(500);
                        shot(activity);
                    }
                    // Reaching the tabs ends the run.
                    return;
                }
                Intent next = null;
                // Polls every 100 ms for up to 8 seconds for an activity the screen started.
                for (int waited = 0; next == null && waited < 8000; waited += 100) {
                    TestBackend.settle(100);
                    next = shadowOf(activity).getNextStartedActivity();
                }
                // The next activity is built from the started intent, so its extras arrive as they
                // would on a device.
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }

        private void shot(Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // shots is incremented first, so names start at 01 and keep the order reached, for
            // example 03-MainActivity.png.
            File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + file);
        }

        /**
         * Depth-first search of the view tree, returning the first view of the type in child
         * order, or null.
         */
        private static <V extends View> V find(View view, Class<V> type) {
            if (type.isInstance(view)) return type.cast(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    V found = find(((ViewGroup) view).getChildAt(i), type);
                    if (found != null) return found;
                }
            }
            return null;
        }
    }
}
