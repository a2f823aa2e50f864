/*
 * Exercises the order list screen, which has tabs in a ViewPager, each asking user/getOrderList
 * with its own state. Clicks open order details or the pay view, and search and cancel send
 * requests. An order-change event reloads every tab from page 1, and search still works after
 * recreation. `open` waits for order AO2026001 to show. `sent` is queried by paths and also by
 * body fragments such as "\"searchText\":..." to find the requests a step caused.
 */
package com.fennotor.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.TestBackend;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    private static Requests sent;

    @Before
    public void mark() {
        sent = Requests.mark();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Starts on tab 0 and waits for the first order row so that later clicks find it.
     */
    private OrderActivity open() throws Exception {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("intent_01", 0)).setup().get();
        TestBackend.until(() -> Screen.find(activity, "订单号：AO2026001") != null);
        return activity;
    }

    /**
     * Walks up to the RecyclerView item so the performClick reaches the row's listener.
     */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void listShowsOrdersAndOpensDetailByType() throws Exception {
        OrderActivity activity = open();
        String text = Screen.text(activity);
        assertTrue(text, text.contains("订单号：AO2026001") && text.contains("付款金额:¥280.00") && text.contains("待评价"));
        assertTrue(sent.of("user/getOrderList").get(0).contains("\"pageIndex\":1"));
        row(Screen.find(activity, "订单号：AO2026001")).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityOrderInfoActivity.class.getName(), next.getComponent().getClassName());
        // Order 31 is passed on as an int extra.
        assertEquals(31, next.getIntExtra("intent_01", 0));
    }

    @Test
    public void payButtonOpensTheActivityOrderToPay() throws Exception {
        OrderActivity activity = open();
        Screen.find(activity, "付款").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityOrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("intent_01", 0));
        // The pay button adds intent_02 = 1 beside the same order id.
        assertEquals(1, next.getIntExtra("intent_02", 0));
    }

    @Test
    public void searchSendsTheTypedText() throws Exception {
        OrderActivity activity = open();
        ((TextView) activity.findViewById(R.id.edit_search)).setText("露营");
        activity.findViewById(R.id.tv_search).performClick();
        // Waits for a request whose text contains the typed search fragment.
        sent.await("\"searchText\":\"露营\"", 0);
        assertFalse(sent.of("\"searchText\":\"露营\"").isEmpty());
    }

    @Test
    public void cancellingAnUnpaidOrderAsksThenSendsItsId() throws Exception {
        OrderActivity activity = open();
        Screen.find(activity, "取消订单").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screen.find(dialog.getWindow().getDecorView(), "确定要取消订单吗") != null);
        // The list count before confirming lets the await below detect the reload after the
        // cancel.
        int lists = sent.of("user/getOrderList").size();
        Screen.find(dialog.getWindow().getDecorView(), "确定取消").performClick();
        sent.await("pay/cancelOrder", 0);
        assertTrue(sent.of("pay/cancelOrder").get(0).contains("\"orderId\":31"));
        sent.await("user/getOrderList", lists);
        assertTrue(sent.of("user/getOrderList").size() > lists);
    }

    @Test
    public void similarActivitiesOfAnOrderAreListedAndOpen() throws Exception {
        ResembleActivity activity = Robolectric.buildActivity(ResembleActivity.class,
                new Intent().putExtra("intent_01", 3).putExtra("intent_02", 31L)).setup().get();
        // intent_01 is the int 3 and intent_02 is the long order id 31, which is sent as orderId.
        TestBackend.until(() -> Screen.find(activity, "湖边观鸟活动") != null);
        assertTrue(sent.of("user/getTotalList").get(0).contains("\"orderId\":31"));
        String text = Screen.text(activity);
        // The age text is matched with its surrounding spaces, so its formatting is checked
        // exactly.
        assertTrue(text, text.contains("森林寻宝亲子营") && text.contains("     3-8岁 ") && text.contains("免费") && text.contains("2026-12-20 - 2026-12-21") && text.contains("青浦区"));
        row(Screen.find(activity, "湖边观鸟活动")).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(503L, next.getLongExtra("intent_01", 0));
    }

    @Test
    public void eachTabAsksItsOwnStateAndSearchGoesToTheShownTab() throws Exception {
        OrderActivity activity = open();
        List<String> lists = sent.of("user/getOrderList");
        // The three tabs ask with state 0, with state 1, and with no state field at all.
        assertTrue(lists.toString(), lists.stream().anyMatch(r -> r.contains("\"state\":0"))
                && lists.stream().anyMatch(r -> r.contains("\"state\":1"))
                && lists.stream().anyMatch(r -> !r.contains("\"state\"")));
        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(2);
        ((TextView) activity.findViewById(R.id.edit_search)).setText("游泳");
        activity.findViewById(R.id.tv_search).performClick();
        sent.await("\"searchText\":\"游泳\"", 0);
        List<String> searched = sent.of("\"searchText\":\"游泳\"");
        // Only the shown third tab searches, and its request carries state 1.
        assertEquals(1, searched.size());
        assertTrue(searched.get(0), searched.get(0).contains("\"state\":1"));
    }

    @Test
    public void anOrderChangeAfterLoadingMoreReloadsEachTabFromTheFirstPage() throws Exception {
        OrderActivity activity = open();
        // Calls onLoadMore directly, with a null layout, on each tab fragment that implements the
        // listener.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments())
            if (tab instanceof OnLoadMoreListener) ((OnLoadMoreListener) tab).onLoadMore(null);
        // Each of the three tabs asks for page 2, and the wait is given 2 as the count already
        // seen.
        sent.await("\"pageIndex\":2", 2);
        int lists = sent.of("user/getOrderList").size();
        MessageWrap changed = new MessageWrap();
        // The test treats tag 30005, posted on the default EventBus, as an order change.
        changed.setTag(30005);
        EventBus.getDefault().post(changed);
        // Waits for one reload per tab. The page 2 count then stays at 3, which proves that the
        // reloads asked for page 1.
        sent.await("user/getOrderList", lists + 2);
        assertEquals(3, sent.of("\"pageIndex\":2").size());
    }

    @Test
    public void searchAfterTheScreenIsRecreatedReachesTheShownList() throws Exception {
        ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("intent_01", 0)).setup();
        TestBackend.until(() -> Screen.find(screen.get(), "订单号：AO2026001") != null);
        // Search must reach a list owned by the recreated activity's shown tab.
        OrderActivity activity = screen.recreate().get();
        ((TextView) activity.findViewById(R.id.edit_search)).setText("滑雪");
        activity.findViewById(R.id.tv_search).performClick();
        sent.await("\"searchText\":\"滑雪\"", 0);
        assertFalse(sent.of("\"searchText\":\"滑雪\"").isEmpty());
    }
}
