/*
 * Checks the cash account screen end to end against TestBackend. The test stores a user and token
 * so the screen loads as logged in, then opens the screen through newInstance and waits for the
 * balances and amount list from the server. Confirming the withdrawal sends the selected amount
 * and triggers a reload of the distributor page, which the test detects by counting requests
 * before and after.
 */
package com.fennotor.ui.activity.account;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.utils.other.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.fennotor.ScreenKit.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cash account: balances from the server; a bound, unfrozen account applies for the selected amount and reloads. */
@RunWith(RobolectricTestRunner.class)
public class CashAccountActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void balancesShowAndTheSelectedAmountIsAppliedFor() throws Exception {
        // Storing a user and token in SPUtils puts the app in the logged-in state the screen
        // needs.
        SPUtils.put(context, "UserInfo", "{\"id\":42,\"nickname\":\"小明\"}");
        SPUtils.put(context, "token", "tk-42");
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // newInstance is started from a plain activity, and its intent is replayed to build the
        // screen so any extras it sets are kept.
        CashAccountActivity.newInstance(caller);
        CashAccountActivity a = Robolectric.buildActivity(CashAccountActivity.class,
                org.robolectric.Shadows.shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView money = a.findViewById(R.id.tv_get_money);
        RecyclerView amounts = a.findViewById(R.id.recyclerViewBalance);
        // The balance and three amounts arrive from the backend asynchronously, so the test waits
        // for both.
        TestBackend.until(() -> "¥88.00".equals(money.getText().toString()) && amounts.getAdapter().getItemCount() == 3);
        assertEquals("¥88.00", money.getText().toString());
        assertEquals("¥12.00", ((TextView) a.findViewById(R.id.tv_fozen_money)).getText().toString());
        assertEquals("申请提现", ((TextView) a.findViewById(R.id.Apply_withdrawal)).getText().toString());
        // Measuring and laying out the list makes it create its item views.
        amounts.measure(0, 0);
        amounts.layout(0, 0, 480, 600);

        // Counted before applying so the reload after submission can be told apart from the first
        // load.
        int pages = TestBackend.requests("api/userDistributor/getUserDistributorPage").size();
        a.findViewById(R.id.Apply_withdrawal).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_Positive).performClick();
        TestBackend.until(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        List<String> sent = TestBackend.requests("api/userDistributor/withdrawalApplication");
        // With no amount tapped, the amount sent is the string "50".
        assertTrue(sent.get(sent.size() - 1).contains("\"cashAmount\":\"50\""));
        // Submitting must reload the distributor page, which raises the request count above the
        // earlier total.
        await("api/userDistributor/getUserDistributorPage", pages);
        assertTrue(TestBackend.requests("api/userDistributor/getUserDistributorPage").size() > pages);
    }
}
