/*
 * Opens MyProfitActivity, waits until the backend's month list has rendered, then checks the
 * totals, the month rows and the month-window requests. month(add) builds the yyyyMM string for
 * the current month shifted by add months, the same form as the startMonth and endMonth the
 * activity sends. The first page covers the current month and the five before it, and each
 * load-more asks for the six months before that.
 */
package com.fennotor.ui.activity.profit;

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

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class MyProfitTest {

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
     * Calendar.add rolls the year, so from January month(-1) gives December of the previous year;
     * MONTH is zero-based, hence the +1, and %02d pads single digits.
     */
    private static String month(int add) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, add);
        return String.format("%d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    private static MyProfitActivity open() throws Exception {
        MyProfitActivity activity = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        // This month row only exists after the list response has rendered, so waiting for it waits
        // for the load.
        TestBackend.until(() -> Screen.text(activity).contains("十一月收益：150.00"));
        return activity;
    }

    @Test
    public void assetsShowTotalsAndMonthsWithTheLatestOpen() throws Exception {
        MyProfitActivity activity = open();
        List<String> texts = Screen.texts(activity);
        String text = String.join("|", texts);
        assertTrue(text, text.contains("小明") && text.contains("累计收益：1280.00") && text.contains("本月收益：320.00"));
        // The collapse label comes before any expand label in screen order, so the first, latest
        // month row is the one expanded.
        assertTrue(text, texts.indexOf("收起") >= 0 && texts.indexOf("收起") < texts.indexOf("展开"));
    }

    @Test
    public void monthsAreAskedInSixMonthWindowsGoingBack() throws Exception {
        MyProfitActivity activity = open();
        String first = sent.of("asset/getMonthAssetList").get(0);
        assertTrue(first, first.contains("\"startMonth\":\"" + month(-5) + "\"") && first.contains("\"endMonth\":\"" + month(0) + "\""));
        int before = sent.of("asset/getMonthAssetList").size();
        // onLoadMore is called directly instead of through a drag gesture.
        activity.onLoadMore(activity.getViewDelegate().getSmartRefreshLayout());
        sent.await("asset/getMonthAssetList", before);
        // Index before is the request this load-more just sent; it covers months -11 to -6.
        String more = sent.of("asset/getMonthAssetList").get(before);
        assertTrue(more, more.contains("\"startMonth\":\"" + month(-11) + "\"") && more.contains("\"endMonth\":\"" + month(-6) + "\""));
    }
}
