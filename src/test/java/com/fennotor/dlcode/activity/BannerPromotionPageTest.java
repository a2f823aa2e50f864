/*
 * Opens the banner shelf page for shelf 88 and checks that the packs and goods from the backend
 * data are shown, that the shelf request named shelf 88, and where two taps lead. The page is
 * started as the app starts it: newInstance on a plain activity, then the captured intent builds
 * the page.
 */
package com.fennotor.dlcode.activity;

import android.app.Activity;
import android.content.Intent;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;
import com.fennotor.flutter.FlutterManger;

import io.flutter.embedding.android.FlutterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The banner landing page: a shelf's packs of goods, each opening its goods page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BannerPromotionPageTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void theShelfShowsItsPacksAndGoods() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BannerPromotionPageActivityDl.newInstance(from, 88);
        Activity activity = Robolectric.buildActivity(BannerPromotionPageActivityDl.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Waits up to 30 s for the last expected goods title before reading the screen.
        TestBackend.until(() -> Screen.find(activity, "动物园年卡") != null);
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("暑期特惠", "亲子游", "周末去哪儿", "海洋馆门票", "¥199", "¥99", "赚10",
                "动物园年卡", "¥300", "¥180")));
        List<String> sent = TestBackend.requests("api/home2/getHomeBannerShelf");
        // The newest shelf request must carry the id given to newInstance.
        assertTrue(sent.get(sent.size() - 1), sent.get(sent.size() - 1).contains("\"shelfId\":88"));

        // findViewById returns the first lay_item, so this taps the first goods entry, which opens
        // the Flutter activity on the goods-details engine.
        activity.findViewById(R.id.lay_item).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlutterActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(FlutterManger.GOOD_DETAILS, goods.getStringExtra("cached_engine_id"));

        // The hot-tag view leads to the search page.
        activity.findViewById(R.id.rl_hot_tag).performClick();
        assertEquals(SearchListActivityDl.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
