/*
 * Covers the Koi screens under a tall screen, so each RecyclerView lays out all its rows. These
 * are the deal list and its type filter, an order's set-meal items with their codes, parcel
 * tracking and booking, personal ID cards, enrollment questions, one-yuan exchange and marketing
 * material. Each test opens its activity with hand-built extras, waits for its list through open()
 * or await(), then acts on views found by id, text or hint. Assertions read the JSON each screen
 * sent through TestBackend.requests and last(), and what it shows through texts(), toasts,
 * dialogs, the clipboard and started intents. Counts taken before an action let a test prove that
 * a refusal sent nothing, or that a step sent exactly one request.
 */
package com.fennotor.ui.activity.koi;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.bean.koi.KoiEnrollInfoBean;
import com.fennotor.bean.koi.KoiEnrollOrderBean;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.utils.other.GsonUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.bean.koi.OneYuanExchangeBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.flutter.embedding.android.FlutterActivity;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Koi deals: the deal list, the set-meal items of an order, the express progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class KoiDealsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Waits until the list has rows and ScreenKit.answered() also holds, so the rows read
     * afterwards are the loaded ones; the list is looked up once, before waiting, so listId must
     * already exist in the layout.
     */
    private static <A extends Activity> A open(Class<A> type, Intent intent, int listId) throws Exception {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        RecyclerView list = activity.findViewById(listId);
        TestBackend.until(() -> list != null && list.getChildCount() != 0 && ScreenKit.answered());
        return activity;
    }

    /**
     * Collects the texts of shown TextViews depth-first, so a hidden label is never counted and
     * contains checks see only what the user sees; EditTexts count too, being TextViews.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    @Test
    public void dealSearchShowsDealsOfTheTypeAndOpensTheDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiListTypeActivity.class)
                .putExtra("intent_01", 3).putExtra("intent_02", "游泳");
        KoiListTypeActivity activity = open(KoiListTypeActivity.class, intent, R.id.recyclerView);
        // The type from intent_01 and the search text from intent_02 both go into the first-page
        // request.
        String sent = last("index/queryGoodsList");
        assertTrue(sent, sent.contains("\"preferentialType\":3") && sent.contains("\"searchText\":\"游泳\"")
                && sent.contains("\"pageIndex\":1"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> first = texts(list.getChildAt(0));
        assertTrue(first.toString(), first.contains("锦鲤亲子游泳套餐") && first.contains("¥99 起") && first.contains("赚 ¥9.9"));
        List<String> second = texts(list.getChildAt(1));
        assertTrue(second.toString(), second.contains("乐高体验课") && second.contains("¥50"));
        // The deal opens a FlutterActivity whose cached_engine_id is the route "/goodsDetail".
        list.getChildAt(0).findViewById(R.id.lt_div).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlutterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/goodsDetail", next.getStringExtra("cached_engine_id"));
    }

    @Test
    public void emptySearchIsRefusedWithAHint() throws Exception {
        // intent_01 of -1 opens the list without a type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiListTypeActivity.class).putExtra("intent_01", -1);
        KoiListTypeActivity activity = open(KoiListTypeActivity.class, intent, R.id.recyclerView);
        int before = TestBackend.requests("index/queryGoodsList").size();
        EditText search = activity.findViewById(R.id.edit_search);
        search.setText("");
        // An empty IME search is refused with a hint toast and sends no new queryGoodsList.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.settle(300);
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.requests("index/queryGoodsList").size());
    }

    @Test
    public void theUnlimitedTypeDropsTheTypeFilter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiListTypeActivity.class).putExtra("intent_01", 3);
        KoiListTypeActivity activity = open(KoiListTypeActivity.class, intent, R.id.recyclerView);
        assertTrue(last("index/queryGoodsList").contains("\"preferentialType\":3"));
        // Opens the type popup, whose content is read from the view delegate's PopupWindow.
        tap(activity, R.id.rel_type);
        View types = activity.getViewDelegate().getPopupWindow().getContentView();
        RecyclerView main = types.findViewById(R.id.rv_type_main);
        ScreenKit.texts(main);
        assertEquals("不限", ((TextView) main.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        // Choosing the first main entry fills the sub list; picking that list's first entry runs
        // the query again.
        main.getChildAt(0).performClick();
        RecyclerView sub = types.findViewById(R.id.rv_type_sub);
        ScreenKit.texts(sub);
        int before = TestBackend.requests("index/queryGoodsList").size();
        sub.getChildAt(0).performClick();
        String sent = await("index/queryGoodsList", before);
        // The new request drops the type filter entirely rather than sending some value for it.
        assertTrue(sent, !sent.contains("preferentialType"));
    }

    @Test
    public void setMealItemsShowTheirCodesAndShippedParcelOpensTracking() throws Exception {
        // Order 31 loads its packages; in this data the rows are an activation code item, a
        // coupon, a shipped parcel and an appointment item that needs an ID card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiOrderSetMealListActivity.class).putExtra("intent_01", 31);
        KoiOrderSetMealListActivity activity = open(KoiOrderSetMealListActivity.class, intent, R.id.recycle_set_meal);
        assertTrue(last("activityFish/getActivityFishPackageDetailsByOrder").contains("\"orderId\":31"));
        RecyclerView list = activity.findViewById(R.id.recycle_set_meal);
        List<String> code = texts(list.getChildAt(0));
        assertTrue(code.toString(), code.contains("核销激活码 ACT-778") && code.contains("激活申请"));
        View parcel = list.getChildAt(2);
        assertTrue(texts(parcel).toString(), texts(parcel).contains("已发货"));
        // The parcel's state label opens express tracking for package list id 73.
        parcel.findViewById(R.id.tv_state).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyExpressProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(73, next.getIntExtra("intent_01", 0));
        // The validity line sits outside the list, so it is read from the whole window.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("有效期至2027-01-31"));
    }

    @Test
    public void longPressCopiesTheCouponCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiOrderSetMealListActivity.class).putExtra("intent_01", 31);
        KoiOrderSetMealListActivity activity = open(KoiOrderSetMealListActivity.class, intent, R.id.recycle_set_meal);
        ((RecyclerView) activity.findViewById(R.id.recycle_set_meal)).getChildAt(1).performLongClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CPN-5566", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void appointmentItemNeedingIdCardAsksToCallInsteadOfOpening() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiOrderSetMealListActivity.class).putExtra("intent_01", 31);
        KoiOrderSetMealListActivity activity = open(KoiOrderSetMealListActivity.class, intent, R.id.recycle_set_meal);
        RecyclerView list = activity.findViewById(R.id.recycle_set_meal);
        // Row 3 shows a dialog instead of opening a screen, while row 0 of the same list still
        // opens the code screen, so the check is made per item.
        list.getChildAt(3).findViewById(R.id.rel_more).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("套餐项目不可用"));
        list.getChildAt(0).findViewById(R.id.rel_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KoiOrderSetMealCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fullyBookedItemWithoutBookedSlotsStillOpens() throws Exception {
        // A pack with appointmentType 1, isAppointment 0 and an empty appointment list.
        KoiOrderSetMealDetailsBean.OrderPackListDtosBean pack = GsonUtil.fromJson("{\"packListId\":556,\"packName\":\"游泳课\","
                + "\"appointmentType\":1,\"isAppointment\":0,\"activityOrderPackListAppointmentDtos\":[]}",
                KoiOrderSetMealDetailsBean.OrderPackListDtosBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiOrderSetMealDoorServiceActivity.class).putExtra("intent_01", pack);
        Activity activity = Robolectric.buildActivity(KoiOrderSetMealDoorServiceActivity.class, intent).setup().get();
        // With no booked slots, the screen still builds and shows the fully-booked label.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("已全部预约"));
    }

    @Test
    public void expressProgressShowsCarrierStateAndCopiesNumber() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyExpressProgressActivity.class).putExtra("intent_01", 73);
        MyExpressProgressActivity activity = open(MyExpressProgressActivity.class, intent, R.id.recyclerView);
        // The package list id 73 from intent_01 is sent as enrolmentPackageListId.
        assertTrue(last("activityOrder/queryOrderExpressInfo").contains("\"enrolmentPackageListId\":73"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("顺丰速运") && shown.contains("：在途中") && shown.contains("2件")
                && shown.contains("快递单号：SF1234567890") && shown.contains("快件已到达上海转运中心"));
        // Tapping the number copies only the number, without the label shown in front of it on
        // screen.
        activity.findViewById(R.id.tv_express_no).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Returns the first EditText, depth-first, whose hint equals hint, or null when none does;
     * String.valueOf turns a missing hint into "null", so the comparison never throws.
     */
    private static EditText hinted(View view, String hint) {
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = hinted(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Returns the first TextView, depth-first, whose text equals text exactly, or null when none
     * does; tests use it to reach dialog buttons by their label.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Opens the ID card list with no extras and waits for its rows.
     */
    private MyPersonIdListActivity ids() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPersonIdListActivity.class);
        return open(MyPersonIdListActivity.class, intent, R.id.rv_id);
    }

    @Test
    public void idListShowsTheIdsAndReturnsThePickedOne() throws Exception {
        MyPersonIdListActivity activity = ids();
        RecyclerView list = activity.findViewById(R.id.rv_id);
        List<String> first = texts(list.getChildAt(0));
        // Row 0 is the default card; row 1 offers to become the default.
        assertTrue(first.toString(), first.contains("张三") && first.contains("已设为默认"));
        assertTrue(texts(list.getChildAt(1)).contains("设为默认"));
        // Tapping a row picks it: the screen finishes and returns that IdBean under intent_01.
        list.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MyPersonIdListActivity.MSG_SELECT_PERSON_ID_RESULT_CODE, shadowOf(activity).getResultCode());
        assertEquals("李四", ((KoiEnrollInfoBean.IdBean) shadowOf(activity).getResultIntent().getSerializableExtra("intent_01")).getUserName());
    }

    @Test
    public void addingAnIdChecksTheNumberBeforeSending() throws Exception {
        MyPersonIdListActivity activity = ids();
        int before = TestBackend.requests("user/addOrUpdateUserIDCard").size();
        activity.findViewById(R.id.tv_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        hinted(root, "请输入姓名").setText("王五");
        // This number differs from the one accepted below only in its last character; it is
        // refused locally, the dialog stays open and nothing is sent.
        hinted(root, "请输入身份证号").setText("110105194912310029");
        withText(root, "确定").performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        hinted(root, "请输入身份证号").setText("11010519491231002X");
        withText(root, "确定").performClick();
        // A new card goes out without userCardId, and exactly one request results.
        await("user/addOrUpdateUserIDCard", before);
        String sent = last("user/addOrUpdateUserIDCard");
        assertTrue(sent, sent.contains("\"idCard\":\"11010519491231002X\"") && sent.contains("\"userName\":\"王五\"")
                && !sent.contains("userCardId"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, TestBackend.requests("user/addOrUpdateUserIDCard").size());
    }

    @Test
    public void deletingAnIdAsksFirstThenSendsIt() throws Exception {
        MyPersonIdListActivity activity = ids();
        int before = TestBackend.requests("user/deleteUserIDCard").size();
        ((RecyclerView) activity.findViewById(R.id.rv_id)).getChildAt(1).findViewById(R.id.tv_del).performClick();
        TestBackend.settle(200);
        assertEquals(before, TestBackend.requests("user/deleteUserIDCard").size());
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        await("user/deleteUserIDCard", before);
        // Confirming sends row 1's userCardId 302.
        assertTrue(last("user/deleteUserIDCard").contains("\"userCardId\":302"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activationCodeScreenShowsShopsAndAsksToBookOnlyOnce() throws Exception {
        // isAppointment 1 with appointmentType 1 makes the screen ask the user to book; packCount
        // 4 is shown as the remaining count.
        KoiOrderSetMealDetailsBean.OrderPackListDtosBean pack = GsonUtil.fromJson("{\"packListId\":555,\"packName\":\"游泳课\","
                + "\"activationCode\":\"ACT-778\",\"packCount\":4,\"isAppointment\":1,\"appointmentType\":1}",
                KoiOrderSetMealDetailsBean.OrderPackListDtosBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiOrderSetMealCodeActivity.class).putExtra("intent_01", pack);
        // Counted before building, since the shop list is requested during setup.
        int before = TestBackend.requests("activityFish/getActivityFishPackageBusinessList").size();
        KoiOrderSetMealCodeActivity activity = Robolectric.buildActivity(KoiOrderSetMealCodeActivity.class, intent).setup().get();
        await("activityFish/getActivityFishPackageBusinessList", before);
        assertTrue(last("activityFish/getActivityFishPackageBusinessList").contains("\"packListId\":555"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("游泳课") && shown.contains("剩余4次") && shown.contains("ACT-778——长按复制")
                && shown.contains("人民广场店"));
        // The booking prompt appears by itself on setup.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("该项目需要提前预约才可使用"));
        withText(ask.getWindow().getDecorView(), "立即预约").performClick();
        assertEquals(KoiOrderSetMealPlanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After the recorded dialogs are cleared, a second screen for the same pack must not show
        // the prompt again, so the first prompt is remembered beyond that activity instance.
        ShadowDialog.reset();
        Robolectric.buildActivity(KoiOrderSetMealCodeActivity.class, intent).setup();
        for (Dialog shown2 : ShadowDialog.getShownDialogs())
            assertTrue(!texts(shown2.getWindow().getDecorView()).contains("该项目需要提前预约才可使用"));
    }

    @Test
    public void oneYuanExchangeOpensTheCourseOfTheRowWithTheOrder() throws Exception {
        ArrayList<OneYuanExchangeBean> courses = new ArrayList<>();
        // Only ids are set; every row shows the same fixed labels.
        courses.add(GsonUtil.fromJson("{\"id\":601}", OneYuanExchangeBean.class));
        courses.add(GsonUtil.fromJson("{\"id\":602}", OneYuanExchangeBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneYuanExchangeActivity.class)
                .putExtra("intent_01", courses).putExtra("intent_02", 88L);
        OneYuanExchangeActivity activity = Robolectric.buildActivity(OneYuanExchangeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_exchange);
        assertEquals(2, list.getChildCount());
        assertTrue(texts(list.getChildAt(1)).containsAll(java.util.Arrays.asList("一元兑换", "去兑换")));
        // The second row opens course 602 and passes the order id 88 from intent_02 on as
        // intent_03.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(602L, next.getLongExtra(TrainCourseDetailActivity.BUSINESS_COURSE_ID, 0));
        assertEquals(88L, next.getLongExtra("intent_03", 0));
    }

    /**
     * Idles the main looper for a second before clicking, so work posted earlier has run first.
     */
    private static void tap(Activity activity, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    // Opens the booking of pack 71 and waits for its stores.
    private static KoiOrderSetMealPlanActivity openPackPlan() throws Exception {
        // Only packAppointmentId and packName are set; the store and booking requests carry 71 as
        // enrolmentPackageListId.
        KoiOrderSetMealDetailsBean.OrderPackListDtosBean pack = GsonUtil.fromJson("{\"packAppointmentId\":71,\"packName\":\"游泳课\"}",
                KoiOrderSetMealDetailsBean.OrderPackListDtosBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiOrderSetMealPlanActivity.class).putExtra("intent_01", pack);
        // Counted before building, since the stores are requested during setup.
        int before = TestBackend.requests("activityOrder/queryActivityPackageItemAppointmentStore").size();
        KoiOrderSetMealPlanActivity activity = Robolectric.buildActivity(KoiOrderSetMealPlanActivity.class, intent).setup().get();
        await("activityOrder/queryActivityPackageItemAppointmentStore", before);
        return activity;
    }

    @Test
    public void bookingAPackNeedsStoreThenSessionAndSendsThem() throws Exception {
        KoiOrderSetMealPlanActivity activity = openPackPlan();
        assertTrue(last("activityOrder/queryActivityPackageItemAppointmentStore").contains("\"enrolmentPackageListId\":71"));

        // Before a store is chosen, the session row and submit refuse with different toasts.
        tap(activity, R.id.rel_plan);
        assertEquals("请先选择门店", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.btn_submit);
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        // The store at position 1 has businessId 12 in this data, which both the session query and
        // the booking carry.
        pickStore(activity, 1);
        assertEquals("徐家汇店", ((TextView) activity.findViewById(R.id.tv_business_title)).getText().toString());
        tap(activity, R.id.btn_submit);
        assertEquals("请选择场次", ShadowToast.getTextOfLatestToast());

        int before = TestBackend.requests("activityOrder/queryActivityPackageItemAppointmentSession").size();
        tap(activity, R.id.rel_plan);
        await("activityOrder/queryActivityPackageItemAppointmentSession", before);
        assertTrue(last("activityOrder/queryActivityPackageItemAppointmentSession").contains("\"businessId\":12"));
        // Sessions are chosen in SelectActivitySceneActivity, which is started for result with the
        // session list under intent_01; handing back its first entry fills the plan title.
        Intent scene = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.fennotor.ui.activity.activity.SelectActivitySceneActivity.class.getName(), scene.getComponent().getClassName());
        Object season = ((List<?>) scene.getSerializableExtra("intent_01")).get(0);
        shadowOf(activity).receiveResult(scene, Activity.RESULT_OK, new Intent().putExtra("intent_01", (java.io.Serializable) season));
        assertEquals("2027-01-09 10:00 11:00", ((TextView) activity.findViewById(R.id.tv_plan_title)).getText().toString());

        before = TestBackend.requests("activityOrder/activityPackageItemAppointmentSession").size();
        // With a store and session set, submit books with pack 71, store 12 and session 21, then
        // finishes.
        tap(activity, R.id.btn_submit);
        await("activityOrder/activityPackageItemAppointmentSession", before);
        String sent = last("activityOrder/activityPackageItemAppointmentSession");
        assertTrue(sent, sent.contains("\"enrolmentPackageListId\":71") && sent.contains("\"businessId\":12") && sent.contains("\"sessionId\":21"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void questionAnswersOutliveARebindOfTheirRows() throws Exception {
        // Two questions: customType 3 is answered with text, customType 1 by choosing one of two
        // options.
        KoiEnrollInfoBean info = GsonUtil.fromJson("{\"customList\":[{\"customId\":1,\"customType\":3,\"checkType\":1,\"customTitle\":\"孩子年龄\"},"
                + "{\"customId\":2,\"customType\":1,\"checkType\":1,\"customTitle\":\"上课时间\","
                + "\"customQuestionsList\":[{\"customQuestions\":\"周六\"},{\"customQuestions\":\"周日\"}]}]}", KoiEnrollInfoBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiEnrollQuestionActivity.class).putExtra("intent_01", info);
        KoiEnrollQuestionActivity activity = open(KoiEnrollQuestionActivity.class, intent, R.id.recycle_exam);
        RecyclerView list = activity.findViewById(R.id.recycle_exam);
        ((EditText) list.getChildAt(0).findViewById(R.id.edit_exam)).setText("五岁");
        ((RecyclerView) list.getChildAt(1).findViewById(R.id.recycle_exam_item)).getChildAt(1).performClick();
        // Rebinding every row after answering must not lose the answers that the result carries
        // under intent_01.
        list.getAdapter().notifyDataSetChanged();
        ScreenKit.texts(list);
        activity.findViewById(R.id.tv_save).performClick();
        KoiEnrollOrderBean answers = (KoiEnrollOrderBean) shadowOf(activity).getResultIntent().getSerializableExtra("intent_01");
        // Each answer comes back as a one-item list: the typed text and the chosen option.
        assertEquals(Arrays.asList("五岁"), answers.customList.get(0).getCustomAnswerList());
        assertEquals(Arrays.asList("周日"), answers.customList.get(1).getCustomAnswerList());
    }

    @Test
    public void anotherStoreAfterASessionNeedsASessionOfItsOwn() throws Exception {
        KoiOrderSetMealPlanActivity activity = openPackPlan();
        // Picks store 1 and a session for it first.
        pickStore(activity, 1);
        int before = TestBackend.requests("activityOrder/queryActivityPackageItemAppointmentSession").size();
        tap(activity, R.id.rel_plan);
        await("activityOrder/queryActivityPackageItemAppointmentSession", before);
        Intent scene = shadowOf(activity).getNextStartedActivityForResult().intent;
        Object season = ((List<?>) scene.getSerializableExtra("intent_01")).get(0);
        shadowOf(activity).receiveResult(scene, Activity.RESULT_OK, new Intent().putExtra("intent_01", (java.io.Serializable) season));

        // Switching to store 0 drops the chosen session, so submit is refused and no booking
        // request is sent.
        pickStore(activity, 0);
        assertEquals("人民广场店", ((TextView) activity.findViewById(R.id.tv_business_title)).getText().toString());
        before = TestBackend.requests("activityOrder/activityPackageItemAppointmentSession").size();
        tap(activity, R.id.btn_submit);
        assertEquals("请选择场次", ShadowToast.getTextOfLatestToast());
        TestBackend.settle(300);
        assertEquals(before, TestBackend.requests("activityOrder/activityPackageItemAppointmentSession").size());
    }

    /**
     * Opens the store dialog and waits until its list holds the wanted position before clicking
     * it.
     */
    private static void pickStore(Activity activity, int position) throws Exception {
        tap(activity, R.id.rel_business);
        TestBackend.until(() -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycle_map_business)).getChildCount() > position);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycle_map_business)).getChildAt(position).performClick();
    }

    @Test
    public void materialTextsAreSavedButNotWhenEmpty() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiSourceMaterialActivity.class)
                .putExtra("intent_01", 501L).putExtra("intent_02", "锦鲤亲子游泳套餐");
        // Waits on rv_txt, the text list loaded for activityId 501.
        KoiSourceMaterialActivity activity = open(KoiSourceMaterialActivity.class, intent, R.id.rv_txt);
        assertTrue(last("homePack/getXzbActivityMaterialList").contains("\"activityId\":501"));
        RecyclerView texts = activity.findViewById(R.id.rv_txt);
        assertEquals(3, texts.getChildCount());
        assertEquals("周末带娃好去处", ((EditText) texts.getChildAt(0).findViewById(R.id.edt_txt)).getText().toString());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("添加到发现好物"));
        int before = TestBackend.requests("homePack/addOrUpdateMaterial").size();
        // Row 1's text is empty, so its copy button refuses with a toast and nothing is saved.
        texts.getChildAt(1).findViewById(R.id.tv_txt_copy).performClick();
        TestBackend.settle(300);
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.requests("homePack/addOrUpdateMaterial").size());
        ((EditText) texts.getChildAt(0).findViewById(R.id.edt_txt)).setText("寒假游泳班开课啦");
        // After row 0 is edited, its copy button saves it, sending the row id 901, type TEXT and
        // activity 501.
        texts.getChildAt(0).findViewById(R.id.tv_txt_copy).performClick();
        await("homePack/addOrUpdateMaterial", before);
        String sent = last("homePack/addOrUpdateMaterial");
        assertTrue(sent, sent.contains("\"listContext\":\"寒假游泳班开课啦\"") && sent.contains("\"activityMaterialListId\":901")
                && sent.contains("\"listType\":\"TEXT\"") && sent.contains("\"activityId\":501"));
        assertEquals("文案已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingAPictureThatCannotBeFetchedSaysItFailed() throws Exception {
        // Storage permissions are granted up front, so the download runs without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiSourceMaterialActivity.class)
                .putExtra("intent_01", 501L).putExtra("intent_02", "锦鲤亲子游泳套餐");
        KoiSourceMaterialActivity activity = open(KoiSourceMaterialActivity.class, intent, R.id.rv_pics);
        // Points the first picture at an address that cannot serve it, so the download fails.
        activity.getViewDelegate().getPicAdapter().getData().get(0).setListContext("https://127.0.0.1:1/pool.png");
        activity.findViewById(R.id.tv_down_all).performClick();
        // Waits for the failure toast, then settles to prove that no success toast follows.
        TestBackend.until(() -> ShadowToast.showedToast("保存失败"));
        TestBackend.settle(300);
        assertTrue(ShadowToast.showedToast("保存失败") && !ShadowToast.showedToast("保存成功，请去相册中查看"));
    }

    @Test
    public void aPictureForAnEmptySlotIsUploadedAndAddedOnce() throws Exception {
        // Lets the upload PUT be counted through TestBackend.requests like the other calls below.
        ScreenKit.ossUploadsReachTheBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KoiSourceMaterialActivity.class)
                .putExtra("intent_01", 501L).putExtra("intent_02", "锦鲤亲子游泳套餐");
        KoiSourceMaterialActivity activity = open(KoiSourceMaterialActivity.class, intent, R.id.rv_pics);
        ((RecyclerView) activity.findViewById(R.id.rv_pics)).getChildAt(0).findViewById(R.id.lay_item).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(579, picker.requestCode);
        // Both files are really written so both paths exist; the compressed one is shorter.
        File original = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pool.png");
        File compressed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pool-small.png");
        Files.write(original.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        Files.write(compressed.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1});
        LocalMedia media = new LocalMedia();
        media.setPath(original.getPath());
        // The compressed file is the one used: the saved name ends in _pool-small.png.
        media.setCompressPath(compressed.getPath());
        media.setPictureType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);

        int uploads = TestBackend.requests("PUT fennotor-course.oss-cn-shanghai.aliyuncs.com/material/image/").size();
        int before = TestBackend.requests("homePack/addOrUpdateMaterial").size();
        // Hands back the picked media under extra_result_media as the picker's result.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        String sent = await("homePack/addOrUpdateMaterial", before);
        // The material is sent as a new entry: IMAGE with no activityMaterialListId.
        assertTrue(sent, sent.contains("\"listType\":\"IMAGE\"") && sent.contains("_pool-small.png") && !sent.contains("activityMaterialListId"));
        // Settles a full second so that a duplicate add or upload would be counted.
        TestBackend.settle(1000);
        assertEquals(before + 1, TestBackend.requests("homePack/addOrUpdateMaterial").size());
        assertEquals(uploads + 1, TestBackend.requests("PUT fennotor-course.oss-cn-shanghai.aliyuncs.com/material/image/").size());
    }
}
