/*
 * Tests the Banner widget with three BannerEntry items made from lambdas. Banner fills a looping
 * ViewPager and one indicator dot per entry, and reports the entry index (page position modulo the
 * entry count) to its change listener. With no entries it shows its default image and no dots.
 */
package com.fennotor.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.pelvivel.banner.Banner;
import com.pelvivel.banner.R;
import com.pelvivel.banner.loader.BannerEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerLoopTest {

    /**
     * BannerEntry is used as a one-method interface here, whose only method returns the path.
     */
    private static BannerEntry entry(final String path) {
        return () -> path;
    }

    @Test
    public void pagesLoopOverTheEntriesAndReportTheirIndex() {
        Banner banner = new Banner(RuntimeEnvironment.getApplication());
        final List<Integer> selected = new ArrayList<>();
        // Records every index the banner reports, in order; the checks read only the last one.
        banner.setBannerPagerChangedListener(selected::add);
        banner.loadImagePaths(Arrays.asList(entry("a"), entry("b"), entry("c")));

        ViewPager pager = banner.findViewById(R.id.banner_vp);
        LinearLayout dots = banner.findViewById(R.id.indicator_ll);
        assertEquals(View.GONE, banner.findViewById(R.id.default_iv).getVisibility());
        assertEquals(3, dots.getChildCount());
        // The start position maps to entry 0 yet has pages to its left. Example: from p with p % 3
        // == 0, p - 1 reports entry 2 and then p + 1 reports entry 1.
        assertEquals(0, pager.getCurrentItem() % 3);

        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        assertEquals(Integer.valueOf(2), selected.get(selected.size() - 1));
        pager.setCurrentItem(pager.getCurrentItem() + 2, false);
        assertEquals(Integer.valueOf(1), selected.get(selected.size() - 1));
        // Drawables are compared by constant state, because every getDrawable call returns its own
        // Drawable object.
        assertEquals(((ImageView) dots.getChildAt(1)).getDrawable().getConstantState(),
                banner.getResources().getDrawable(R.drawable.shape_banner_select_indicator).getConstantState());
    }

    @Test
    public void noEntriesShowTheDefaultImage() {
        Banner banner = new Banner(RuntimeEnvironment.getApplication());
        // An empty list, not null, is the case that shows the default image.
        banner.loadImagePaths(new ArrayList<BannerEntry>());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.default_iv).getVisibility());
        assertEquals(0, ((LinearLayout) banner.findViewById(R.id.indicator_ll)).getChildCount());
    }
}
