/*
 * Covers refund reason submission, refund details and the refund list against the test backend.
 * open() builds either the reason or the details screen with the extras it reads, then waits for a
 * given text. Tests use choose() to click a reason row and confirm() to press a button in the
 * latest dialog. The order matters: choose, submit, confirm, then wait, because the refund request
 * is only sent after the dialog button. Assertions read request bodies through the per-test mark
 * and the intent or toast that follows.
 */
package com.fennotor.ui.activity.refund;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.TestBackend;
import com.fennotor.ui.activity.order.RefundServiceActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class RefundTest {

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
     * RefundReasonActivity gets its TAG constants as keys, and every other type gets the literal
     * "RefundDetailsActivity" keys. Returning only after `shows` appears lets callers assert on
     * loaded data straight away.
     */
    private static <A extends Activity> A open(Class<A> type, long orderId, String orderNo, int code, String shows) throws Exception {
        Intent intent = new Intent();
        if (type == RefundReasonActivity.class) {
            intent.putExtra(RefundReasonActivity.TAG, orderId).putExtra(RefundReasonActivity.TAG1, code).putExtra(RefundReasonActivity.TAG2, orderNo);
        } else {
            intent.putExtra("RefundDetailsActivity", orderId).putExtra("RefundDetailsActivity1", code).putExtra("RefundDetailsActivity2", orderNo);
        }
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains(shows));
        return activity;
    }

    private static void choose(Activity activity, String reason) {
        // Climbs from the label to the RecyclerView's direct child, which is the whole item row,
        // and clicks that. The label must sit inside a RecyclerView; otherwise the climb passes
        // the view root and the cast throws.
        View view = Screen.find(activity, reason);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
    }

    private static void confirm(String button) {
        // Takes the most recently shown dialog, so call it right after the click that opened the
        // confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screen.find(dialog.getWindow().getDecorView(), button).performClick();
    }

    @Test
    public void activityRefundSendsTheChosenReasonThenShowsItsDetails() throws Exception {
        RefundReasonActivity activity = open(RefundReasonActivity.class, 31, "AO2026001", 2, "亲子露营活动");
        assertTrue(Screen.text(activity).contains("¥88"));
        // Loading the reason screen issues this lookup with the same orderId, 31, that open() put
        // in the intent.
        assertTrue(sent.of("activityOrder/getActivityRefundByOrderId").get(0).contains("\"orderId\":31"));
        choose(activity, "买错了/买多了");
        activity.findViewById(com.fennotor.R.id.tv_submit).performClick();
        confirm("确定");
        // The refund call answers asynchronously; only after the screen finishes are the request
        // and the next intent available.
        TestBackend.until(() -> activity.isFinishing());
        String request = sent.of("pay/refundOrder").get(0);
        // A preset reason is sent as refoundType 2 with no free-text field at all.
        assertTrue(request, request.contains("\"orderNo\":\"AO2026001\"") && request.contains("\"refoundType\":2") && !request.contains("refoundTypeInfo"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen receives the same order id and code under the literal keys open()
        // uses for non-reason screens.
        assertEquals(31L, next.getLongExtra("RefundDetailsActivity", 0));
        assertEquals(2, next.getIntExtra("RefundDetailsActivity1", 0));
    }

    @Test
    public void otherReasonNeedsTextBeforeAnyRequest() throws Exception {
        RefundReasonActivity activity = open(RefundReasonActivity.class, 31, "AO2026001", 2, "亲子露营活动");
        // Earlier refund calls are counted so that the equality below proves the refused click
        // sent none.
        int before = sent.of("pay/refundOrder").size();
        choose(activity, "其他原因");
        activity.findViewById(com.fennotor.R.id.tv_submit).performClick();
        assertEquals("请填写退款理由", ShadowToast.getTextOfLatestToast());
        // Gives any stray asynchronous request 200 ms to arrive before counting again.
        TestBackend.settle(200);
        assertEquals(before, sent.of("pay/refundOrder").size());
        activity.getViewDelegate().getEd_reason().setText("孩子生病");
        activity.findViewById(com.fennotor.R.id.tv_submit).performClick();
        confirm("确定");
        // Waits for the first request containing the typed reason; the "other" reason is then sent
        // as refoundType 5.
        sent.await("孩子生病", 0);
        assertTrue(sent.of("孩子生病").get(0).contains("\"refoundType\":5"));
    }

    @Test
    public void waitingCourseRefundShowsTimeLeftAndAWithdrawRefusalKeepsTheScreen() throws Exception {
        // Code 1 here, against 2 for the activity order, leads to the course-order details request
        // checked below.
        RefundDetailsActivity activity = open(RefundDetailsActivity.class, 12, "TO2026002", 1, "少儿游泳课");
        String text = Screen.text(activity);
        assertTrue(text, text.contains("等待商家处理退款") && text.contains("还剩2天") && text.contains("免费"));
        assertFalse(sent.of("coursesOrder/getCoursesRefundOrderDetailsDto").isEmpty());
        Screen.find(activity, "撤销退款").performClick();
        confirm("确定");
        // The withdraw answer arrives asynchronously, so the toast is awaited before it is read.
        TestBackend.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(sent.of("pay/undoRefundOrder").get(0).contains("\"orderNo\":\"TO2026002\""));
        assertEquals("商家已处理，无法撤销", ShadowToast.getTextOfLatestToast());
        // A refused withdraw only shows a toast and keeps the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void activityRefundDoneShowsSuccess() throws Exception {
        RefundDetailsActivity activity = open(RefundDetailsActivity.class, 31, "AO2026001", 2, "亲子露营活动");
        String text = Screen.text(activity);
        assertTrue(text, text.contains("退款成功") && text.contains("您申请的退款已到账"));
    }

    @Test
    public void refundAndAfterSaleListAsksOnlyRefundOrders() throws Exception {
        RefundServiceActivity activity = Robolectric.buildActivity(RefundServiceActivity.class).setup().get();
        // Waits for an order-number row because the list loads asynchronously.
        TestBackend.until(() -> Screen.text(activity).contains("订单号：AO2026001"));
        String request = sent.of("user/getOrderList").get(0);
        // isRefound 1 asks for refund orders only, starting from page 1.
        assertTrue(request, request.contains("\"isRefound\":1") && request.contains("\"pageIndex\":1"));
        assertTrue(Screen.text(activity).contains("少儿游泳课"));
    }
}
