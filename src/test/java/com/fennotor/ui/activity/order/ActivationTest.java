package com.fennotor.ui.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.TestBackend;
import com.fennotor.bean.order.VerficationListBean;
import com.fennotor.utils.other.SPUtils;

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

import java.util.List;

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

    private static <A extends Activity> A open(Class<A> type, Intent intent, String shows) throws Exception {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.until(() -> Screen.find(activity, shows) != null);
        return activity;
    }

    private static View row(Activity activity, String text) {
        View row = Screen.find(activity, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private static View dialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return Screen.find(dialog.getWindow().getDecorView(), text);
    }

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

    private static List<String> waitFor(String path, int count) throws Exception {
        TestBackend.until(() -> sent.of(path).size() >= count);
        return sent.of(path);
    }

    @Test
    public void activationRequestIsConfirmedThenSentAndTheListReloads() throws Exception {
        ActivateOrderActivity activity = open(ActivateOrderActivity.class, new Intent().putExtra("intent_01", 88L), "亲子会员卡");
        assertTrue(sent.of("activation/getActivationDtoList").get(0).contains("\"businessId\":88"));
        int lists = sent.of("activation/getActivationDtoList").size();
        int updates = sent.of("activation/updateActivationState").size();
        row(activity, "亲子会员卡").findViewById(R.id.tv_apply).performClick();
        dialogButton("确认").performClick();
        String request = waitFor("activation/updateActivationState", updates + 1).get(updates);
        assertTrue(request, request.contains("\"orderId\":41") && request.contains("\"projectId\":7") && request.contains("\"activationState\":3"));
        assertTrue(waitFor("activation/getActivationDtoList", lists + 1).size() > lists);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void merchantRefusalNeedsAReasonThenOpensTheOrderDetails() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "UserInfo", "{\"id\":7,\"nickname\":\"店长\",\"businessId\":88}");
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "t-7");
        VerficationOrderActivity activity = open(VerficationOrderActivity.class, new Intent(), "VO2026051");
        assertTrue(sent.of("activationOrder/getActivationOrderList").get(0).contains("\"businessId\":88"));
        assertTrue(Screen.text(activity).contains("用户已提交激活申请，请及时处理"));
        row(activity, "VO2026051").findViewById(R.id.tv_left).performClick();
        dialogButton("确认").performClick();
        int updates = sent.of("activation/updateActivationState").size();
        dialogButton("确定").performClick();
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("未到店");
        dialogButton("确定").performClick();
        String request = waitFor("activation/updateActivationState", updates + 1).get(updates);
        assertTrue(request, request.contains("\"orderId\":51") && request.contains("\"activationState\":4") && request.contains("\"orderReason\":\"未到店\""));
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            TestBackend.settle(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(VerficationOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(51L, ((VerficationListBean) next.getSerializableExtra("intent_01")).getOrderId());
    }

    @Test
    public void buyerSendsTheActivationRequestFromTheOrderDetails() throws Exception {
        VerficationListBean order = new VerficationListBean();
        order.setOrderId(41);
        order.setBusinessId(88);
        order.setProjectId(7);
        order.fromPageType = 2;
        VerficationOrderDetailsActivity activity = open(VerficationOrderDetailsActivity.class, new Intent().putExtra("intent_01", order), "点击向商户发送激活申请");
        String asked = sent.of("activationOrder/getActivationDetails").get(0);
        assertTrue(asked, asked.contains("\"orderId\":41") && asked.contains("\"objectId\":7") && asked.contains("\"businessId\":88"));
        assertTrue(Screen.text(activity).contains("亲子会员卡") && Screen.text(activity).contains("小鱼游泳馆"));
        int details = sent.of("activationOrder/getActivationDetails").size();
        int updates = sent.of("activation/updateActivationState").size();
        activity.findViewById(R.id.tv_activate_apply_not).performClick();
        dialogButton("确认").performClick();
        String request = waitFor("activation/updateActivationState", updates + 1).get(updates);
        assertTrue(request, request.contains("\"orderId\":41") && request.contains("\"activationState\":2"));
        assertTrue(waitFor("activationOrder/getActivationDetails", details + 1).size() > details);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
