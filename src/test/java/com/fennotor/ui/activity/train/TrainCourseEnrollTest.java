/*
 * Exercises the course enrol screen, opened through newInstance with a course bean parsed from a
 * small JSON (id 501, price 199, business 71) after a logged-in user is saved. The tests fill the
 * contact fields and pick a child through the member picker, whose answer is delivered back with
 * receiveResult. They then tap pay, which either shows a validation toast or places the order and
 * opens its detail. The red packet test returns a picked packet and then a drop result, and checks
 * that the price and the packet label follow each one.
 */
package com.fennotor.ui.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.packet.RedPacketListBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.bean.train.TrainCourseDetailBean;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.fennotor.ScreenKit.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enrolling in a course: the order page, its form rules, red packets and the placed order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TrainCourseEnrollTest {

    /**
     * Path of the place-order request; tests compare its log size to show whether an order went
     * out.
     */
    private static final String PLACE = "api/coursesOrder/downCoursesOrder";

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static Activity open() throws Exception {
        // The screen runs as this saved user, and the user's id 7 later appears as the order's
        // orderUid.
        SPUtils.put(RuntimeEnvironment.getApplication(), "UserInfo", "{\"id\":7,\"nickname\":\"小明\"}");
        TrainCourseDetailBean course = GsonUtil.fromJson("{\"id\":501,\"coursesPrice\":\"199\",\"businessCoursesDetailsBusinessDto\":{\"id\":71}}",
                TrainCourseDetailBean.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The source tag XZB and order id -1 match what the detail screen passes when there is no
        // earlier order.
        TrainCourseEnrollActivity.newInstance(from, course, null, "", "XZB", -1);
        Activity activity = Robolectric.buildActivity(TrainCourseEnrollActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The course title is not in the bean's JSON, so seeing it means a backend answer has been
        // drawn.
        TestBackend.until(() -> Screen.find(activity, "少儿创意美术课") != null);
        return activity;
    }

    /** Taps a view the way a person does, a moment after the last tap (the screen ignores double taps). */
    private static void tap(Activity activity, int id) {
        // Idling the main looper also runs anything posted during that time, such as toasts and
        // replies left from the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
    }

    private static void child(Activity activity) {
        tap(activity, R.id.btn_select_member);
        // The member button starts the family member list; the test answers that request itself
        // instead of running the list.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.fennotor.ui.activity.family.MemberListActivity.class.getName(), picker.getComponent().getClassName());
        MemberBean child = new MemberBean();
        child.setId(21);
        child.setType(2);
        child.setName("张小宝");
        // The picker's answer is a one-item list under intent_01, holding a member with id 21 and
        // type 2.
        Intent back = new Intent().putExtra("intent_01", new ArrayList<>(Arrays.asList(child)));
        // Delivers the answer with result code 4002 against the intent the screen started, so the
        // screen gets it as the result of its own request.
        shadowOf(activity).receiveResult(picker, 4002, back);
    }

    private static String price(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_price)).getText().toString();
    }

    @Test
    public void theFilledOrderIsPlacedAndOpensItsDetail() throws Exception {
        Activity activity = open();
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("少儿创意美术课", "¥199.0", "2张可用", "¥399", "限时5折")));
        List<String> sent = TestBackend.requests("api/coursesOrder/enterCoursesOrder");
        // The screen's first request sends the course id and leaves out orderId, because -1 was
        // passed.
        assertTrue(sent.get(sent.size() - 1), sent.get(sent.size() - 1).contains("\"coursesId\":501")
                && !sent.get(sent.size() - 1).contains("orderId"));

        ((EditText) activity.findViewById(R.id.ed_info_name)).setText("张丽");
        ((EditText) activity.findViewById(R.id.ed_info_tel)).setText("13912345678");
        child(activity);
        tap(activity, R.id.tv_pay);
        Intent next = next(activity);
        assertEquals(TrainCourseOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8101L, next.getLongExtra(TrainCourseOrderDetailActivity.COURSE_ORDER_ID, 0));
        sent = TestBackend.requests(PLACE);
        String order = sent.get(sent.size() - 1);
        // The order body combines the saved user id, the bean's course and business ids, the typed
        // contact, the price as the string 199.0, the source tag and the picked child's name.
        assertTrue(order, order.contains("\"orderUid\":7") && order.contains("\"courseId\":501") && order.contains("\"businessId\":71")
                && order.contains("\"contactName\":\"张丽\"") && order.contains("\"contactTel\":\"13912345678\"")
                && order.contains("\"oldMoney\":\"199.0\"") && order.contains("\"from\":\"XZB\"") && order.contains("张小宝"));
    }

    @Test
    public void theContactAndAChildAreCheckedBeforeAnOrderIsSent() throws Exception {
        Activity activity = open();
        // Counted before any tap so the end of the test can show that no order was placed.
        int before = TestBackend.requests(PLACE).size();
        EditText name = activity.findViewById(R.id.ed_info_name);
        EditText phone = activity.findViewById(R.id.ed_info_tel);
        // Each step fixes only the field the previous toast named, so the toasts reveal the order
        // of the checks: empty contact, name letters, phone number, then child.
        tap(activity, R.id.tv_pay);
        assertEquals("请填写联系人信息", ShadowToast.getTextOfLatestToast());
        // A digit in the name is refused even though the phone number is valid.
        name.setText("Lily1");
        phone.setText("13912345678");
        tap(activity, R.id.tv_pay);
        assertEquals("姓名只能包含中文或字母", ShadowToast.getTextOfLatestToast());
        name.setText("张丽");
        // A seven-digit phone number fails the phone check.
        phone.setText("1391234");
        tap(activity, R.id.tv_pay);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13912345678");
        tap(activity, R.id.tv_pay);
        assertEquals("请选择孩子", ShadowToast.getTextOfLatestToast());
        // Gives any late request 300 ms to arrive before the count is compared, proving that none
        // of the four taps placed an order.
        TestBackend.settle(300);
        assertEquals(before, TestBackend.requests(PLACE).size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRedPacketLowersThePriceUntilItIsDropped() throws Exception {
        Activity activity = open();
        RedPacketListBean packet = new RedPacketListBean();
        packet.setId(801);
        SelectPacketBean chosen = new SelectPacketBean();
        chosen.addRedPacketListBean(packet);
        // A packet worth 20 against the 199 course, so the price should read 199 - 20 = 179.0.
        chosen.setTotalPrices(20);
        tap(activity, R.id.rel_select_red_packet);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.fennotor.ui.activity.organization.SelectPacketListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("COURSE", picker.getStringExtra("typeEnum"));
        // The picker is given the order type COURSE and the course price 199 as its range price.
        assertEquals(199.0, picker.getDoubleExtra("rangePrice", 0), 0.001);
        // Result code 3002 carries the chosen packets under selectPacketData.
        shadowOf(activity).receiveResult(picker, 3002, new Intent().putExtra("selectPacketData", chosen));
        assertEquals("¥179.0", price(activity));
        assertEquals("-¥20.0", ((TextView) activity.findViewById(R.id.tv_select_red)).getText().toString());

        // Result code 3003 with an empty intent drops the packet: the price goes back to 199.0 and
        // the label back to the count of usable packets.
        shadowOf(activity).receiveResult(picker, 3003, new Intent());
        assertEquals("¥199.0", price(activity));
        assertEquals("2张可用", ((TextView) activity.findViewById(R.id.tv_select_red)).getText().toString());
    }
}
