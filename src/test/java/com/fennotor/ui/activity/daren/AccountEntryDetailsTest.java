/*
 * Opens the account entry details screen with subject ["SHARE"] in intent_02 and month "202611" in
 * intent_03. It then checks that the first asset/getAssetList request carried both values and page
 * 1, and that the returned balance, amounts, status and record title are shown.
 */
package com.fennotor.ui.activity.daren;

import android.content.Intent;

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

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class AccountEntryDetailsTest {

    /**
     * Reassigned by mark() before every test, so each test reads recorded requests through its own
     * Requests.mark() result.
     */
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
    public void incomeRecordsOfAReportMonthAskThatTypeAndMonth() throws Exception {
        AccountEntryDetailsActivity activity = Robolectric.buildActivity(AccountEntryDetailsActivity.class,
                new Intent().putExtra("intent_02", new String[]{"SHARE"}).putExtra("intent_03", "202611")).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains("小红妈妈"));
        String request = sent.of("asset/getAssetList").get(0);
        // All three fields must be in the same first request, so a list request sent later with
        // other filters does not count.
        assertTrue(request, request.contains("\"subSubjects\":[\"SHARE\"]") && request.contains("\"pressMonth\":\"202611\"") && request.contains("\"pageIndex\":1"));
        String text = Screen.text(activity);
        assertTrue(text, text.contains("可提现金额") && text.contains("66.00") && text.contains("¥8.00") && text.contains("已入账") && text.contains("亲子露营活动"));
    }
}
