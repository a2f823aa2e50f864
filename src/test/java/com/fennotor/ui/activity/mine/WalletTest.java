/*
 * Opens the wallet screen under Robolectric against a test backend that is started once for the
 * class. It then checks the shown balances, the signed amounts of the records, the asset type sent
 * when asking for the detail list, and that records sit under day headings. Before each test,
 * `sent` is refreshed by Requests.mark() and is then queried by endpoint path.
 */
package com.fennotor.ui.activity.mine;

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

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class WalletTest {

    private static Requests sent;

    @Before
    public void mark() {
        sent = Requests.mark();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void walletShowsBalancesAndCommissionRecordsGroupedByDay() throws Exception {
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The balance arrives from the backend after setup, so the test waits for it before
        // reading any texts.
        TestBackend.until(() -> Screen.text(activity).contains("余额 9.50"));
        List<String> texts = Screen.texts(activity);
        String text = String.join("|", texts);
        assertTrue(text, text.contains("抵扣金") && text.contains("12.50") && text.contains("+ ¥5.00") && text.contains("- ¥2.00"));
        assertTrue(sent.of("asset/getAssetDetailList").get(0).contains("\"assetType\":\"COMMISSION\""));
        // Collections.frequency counts only whole-text matches, so "2026" must be a view's entire
        // text twice, one per heading; a year inside a longer string would not count.
        assertEquals(2, Collections.frequency(texts, "2026"));
        assertTrue(texts.contains("11") && texts.contains("30"));
    }
}
