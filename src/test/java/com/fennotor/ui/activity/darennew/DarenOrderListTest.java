/*
 * Opens the order list for month 2026-11 and checks the listed rows and the first
 * activation/getOrderListAll request. Sorting is driven by clicks on tv_order_money and tv_time,
 * and each click must send exactly one new request. next(index) matches each click to its own body
 * by position, starting from the count taken before the first click.
 */
package com.fennotor.ui.activity.darennew;

import android.content.Intent;
import android.os.Looper;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class DarenOrderListTest {

    private static Requests sent;

    @Before
    public void mark() {
        sent = Requests.mark();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static DarenOrderListActivity open() throws Exception {
        DarenOrderListActivity activity = Robolectric.buildActivity(DarenOrderListActivity.class,
                new Intent().putExtra("intent_01", "2026-11")).setup().get();
        // open() returns only after the first order number is on screen, so every test starts once
        // the initial load has been shown.
        TestBackend.until(() -> Screen.text(activity).contains("订单号:DO2026061"));
        return activity;
    }

    private static String next(int index) throws Exception {
        // The size is checked again after await, so a missing request fails with the list of what
        // was sent instead of an index error.
        sent.await("activation/getOrderListAll", index);
        List<String> all = sent.of("activation/getOrderListAll");
        if (all.size() <= index) throw new AssertionError(all.toString());
        return all.get(index);
    }

    @Test
    public void ordersOfTheGivenMonthAreListed() throws Exception {
        DarenOrderListActivity activity = open();
        String text = Screen.text(activity);
        // The rows are expected to show order type and order time but no buyer line.
        assertTrue(text, !text.contains("下单人：小红") && text.contains("订单类型:自购") && text.contains("下单时间:2026-11-20 10:00"));
        String request = sent.of("activation/getOrderListAll").get(0);
        // The first request carries only the month and page 1; no sort field of either kind may
        // appear before a sort is chosen.
        assertTrue(request, request.contains("\"month\":\"2026-11\"") && request.contains("\"pageIndex\":1") && !request.contains("OrderByType"));
    }

    @Test
    public void amountSortTogglesAscendingThenDescending() throws Exception {
        DarenOrderListActivity activity = open();
        int before = sent.of("activation/getOrderListAll").size();
        activity.findViewById(R.id.tv_order_money).performClick();
        String first = next(before);
        assertTrue(first, first.contains("\"moneyOrderByType\":1") && !first.contains("timeOrderByType"));
        // The main looper runs tasks scheduled within the next 1100 ms, so delayed work posted by
        // the previous click has run before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.tv_order_money).performClick();
        // A second money click changes moneyOrderByType from 1 to 2, so repeated taps toggle the
        // direction.
        assertTrue(next(before + 1).contains("\"moneyOrderByType\":2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.tv_time).performClick();
        String time = next(before + 2);
        assertTrue(time, time.contains("\"timeOrderByType\":1"));
        // Choosing time sort sends timeOrderByType 1 and drops moneyOrderByType, so the two sorts
        // are never sent together.
        assertFalse(time.contains("moneyOrderByType"));
    }
}
