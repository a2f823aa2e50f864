package com.fennotor.ui.fragment.cart;

import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.host;
import static org.junit.Assert.assertTrue;

/** The cart tab's list: a later page that comes back without data. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aLaterPageWithoutDataIsAskedForAgain() throws Exception {
        String path = "activityMine/getActivityFishMineList";
        int before = count(path);
        ShoppingCartFragment cart = host(ShoppingCartFragment.newInstance());
        await(path, before);
        cart.onLoadMore(cart.getViewDelegate().getSmartRefreshLayout());
        assertTrue(await(path, before + 1).contains("\"pageIndex\":2"));
        cart.onLoadMore(cart.getViewDelegate().getSmartRefreshLayout());
        String sent = await(path, before + 2);
        assertTrue(sent, sent.contains("\"pageIndex\":2"));
    }
}
