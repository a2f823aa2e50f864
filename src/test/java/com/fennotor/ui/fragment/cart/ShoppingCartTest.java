/*
 * Checks that the cart tab fragment, hosted through `ScreenKit.host`, loads its first page and
 * asks again for a later page that came back without data. The count is taken before hosting, so
 * `await` waits for the fragment's own first request.
 */
package com.fennotor.ui.fragment.cart;

import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.host;
import static com.fennotor.ScreenKit.laterPageAskedForAgain;

/** The cart tab's list: a later page that comes back without data. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aLaterPageWithoutDataIsAskedForAgain() throws Exception {
        // The cart list is fed from the same path as the koi list screen.
        String path = "activityMine/getActivityFishMineList";
        int before = count(path);
        ShoppingCartFragment cart = host(ShoppingCartFragment.newInstance());
        await(path, before);
        // The refresh layout comes from the fragment's view delegate, the same one a pull-up would
        // drive.
        laterPageAskedForAgain(path, before, () -> cart.onLoadMore(cart.getViewDelegate().getSmartRefreshLayout()));
    }
}
