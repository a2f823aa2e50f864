/*
 * Checks the withdraw screen against TestBackend. open() logs a user in, opens the screen, waits
 * for the amount list and lays it out so its rows exist. apply() presses the apply button,
 * confirms the dialog and waits for the submitted toast. lastCashAmount() reads the amount from
 * the newest withdrawal request. The two tests show that tapping an available amount changes what
 * is sent, while tapping an unavailable one leaves the default amount.
 */
package com.fennotor.ui.activity.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

/** Withdraw: balance and amounts from the server; the chosen amount is applied for after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private WithdrawActivity open() throws Exception {
        // A stored user and token make the screen load as logged in.
        SPUtils.put(context, "UserInfo", "{\"id\":42,\"nickname\":\"小明\"}");
        SPUtils.put(context, "token", "tk-42");
        WithdrawActivity a = Robolectric.buildActivity(WithdrawActivity.class, new Intent(context, WithdrawActivity.class)).setup().get();
        RecyclerView amounts = a.findViewById(R.id.recyclerViewBalance);
        // At least three amounts are needed because the tests tap rows 1 and 2.
        TestBackend.until(() -> amounts.getAdapter().getItemCount() >= 3);
        amounts.measure(0, 0);
        // Lays the list out so getChildAt returns its rows.
        amounts.layout(0, 0, 480, 600);
        return a;
    }

    private static void apply(WithdrawActivity a) throws Exception {
        // Confirming the dialog sends the request, and the toast appears after the backend
        // answers.
        a.findViewById(R.id.Apply_withdrawal).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_Positive).performClick();
        TestBackend.until(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    private static String lastCashAmount() {
        List<String> sent = TestBackend.requests("api/userDistributor/withdrawalApplication");
        String last = sent.get(sent.size() - 1);
        // Returns the newest body from the "cashAmount" key to its end; if the key is missing,
        // indexOf gives -1 and substring throws.
        return last.substring(last.indexOf("\"cashAmount\""));
    }

    @Test
    public void chosenAmountIsAppliedForAfterConfirmation() throws Exception {
        WithdrawActivity a = open();
        assertEquals("可提现余额:120.50元", ((TextView) a.findViewById(R.id.tv_balance)).getText().toString());
        RecyclerView amounts = a.findViewById(R.id.recyclerViewBalance);
        assertEquals("100元", ((TextView) amounts.getChildAt(1).findViewById(R.id.tv_money)).getText().toString());
        int loads = TestBackend.requests("api/userDistributor/getWithdrawalRecord").size();
        // Taps the row at index 1, which shows "100元".
        amounts.getChildAt(1).findViewById(R.id.lt_gridView).performClick();
        // Laid out again so the changed selection is rebound before applying.
        amounts.measure(0, 0);
        amounts.layout(0, 0, 480, 600);
        apply(a);
        // The tail of the body is the failure message; the amount sent must now be "100".
        assertTrue(lastCashAmount(), lastCashAmount().startsWith("\"cashAmount\":\"100\""));
        await("api/userDistributor/getWithdrawalRecord", loads);
        // Exactly one withdrawal record reload must follow the submission.
        assertEquals(loads + 1, TestBackend.requests("api/userDistributor/getWithdrawalRecord").size());
    }

    @Test
    public void unavailableAmountCannotBeChosen() throws Exception {
        WithdrawActivity a = open();
        RecyclerView amounts = a.findViewById(R.id.recyclerViewBalance);
        // Row 2 is an unavailable amount; tapping it must not change the selection.
        amounts.getChildAt(2).findViewById(R.id.lt_gridView).performClick();
        amounts.measure(0, 0);
        amounts.layout(0, 0, 480, 600);
        apply(a);
        // The amount sent stays at the default "50".
        assertTrue(lastCashAmount(), lastCashAmount().startsWith("\"cashAmount\":\"50\""));
    }
}
