/*
 * Checks BaseVlayoutAdapter inside a vlayout DelegateAdapter: a removed row disappears from the
 * laid-out list, and the margin helper assigns each of its four values to the matching side. Rows
 * is a minimal subclass that shows one letter per row in a linear layout helper. shown() forces a
 * layout pass and reads the rows' texts in child order, so each assertion sees the list as laid
 * out at that moment.
 */
package com.fennotor.adapter.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseVlayoutAdapterTest {

    /** One text row per letter. */
    static class Rows extends BaseVlayoutAdapter<String, BaseViewHolder> {
        Rows() {
            // The list is wrapped in a mutable ArrayList so remove() can change it; the list from
            // Arrays.asList alone cannot shrink.
            super(android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e")));
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void convert(BaseViewHolder holder, String item, int position) {
            holder.setText(android.R.id.text1, item);
        }
    }

    private static String shown(RecyclerView list) {
        // Measures and lays out at a fixed 720x4000 size, tall enough that all five rows become
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        StringBuilder out = new StringBuilder();
        // Concatenates the texts of the attached children, so five rows read "abcde".
        for (int i = 0; i < list.getChildCount(); i++) out.append(((TextView) list.getChildAt(i)).getText());
        return out.toString();
    }

    @Test
    public void aRemovedRowLeavesTheShownList() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        VirtualLayoutManager manager = new VirtualLayoutManager(activity);
        list.setLayoutManager(manager);
        DelegateAdapter delegate = new DelegateAdapter(manager);
        Rows rows = new Rows();
        delegate.addAdapter(rows);
        list.setAdapter(delegate);
        activity.setContentView(list);
        assertEquals("abcde", shown(list));
        // Removes "c" at index 2; the next layout starts the removal animation.
        rows.remove(2);
        shown(list);
        // While the removal animation runs, the RecyclerView keeps the removed row attached, so
        // the test waits for the animation to end before reading the list again.
        TestBackend.until(() -> !list.isAnimating());
        assertEquals("abde", shown(list));
    }

    @Test
    public void marginsAreSetOnTheSidesTheyAreGivenFor() {
        Rows rows = new Rows();
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // The four values go to top, left, bottom and right in that order, each converted from dp
        // to pixels.
        rows.setLayoutHelperMargin(helper, 1, 2, 3, 4);
        assertEquals(rows.dip2px(1), helper.getMarginTop());
        assertEquals(rows.dip2px(2), helper.getMarginLeft());
        assertEquals(rows.dip2px(3), helper.getMarginBottom());
        assertEquals(rows.dip2px(4), helper.getMarginRight());
    }
}
