/*
 * Drives the activation flow from both sides against a shared test backend. The buyer's activation
 * centre and order details send update requests with states 3 and 2. The merchant's verification
 * list sends state 4 with a refusal reason, then opens the order details. Each test opens a screen
 * with `open`, waits for backend text, clicks through dialogs found with `dialogButton`, and then
 * reads the captured request bodies. Counts taken before a click are handed to `await`, so the
 * request it returns is one that the click caused.
 */
package com.fennotor.ui.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.bean.order.VerficationListBean;
import com.fennotor.bean.order.VerficationOrderDetailsBean;
import com.fennotor.utils.other.SPUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Activation centre (the buyer asks to activate) and verification list (the merchant refuses/accepts). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class ActivationTest {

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
     * Builds and sets up the activity with the given intent, then blocks until a view with text
     * `shows` exists. Callers therefore only get the screen after the backend reply has been bound
     * to it.
     */
    private static <A extends Activity> A open(Class<A> type, Intent intent, String shows) throws Exception {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.until(() -> Screen.find(activity, shows) != null);
        return activity;
    }

    /**
     * Climbs from the matched text to the view whose parent is the RecyclerView, which is the item
     * view. Row ids such as R.id.tv_apply are then looked up inside that item. It fails with an
     * exception if the text is absent or has no RecyclerView ancestor.
     */
    private static View row(Activity activity, String text) {
        View row = Screen.find(activity, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /**
     * Searches only the most recently shown dialog, so the click that opens the dialog must come
     * before this call.
     */
    private static View dialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return Screen.find(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search in child order that returns the view itself when it matches. It returns
     * the first match, or null if none exists.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void activationRequestIsConfirmedThenSentAndTheListReloads() throws Exception {
        // The business id goes in as a long, and the first list request must echo it as 88.
        ActivateOrderActivity activity = open(ActivateOrderActivity.class, new Intent().putExtra("intent_01", 88L), "亲子会员卡");
        assertTrue(sent.of("activation/getActivationDtoList").get(0).contains("\"businessId\":88"));
        // Baselines are taken before the click, so the awaits below return requests sent after it.
        int lists = count("activation/getActivationDtoList");
        int updates = count("activation/updateActivationState");
        row(activity, "亲子会员卡").findViewById(R.id.tv_apply).performClick();
        dialogButton("确认").performClick();
        String request = await("activation/updateActivationState", updates);
        assertTrue(request, request.contains("\"orderId\":41") && request.contains("\"projectId\":7") && request.contains("\"activationState\":3"));
        await("activation/getActivationDtoList", lists);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void merchantRefusalNeedsAReasonThenOpensTheOrderDetails() throws Exception {
        // A stored user with businessId 88 and a token must exist before the merchant list opens,
        // because the list request carries that business id.
        SPUtils.put(RuntimeEnvironment.getApplication(), "UserInfo", "{\"id\":7,\"nickname\":\"店长\",\"businessId\":88}");
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "t-7");
        VerficationOrderActivity activity = open(VerficationOrderActivity.class, new Intent(), "VO2026051");
        assertTrue(sent.of("activationOrder/getActivationOrderList").get(0).contains("\"businessId\":88"));
        assertTrue(Screen.text(activity).contains("用户已提交激活申请，请及时处理"));
        row(activity, "VO2026051").findViewById(R.id.tv_left).performClick();
        dialogButton("确认").performClick();
        // The update count is taken before the empty-reason submit. If that submit had sent a
        // request, await would return it, and the check for orderReason below would fail.
        int updates = count("activation/updateActivationState");
        dialogButton("确定").performClick();
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        // The refusal reason goes into the first EditText found in the latest dialog.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("未到店");
        dialogButton("确定").performClick();
        String request = await("activation/updateActivationState", updates);
        assertTrue(request, request.contains("\"orderId\":51") && request.contains("\"activationState\":4") && request.contains("\"orderReason\":\"未到店\""));
        Intent next = next(activity);
        assertEquals(VerficationOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen receives the clicked row's bean as a serializable intent_01, with
        // order id 51.
        assertEquals(51L, ((VerficationListBean) next.getSerializableExtra("intent_01")).getOrderId());
    }

    @Test
    public void managerStatusesOpenBeforeTheirCountsHaveCome() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "UserInfo", "{\"id\":7,\"nickname\":\"店长\",\"businessId\":88}");
        // The status bar is clicked as soon as the list shows, without waiting for any counts. The
        // popup must open and list both statuses anyway.
        VerficationOrderActivity activity = open(VerficationOrderActivity.class, new Intent(), "VO2026051");
        activity.findViewById(R.id.rel_manger_status).performClick();
        PopupWindow statuses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(statuses.isShowing());
        assertTrue(ScreenKit.texts(statuses.getContentView()).containsAll(Arrays.asList("待审核", "已审核")));
    }

    /**
     * Builds the bean passed as intent_01. fromPageType 1 and 2 lead to the two detail screens
     * asserted below: the not-yet-applied view and the send-request view.
     */
    private static VerficationListBean order(int fromPageType) {
        VerficationListBean order = new VerficationListBean();
        order.setOrderId(41);
        order.setBusinessId(88);
        order.setProjectId(7);
        order.fromPageType = fromPageType;
        return order;
    }

    @Test
    public void anOrderReloadedAsRefusedNoLongerOpensTheActivation() throws Exception {
        VerficationListBean order = order(1);
        VerficationOrderDetailsActivity activity = open(VerficationOrderDetailsActivity.class, new Intent().putExtra("intent_01", order), "用户暂未提交激活申请");
        // Calling setData directly with totalActivationStatus 4 stands for a reload that reports a
        // refusal. Clicking tv_right afterwards must leave the latest dialog unchanged, meaning no
        // new dialog opens.
        activity.getViewDelegate().setData(new Gson().fromJson("{\"orderId\":41,\"projectName\":\"亲子会员卡\",\"totalActivationStatus\":4}", VerficationOrderDetailsBean.class), 1);
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void buyerSendsTheActivationRequestFromTheOrderDetails() throws Exception {
        VerficationListBean order = order(2);
        VerficationOrderDetailsActivity activity = open(VerficationOrderDetailsActivity.class, new Intent().putExtra("intent_01", order), "点击向商户发送激活申请");
        String asked = sent.of("activationOrder/getActivationDetails").get(0);
        // The bean's projectId 7 is sent as objectId in the details request.
        assertTrue(asked, asked.contains("\"orderId\":41") && asked.contains("\"objectId\":7") && asked.contains("\"businessId\":88"));
        assertTrue(Screen.text(activity).contains("亲子会员卡") && Screen.text(activity).contains("小鱼游泳馆"));
        int details = count("activationOrder/getActivationDetails");
        int updates = count("activation/updateActivationState");
        activity.findViewById(R.id.tv_activate_apply_not).performClick();
        dialogButton("确认").performClick();
        String request = await("activation/updateActivationState", updates);
        assertTrue(request, request.contains("\"orderId\":41") && request.contains("\"activationState\":2"));
        // After the state 2 update, the details are asked for again before the success toast is
        // checked.
        await("activationOrder/getActivationDetails", details);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
