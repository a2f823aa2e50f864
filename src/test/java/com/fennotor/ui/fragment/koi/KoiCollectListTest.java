/*
 * Hosts the collected koi deals tab in a plain FragmentActivity and checks that it loads lazily.
 * No request is sent while the tab is not visible. Showing it sends the first page, and a row tap
 * opens the goods detail Flutter page. The second test covers the order where the tab is marked
 * visible before it has a view, and the load must then wait until the view exists. Request counts
 * come from TestBackend's shared log, read before each action.
 */
package com.fennotor.ui.fragment.koi;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.android.FlutterActivity;

import static com.fennotor.ScreenKit.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The collected koi deals tab: loads once shown, lists the deals, opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class KoiCollectListTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Collects the text of shown TextViews depth-first in child order. isShown excludes views that
     * are gone or invisible themselves or through an ancestor. ViewGroups contribute only their
     * children's text.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    @Test
    public void shownTabListsTheCollectedDealsAndOpensOne() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KoiCollectListFragment tab = KoiCollectListFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView is usable on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        int before = TestBackend.requests("mine/collect/myCollection").size();
        // 300 ms pass with the tab attached but not visible, and the request count must not move,
        // which shows the load is deferred.
        TestBackend.settle(300);
        assertEquals(before, TestBackend.requests("mine/collect/myCollection").size());
        tab.setUserVisibleHint(true);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // Rows appear only after the reply is bound, so the test waits for the first child instead
        // of a fixed delay.
        TestBackend.until(() -> list.getChildCount() != 0);
        List<String> sent = TestBackend.requests("mine/collect/myCollection");
        String last = sent.get(sent.size() - 1);
        // The first page of collected koi deals is type 3, activityType 2, pageIndex 1.
        assertTrue(last, last.contains("\"type\":3") && last.contains("\"activityType\":2") && last.contains("\"pageIndex\":1"));
        List<String> row = texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("收藏的亲子露营") && row.contains("¥168"));
        // The lt_div area of a row is the click target that opens the deal.
        list.getChildAt(0).findViewById(R.id.lt_div).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FlutterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/goodsDetail", next.getStringExtra("cached_engine_id"));
    }

    @Test
    public void tabShownBeforeItsViewIsMadeLoadsOnceTheViewIsThere() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KoiCollectListFragment tab = KoiCollectListFragment.newInstance();
        int before = TestBackend.requests("mine/collect/myCollection").size();
        // Visibility is set before the fragment is added and has no view, so any load it triggers
        // must be deferred until onCreateView or later.
        tab.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await("mine/collect/myCollection", before);
        // ScreenKit.texts is used here instead of the local helper, on the whole recycler.
        List<String> shown = ScreenKit.texts(tab.getView().findViewById(R.id.recyclerView));
        assertTrue(shown.toString(), shown.contains("收藏的亲子露营"));
    }
}
