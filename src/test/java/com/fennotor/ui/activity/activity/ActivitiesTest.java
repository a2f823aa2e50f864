/*
 * Exercises the activity screens through Robolectric against the local backend: the searched list
 * and its fee filter, the detail page with its login gate, the enrol screen's order and refusals,
 * and the comment list's unlike. Each test records the request count for an endpoint, drives the
 * screen, then awaits one more request and checks its JSON body or what is shown. The enrol
 * helpers log in first, and chooseTicketAndSeason must run before an order can pass the ticket and
 * season checks. The tall screen qualifier lets lists lay out many rows.
 */
package com.fennotor.ui.activity.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.bean.activity.ActivityListDetailBean;
import com.fennotor.bean.activity.ActivityEnrollSeasonBean;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.utils.other.GsonUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.last;
import static com.fennotor.ScreenKit.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Activities: the list, the detail, and enrolling (its rules and the order it sends). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ActivitiesTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Collects the texts of shown TextViews in depth-first order; unlike ScreenKit.texts it does
     * not lay out lists first.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /**
     * Matches any TextView with the exact text, shown or not, returning the first found
     * depth-first, or null.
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

    private static void click(Activity activity, int id) {
        // Runs main-looper work due within the next second, so posted and delayed tasks from
        // earlier steps have run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    @Test
    public void listShowsSearchedActivitiesAndOpensOne() throws Exception {
        int before = TestBackend.requests("activity/getAppIndex").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityListActivity.class).putExtra("intent_01", "亲子");
        ActivityListActivity activity = Robolectric.buildActivity(ActivityListActivity.class, intent).setup().get();
        await("activity/getAppIndex", before);
        String sent = last("activity/getAppIndex");
        // A search term from "intent_01" is sent as searchText, with the fee and time filters at
        // -1 and page 1.
        assertTrue(sent, sent.contains("\"searchText\":\"亲子\"") && sent.contains("\"isFree\":-1")
                && sent.contains("\"byTime\":-1") && sent.contains("\"pageIndex\":1"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> first = texts(list.getChildAt(0));
        assertTrue(first.toString(), first.contains("森林亲子徒步") && first.contains("¥30.0")
                && first.contains("2027-01-02 - 2027-01-03") && first.contains("     3-8岁 "));
        assertTrue(texts(list.getChildAt(1)).contains("免费"));
        // Tapping the second row must open the detail page for activity 62.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(62L, next.getLongExtra("intent_01", 0));
    }

    @Test
    public void detailShowsTheActivityAndEnrolNeedsLogin() throws Exception {
        int before = TestBackend.requests("activity/getDetail").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class).putExtra("intent_01", 61L);
        ActivityDetailActivity activity = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        await("activity/getDetail", before);
        assertTrue(last("activity/getDetail").contains("\"activityId\":61"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("森林亲子徒步") && shown.contains("已报名人数3人/总报名人数20人")
                && shown.contains("7天无理由退款") && shown.contains("立即报名") && shown.contains("绿野营地") && shown.contains("    3-8岁    "));
        click(activity, R.id.ll_enroll);
        // Without login the enrol tap opens the login screen, recognised by its "/login"
        // cached_engine_id extra.
        assertEquals("/login", shadowOf(activity).getNextStartedActivity().getStringExtra("cached_engine_id"));
        // Logging in writes the user and token the app reads, so the second tap opens the enrol
        // screen.
        login(7, "小明");
        click(activity, R.id.ll_enroll);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityEnrollActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(61L, ((ActivityListDetailBean) next.getSerializableExtra("intent_01")).getActivityId());
    }

    @Test
    public void moreBarShowsTheIntroductionOnce() throws Exception {
        int before = TestBackend.requests("activity/getDetail").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class).putExtra("intent_01", 61L);
        ActivityDetailActivity activity = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        await("activity/getDetail", before);
        // Replaces the loaded detail with one that has a single text block, so expanding must add
        // exactly one child.
        activity.getViewDelegate().setActivityDetails(GsonUtil.fromJson("{\"activityId\":61,\"activityMoneyListDtoList\":[],"
                + "\"ageListArray\":{},\"discussDtoList\":[],\"businessDto\":{\"name\":\"绿野营地\"},\"introduction\":\"[{\\\"type\\\":\\\"text\\\",\\\"text\\\":\\\"带上水壶\\\"}]\"}",
                ActivityListDetailBean.class));
        click(activity, R.id.rl_bottom_more);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.lt_listView)).getChildCount());
    }

    private ActivityEnrollActivity enrol() throws Exception {
        login(7, "小明");
        ActivityListDetailBean bean = GsonUtil.fromJson("{\"activityId\":61,\"activityName\":\"森林亲子徒步\",\"address\":\"上海植物园\"}",
                ActivityListDetailBean.class);
        int before = TestBackend.requests("activityOrder/enterActivityOrder").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityEnrollActivity.class).putExtra("intent_01", bean);
        ActivityEnrollActivity activity = Robolectric.buildActivity(ActivityEnrollActivity.class, intent).setup().get();
        // The enrol screen asks for its order data on start; waiting for that request makes the
        // screen ready to use.
        await("activityOrder/enterActivityOrder", before);
        return activity;
    }

    @Test
    public void enrolScreenOpenedThroughItsFactoryGetsTheActivity() throws Exception {
        login(7, "小明");
        ActivityListDetailBean bean = GsonUtil.fromJson("{\"activityId\":61,\"activityName\":\"森林亲子徒步\"}", ActivityListDetailBean.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The factory starts the enrol screen from the host; its intent is then taken and used to
        // build the screen.
        ActivityEnrollActivity.newInstance(host, bean);
        int before = TestBackend.requests("activityOrder/enterActivityOrder").size();
        Robolectric.buildActivity(ActivityEnrollActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        await("activityOrder/enterActivityOrder", before);
        assertTrue(last("activityOrder/enterActivityOrder").contains("\"activityId\":61"));
    }

    /** Picks the ticket in the picker, then the season on the screen that the app opens for it. */
    private void chooseTicketAndSeason(ActivityEnrollActivity activity) throws Exception {
        click(activity, R.id.rel_select_money);
        // Confirms the ticket picker's default choice with its "确定" button.
        withText(activity.getWindow().getDecorView(), "确定").performClick();
        click(activity, R.id.rel_select_season);
        Intent season = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A started-for-result intent is also in the plain started list; taking it there keeps
        // later null checks from seeing it.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectActivitySceneActivity.class.getName(), season.getComponent().getClassName());
        ActivityEnrollSeasonBean picked = ((ArrayList<ActivityEnrollSeasonBean>) season.getSerializableExtra("intent_01")).get(0);
        // The first season offered must have id 9.
        assertEquals(9L, picked.getId());
        int before = TestBackend.requests("activityOrder/enterActivityOrder").size();
        // Returning the season makes the screen ask for the order data again, so the helper waits
        // for that request.
        shadowOf(activity).receiveResult(season, Activity.RESULT_OK, new Intent().putExtra("intent_01", picked));
        await("activityOrder/enterActivityOrder", before);
    }

    @Test
    public void enrolmentSendsTheOrderWithTicketSeasonContactAndMembers() throws Exception {
        ActivityEnrollActivity activity = enrol();
        assertTrue(last("activityOrder/enterActivityOrder").contains("\"activityId\":61"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("森林亲子徒步") && shown.contains("¥0.00"));
        assertEquals("李雷", ((EditText) activity.findViewById(R.id.ed_info_name)).getText().toString());
        chooseTicketAndSeason(activity);
        // After a ticket and season are chosen, the price shown changes from ¥0.00 to ¥30.0.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("¥30.0"));
        ArrayList<MemberBean> members = new ArrayList<>();
        members.add(GsonUtil.fromJson("{\"type\":0,\"name\":\"李雷\",\"id\":1}", MemberBean.class));
        members.add(GsonUtil.fromJson("{\"type\":2,\"name\":\"李小雷\",\"id\":2}", MemberBean.class));
        click(activity, R.id.btn_select_member);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The member picker answers with result code 4002 and a list holding one adult and one
        // child member.
        shadowOf(activity).receiveResult(pick, 4002, new Intent().putExtra("intent_01", members));
        click(activity, R.id.tv_pay);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认报名？"));
        int before = TestBackend.requests("activityOrder/downActivityOrder").size();
        withText(confirm.getWindow().getDecorView(), "确定").performClick();
        await("activityOrder/downActivityOrder", before);
        String sent = last("activityOrder/downActivityOrder");
        // The order must carry ticket 4, season 9, the prefilled contact, the logged-in user 7 and
        // the picked child.
        assertTrue(sent, sent.contains("\"activityMoneyId\":4") && sent.contains("\"seasonId\":9")
                && sent.contains("\"contactName\":\"李雷\"") && sent.contains("\"contactTel\":\"13800000002\"")
                && sent.contains("\"orderUid\":7") && sent.contains("李小雷"));
    }

    @Test
    public void enrolmentRulesRefuseIncompleteOrders() throws Exception {
        ActivityEnrollActivity activity = enrol();
        int orders = TestBackend.requests("activityOrder/downActivityOrder").size();
        // Asking for a season before a ticket gives the ticket toast and opens nothing.
        click(activity, R.id.rel_select_season);
        assertEquals("请选择票种", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.tv_pay);
        assertEquals("请选择票种", ShadowToast.getTextOfLatestToast());
        chooseTicketAndSeason(activity);
        ((EditText) activity.findViewById(R.id.ed_info_name)).setText("Tom");
        click(activity, R.id.tv_pay);
        assertEquals("姓名只能包含中文或字母", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_info_name)).setText("李雷");
        ((EditText) activity.findViewById(R.id.ed_info_tel)).setText("12345");
        click(activity, R.id.tv_pay);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_info_tel)).setText("13800000002");
        click(activity, R.id.tv_pay);
        // With valid contact details and no members picked, the adult-and-child rule refuses the
        // order.
        assertEquals("需要1个成人1个孩子", ShadowToast.getTextOfLatestToast());
        // Gives any stray request time to arrive before checking that no order was sent.
        TestBackend.settle(300);
        assertEquals(orders, TestBackend.requests("activityOrder/downActivityOrder").size());
    }

    @Test
    public void repliesListTheCommentsAndUnlikingCountsDown() throws Exception {
        int before = TestBackend.requests("activity/allDiscuss").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAllReplyActivity.class).putExtra("intent_01", 61L);
        ActivityAllReplyActivity activity = Robolectric.buildActivity(ActivityAllReplyActivity.class, intent).setup().get();
        await("activity/allDiscuss", before);
        String sent = last("activity/allDiscuss");
        assertTrue(sent, sent.contains("\"activityId\":61") && sent.contains("\"pageIndex\":1"));
        View row = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0);
        // The first comment row shows its author, text and a like count of 7.
        assertTrue(texts(row).toString(), texts(row).contains("徒步爸爸") && texts(row).contains("孩子玩得很开心") && texts(row).contains("7"));
        before = TestBackend.requests("activity/addActivityScoreLike").size();
        // The comment starts liked, so the tap unlikes it: the toast confirms and the count drops
        // from 7 to 6.
        row.findViewById(R.id.lt_like).performClick();
        await("activity/addActivityScoreLike", before);
        assertTrue(last("activity/addActivityScoreLike").contains("\"scoreId\":701"));
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("6", ((TextView) row.findViewById(R.id.like_number)).getText().toString());
    }

    /**
     * Finds the first NumberPicker depth-first, the fee wheel of the filter.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void feeFilterReloadsTheListWithTheChosenFee() throws Exception {
        int before = TestBackend.requests("activity/getAppIndex").size();
        ActivityListActivity activity = Robolectric.buildActivity(ActivityListActivity.class).setup().get();
        await("activity/getAppIndex", before);
        // Opened without a search term, the list request carries no searchText at all.
        assertTrue(!last("activity/getAppIndex").contains("searchText"));
        activity.findViewById(R.id.lay_filter2).performClick();
        View root = activity.getWindow().getDecorView();
        // Wheel value 2 is sent as isFree 1 and labelled "收费", while the time filter stays -1 and
        // paging restarts at 1.
        wheel(root).setValue(2);
        before = TestBackend.requests("activity/getAppIndex").size();
        withText(root, "确定").performClick();
        await("activity/getAppIndex", before);
        String sent = last("activity/getAppIndex");
        assertTrue(sent, sent.contains("\"isFree\":1") && sent.contains("\"byTime\":-1") && sent.contains("\"pageIndex\":1"));
        assertEquals("收费", ((TextView) activity.findViewById(R.id.tv_filter2)).getText().toString());
    }
}
