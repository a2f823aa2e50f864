/*
 * Robolectric tests for the match screens: search list, match info, team entry form, replies, plan
 * booking, order info, admission ticket and the picture grid adapter. All of them run on a tall
 * 400×3000 dp screen, so long forms and lists lay out more of their views at once. `texts`,
 * `withText` and `row` read view trees and force RecyclerView rows into place, and `click`
 * advances the main looper one second before each tap. `openTeamEntry` and `pickTwoMembers` bring
 * the entry form to a known state for several tests. `pictureOnFirstOfTwoQuestions` also leaves
 * one picture upload under way.
 */
package com.fennotor.ui.activity.match;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.adapter.manager.FullyGridLayoutManager;
import com.fennotor.adapter.match.MatchEnrollUpImgAdapter;
import com.fennotor.adapter.match.MatchExamAdapter;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.game.GameSignApplyBean;
import com.fennotor.bean.game.GameSignDetailBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.order.MatchOrderDetailsBean;
import com.fennotor.ui.view.MatchEntryDelagate;
import com.fennotor.utils.other.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.last;
import static com.fennotor.ScreenKit.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Matches: the list, the match info, and the entry form's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MatchesTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Walks depth-first, a parent before its children in index order. It keeps only TextViews that
     * are shown, which includes EditTexts and buttons, and skips those hidden by themselves or by
     * an ancestor.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /**
     * Unlike `texts`, visibility is not checked. It returns the first exact match in depth-first
     * order, or null.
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
     * `scrollToPosition` only requests a scroll, so the list is measured and laid out again at its
     * current bounds. This makes the holder for the position exist now. If it still does not,
     * `itemView` throws NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity activity, int id) {
        // Runs work posted up to one second ahead, so each tap happens after earlier steps have
        // settled and a second after the previous one on the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    @Test
    public void listShowsSearchedMatchesAndOpensOne() throws Exception {
        int before = TestBackend.requests("match/getAppIndex").size();
        // The search word is handed over as intent_01. It must come back in the request as
        // searchText, together with page index 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchListActivity.class).putExtra("intent_01", "围棋");
        MatchListActivity activity = Robolectric.buildActivity(MatchListActivity.class, intent).setup().get();
        await("match/getAppIndex", before);
        String sent = last("match/getAppIndex");
        assertTrue(sent, sent.contains("\"searchText\":\"围棋\"") && sent.contains("\"pageIndex\":1"));
        RecyclerView list = activity.findViewById(R.id.smartRefreshLayout).findViewById(R.id.recyclerView);
        List<String> first = texts(row(list, 0));
        // The first row shows the price as a decimal ("¥80.0") and the dates as "start - end".
        assertTrue(first.toString(), first.contains("少儿围棋公开赛") && first.contains("¥80.0") && first.contains("团体赛")
                && first.contains("2027-02-01 - 2027-02-02"));
        List<String> second = texts(row(list, 1));
        assertTrue(second.toString(), second.contains("免费") && second.contains("个人赛"));
        // Tapping the first row opens the match info screen with match 71 as a long extra.
        row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(71L, next.getLongExtra("matchId", 0));
    }

    @Test
    public void infoOffersEnrolmentToLoggedInUsers() throws Exception {
        int before = TestBackend.requests("match/appDetail").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchInfoActivity.class).putExtra("matchId", 71L);
        MatchInfoActivity activity = Robolectric.buildActivity(MatchInfoActivity.class, intent).setup().get();
        await("match/appDetail", before);
        // The long extra becomes the numeric matchId 71 in the detail request.
        assertTrue(last("match/appDetail").contains("\"matchId\":71"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("立即报名"));
        // Without a login, enrolling starts a screen whose cached_engine_id is "/login"; after
        // `login`, the same tap opens the entry form with the match bean.
        click(activity, R.id.ll_enroll);
        assertEquals("/login", shadowOf(activity).getNextStartedActivity().getStringExtra("cached_engine_id"));
        login(7, "小明");
        click(activity, R.id.ll_enroll);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(71L, ((GameSignDetailBean) next.getSerializableExtra("data")).getMatchId());
    }

    @Test
    public void aboutShowsEachEntryOnceAfterMoreIsTapped() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchInfoActivity.class).putExtra("matchId", 71L);
        MatchInfoActivity activity = Robolectric.buildActivity(MatchInfoActivity.class, intent).setup().get();
        // Waits until one line of the about section is shown before tapping more.
        TestBackend.until(() -> texts(activity.getWindow().getDecorView()).contains("每队二至四人"));
        activity.findViewById(R.id.rl_bottom_more).performClick();
        // Only shown TextViews are counted, so exactly one visible copy of the line must remain
        // after tapping more.
        assertEquals(1, Collections.frequency(texts(activity.getWindow().getDecorView()), "每队二至四人"));
    }

    // Opens the entry form of team match 71 (2 to 4 members) for a signed-in user and waits for its data.
    private static MatchEntryActivity openTeamEntry() throws Exception {
        // The team bounds 2 and 4 in the bean feed the "2-4人" label checked later.
        login(7, "小明");
        GameSignDetailBean match = GsonUtil.fromJson("{\"matchId\":71,\"name\":\"少儿围棋公开赛\",\"matchType\":1,\"typeMin\":2,\"typeMax\":4,"
                + "\"signupMaxNumber\":2,\"matchBusinessDto\":{\"businessId\":909}}", GameSignDetailBean.class);
        // Baseline, so the await matches the form's own first request.
        int before = TestBackend.requests("matchOrder/enterMatchOrder").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchEntryActivity.class).putExtra("data", match);
        MatchEntryActivity activity = Robolectric.buildActivity(MatchEntryActivity.class, intent).setup().get();
        await("matchOrder/enterMatchOrder", before);
        return activity;
    }

    /**
     * Delivers two members to the form as the picker's result and waits for the request the form
     * sends back.
     */
    private static void pickTwoMembers(MatchEntryActivity activity) throws Exception {
        ArrayList<MemberBean> members = new ArrayList<>();
        members.add(GsonUtil.fromJson("{\"type\":2,\"name\":\"小一\",\"id\":1}", MemberBean.class));
        members.add(GsonUtil.fromJson("{\"type\":2,\"name\":\"小二\",\"id\":2}", MemberBean.class));
        click(activity, R.id.btn_select_member);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        int before = TestBackend.requests("matchOrder/enterMatchOrder").size();
        // The members list goes back under intent_01, with 4002 passed as the result code.
        shadowOf(activity).receiveResult(pick, 4002, new Intent().putExtra("intent_01", members));
        await("matchOrder/enterMatchOrder", before);
    }

    @Test
    public void teamEntryNeedsTeamNameMembersTrancheAndProject() throws Exception {
        MatchEntryActivity activity = openTeamEntry();
        // The first request takes matchId and matchType from the bean passed in.
        String sent = last("matchOrder/enterMatchOrder");
        assertTrue(sent, sent.contains("\"matchId\":71") && sent.contains("\"matchType\":1"));
        // The name field is filled from the backend answer, not from the logged-in user's name
        // "小明".
        assertEquals("韩梅梅", ((EditText) activity.findViewById(R.id.ed_info_name)).getText().toString());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("2-4人"));

        // Submitting checks in a fixed order: team name, member count, tranche, project. Each tap
        // reports only the first unmet requirement.
        click(activity, R.id.tv_pay);
        assertEquals("请输入团体名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_info_group)).setText("黑白队");
        click(activity, R.id.tv_pay);
        // With no members picked the count is 0, below the minimum of 2.
        assertEquals("参赛人数不符合要求", ShadowToast.getTextOfLatestToast());

        pickTwoMembers(activity);
        // After two members are picked, the refreshed request carries numbers 2.
        assertTrue(last("matchOrder/enterMatchOrder").contains("\"numbers\":2"));
        click(activity, R.id.tv_pay);
        assertEquals("请选择场次", ShadowToast.getTextOfLatestToast());

        // Opening the tranche picker and confirming without a choice selects the tranche that is
        // then shown.
        click(activity, R.id.rt_item);
        withText(activity.getWindow().getDecorView(), "确定").performClick();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("少年组"));
        click(activity, R.id.tv_pay);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        // No order is ever submitted while a check fails.
        assertTrue(TestBackend.requests("matchOrder/downMatchOrder").isEmpty());
    }

    @Test
    public void projectsPickedAndThenAllDroppedLeaveNoProjectToSubmit() throws Exception {
        MatchEntryActivity activity = openTeamEntry();
        ((EditText) activity.findViewById(R.id.ed_info_group)).setText("黑白队");
        pickTwoMembers(activity);
        click(activity, R.id.rt_item);
        withText(activity.getWindow().getDecorView(), "确定").performClick();
        MatchEntryDelagate form = activity.getViewDelegate();
        // Choosing one project and then an empty list must leave nothing to submit.
        form.setSelectLabelDatas(new ArrayList<>(form.getGroupBeanList().subList(0, 1)));
        form.setSelectLabelDatas(new ArrayList<>());
        click(activity, R.id.tv_pay);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void projectsPickedAgainInTheReopenedDialogAreTakenOnce() throws Exception {
        MatchEntryActivity activity = openTeamEntry();
        click(activity, R.id.rt_item);
        withText(activity.getWindow().getDecorView(), "确定").performClick();
        RecyclerView projects = activity.findViewById(R.id.recycle_group);
        row(projects, 0).performClick();
        // The dialog's view is read once and reused after the row is tapped again, so the test
        // needs the same dialog to reopen.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(dialog, "快棋").performClick();
        withText(dialog, "确定").performClick();
        row(projects, 0).performClick();
        // However a second tap on a project already chosen is handled, each project must appear
        // once in the submitted list, in the order shown.
        withText(dialog, "快棋").performClick();
        withText(dialog, "慢棋").performClick();
        withText(dialog, "确定").performClick();
        List<String> chosen = new ArrayList<>();
        for (GameSignApplyBean.GroupBean.ItemListBean item : activity.getViewDelegate().getSubmitOrder().itemList) chosen.add(item.getItemName());
        assertEquals(Arrays.asList("快棋", "慢棋"), chosen);
    }

    @Test
    public void aChosenAnswerStaysWhenItsQuestionIsBoundAgain() throws Exception {
        MatchEntryActivity activity = openTeamEntry();
        MatchExamAdapter exam = activity.getViewDelegate().getExamAdapter();
        // A single question with two options, S and M, bound through the form's own adapter.
        List<GameSignApplyBean.MatchCustomListBean> questions = GsonUtil.fromJson("[{\"matchCustomId\":61,\"title\":\"T恤尺码\",\"type\":1,"
                + "\"checkType\":1,\"customQuestionsList\":[{\"questions\":\"S\"},{\"questions\":\"M\"}]}]",
                new TypeToken<List<GameSignApplyBean.MatchCustomListBean>>() {}.getType());
        exam.replaceData(questions);
        RecyclerView list = activity.findViewById(R.id.recycle_exam);
        // Called for its effect on the list; the result is not used.
        ScreenKit.texts(list);
        View option = withText(list, "M");
        while (!(option.getParent() instanceof RecyclerView) || option.getParent() == list) option = (View) option.getParent();
        option.performClick();
        // Rebinding the question must keep the chosen option: the answers check passes and the
        // answer list is ["M"].
        exam.notifyItemChanged(0);
        ScreenKit.texts(list);
        assertTrue(activity.getViewDelegate().getSubmitExamList());
        assertEquals(Collections.singletonList("M"), questions.get(0).getSubmitMatchExamBean().getMatchCustomAnswerList());
    }

    // Opens the team entry form with two picture questions and picks the file for the first; its upload is under way.
    private static MatchEntryActivity pictureOnFirstOfTwoQuestions(List<GameSignApplyBean.MatchCustomListBean> questions, File file) throws Exception {
        ScreenKit.ossUploadsReachTheBackend();
        // Grants storage and camera permissions, so the picture flow is not stopped by permission
        // checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MatchEntryActivity activity = openTeamEntry();
        // Two picture questions are appended to the caller's list. The caller can then check
        // `urlss` on the same objects the adapter holds.
        questions.addAll(GsonUtil.fromJson("[{\"matchCustomId\":62,\"title\":\"照片\",\"type\":4,\"max\":3,\"selectList\":[]},"
                + "{\"matchCustomId\":63,\"title\":\"证书\",\"type\":4,\"max\":3,\"selectList\":[]}]",
                new TypeToken<List<GameSignApplyBean.MatchCustomListBean>>() {}.getType()));
        activity.getViewDelegate().getExamAdapter().replaceData(questions);
        RecyclerView list = activity.findViewById(R.id.recycle_exam);
        ScreenKit.texts(list);
        // Taps the first question's upload tile, which starts the picker for a result.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rel_up).performClick();
        LocalMedia photo = new LocalMedia();
        photo.setPath(file.getPath());
        photo.setCompressPath(file.getPath());
        photo.setPictureType("image/png");
        // The picked media points at the given file for both path and compressed path, and is
        // returned under extra_result_media.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_result_media", new ArrayList<>(Collections.singletonList(photo))));
        return activity;
    }

    @Test
    public void picturesUploadedForOneQuestionStayWithItWhenAnotherIsTappedMeanwhile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // The file is written so the first upload has content to send.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        List<GameSignApplyBean.MatchCustomListBean> questions = new ArrayList<>();
        MatchEntryActivity activity = pictureOnFirstOfTwoQuestions(questions, file);
        RecyclerView list = activity.findViewById(R.id.recycle_exam);
        ScreenKit.texts(list);
        // The second question's tile is tapped while the first upload is under way. The finished
        // upload must land only on the first question, with one address.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.rel_up).performClick();
        TestBackend.until(() -> questions.get(0).urlss != null || questions.get(1).urlss != null);
        assertEquals(1, questions.get(0).urlss.length);
        assertNull(questions.get(1).urlss);
    }

    @Test
    public void aPictureThatFailsToUploadSaysSo() throws Exception {
        // This file is never written, so the upload must end in a toast that starts with the
        // failure text.
        pictureOnFirstOfTwoQuestions(new ArrayList<>(), new File(RuntimeEnvironment.getApplication().getCacheDir(), "removed-photo.png"));
        TestBackend.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传失败"));
        String shown = String.valueOf(ShadowToast.getTextOfLatestToast());
        assertTrue(shown, shown.startsWith("上传失败"));
    }

    @Test
    public void repliesListTheCommentsAndALikeCountsUp() throws Exception {
        int before = TestBackend.requests("match/allDiscuss").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchMoreReplyListActivity.class).putExtra("matchId", 71L);
        MatchMoreReplyListActivity activity = Robolectric.buildActivity(MatchMoreReplyListActivity.class, intent).setup().get();
        await("match/allDiscuss", before);
        String sent = last("match/allDiscuss");
        // The replies request carries the match and starts at page 1.
        assertTrue(sent, sent.contains("\"matchId\":71") && sent.contains("\"pageIndex\":1"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View first = row(list, 0);
        assertTrue(texts(first).toString(), texts(first).contains("棋手妈妈") && texts(first).contains("组织得很好")
                && texts(first).contains("3"));
        // A large count on the second row is shown capped as "99+".
        assertTrue(texts(row(list, 1)).contains("99+"));
        before = TestBackend.requests("match/addMatchScoreLike").size();
        // Liking the first reply sends its score id 801, shows a success toast and raises the
        // shown count from 3 to 4.
        row(list, 0).findViewById(R.id.lt_like).performClick();
        await("match/addMatchScoreLike", before);
        assertTrue(last("match/addMatchScoreLike").contains("\"scoreId\":801"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", ((TextView) row(list, 0).findViewById(R.id.like_number)).getText().toString());
    }

    @Test
    public void planBooksProjectSiteAndSeasonInThatOrder() throws Exception {
        int before = TestBackend.requests("matchOrder/getMatchHaveAppointmentData").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchPlanActivity.class).putExtra("orderId", 91L);
        MatchPlanActivity activity = Robolectric.buildActivity(MatchPlanActivity.class, intent).setup().get();
        await("matchOrder/getMatchHaveAppointmentData", before);
        // The plan request must also carry the order id by the time the booked list has loaded.
        assertTrue(last("matchOrder/getMatchAppointmentData").contains("\"orderId\":91"));
        List<String> booked = texts(row(activity.findViewById(R.id.recyclerView), 0));
        assertTrue(booked.toString(), booked.contains("慢棋") && booked.contains("二号馆") && booked.contains("已预约"));
        View root = activity.getWindow().getDecorView();

        // Booking follows a fixed order: project, then site, then time, then submit. Each step
        // before its turn only repeats the toast for the missing step.
        click(activity, R.id.ll_right_btn);
        assertEquals("请选择比赛项目", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.rel_address);
        assertEquals("请选择比赛项目", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.rel_project);
        withText(root, "确定").performClick();
        click(activity, R.id.rel_time);
        assertEquals("请选择比赛地点", ShadowToast.getTextOfLatestToast());
        // Choosing a time without a site must not open the season picker.
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.rel_address);
        withText(root, "确定").performClick();
        click(activity, R.id.ll_right_btn);
        assertEquals("请选择比赛场次", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.rel_time);
        Intent scene = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectMatchSceneActivity.class.getName(), scene.getComponent().getClassName());
        // The seasons offered to the picker arrive as a list under intent_01; the first is
        // returned as the choice.
        Object season = ((List<?>) scene.getSerializableExtra("intent_01")).get(0);
        shadowOf(activity).receiveResult(scene, SelectMatchSceneActivity.REQUEST_SELECT_SCENE_CODE,
                new Intent().putExtra("intent_01", (java.io.Serializable) season));
        // The returned season fills both time and site, each shown with a trailing ">".
        assertEquals("2027-02-01 09:00-10:00>", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("一号馆>", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        before = TestBackend.requests("matchOrder/appointmentMatch").size();
        click(activity, R.id.ll_right_btn);
        await("matchOrder/appointmentMatch", before);
        String sent = last("matchOrder/appointmentMatch");
        // Submitting sends the ids of the chosen project, site and season along with the order id.
        assertTrue(sent, sent.contains("\"orderId\":91") && sent.contains("\"matchEnrolmentItemId\":31")
                && sent.contains("\"appointmentId\":41") && sent.contains("\"seasonId\":51"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderReloadedAsPaidIsNotCancelledByTheOldPaymentTimer() throws Exception {
        int before = TestBackend.requests("matchOrder/getMatchOrderDetails").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchOrderInfoActivity.class).putExtra("orderId", 91L);
        MatchOrderInfoActivity activity = Robolectric.buildActivity(MatchOrderInfoActivity.class, intent).setup().get();
        await("matchOrder/getMatchOrderDetails", before);
        // The close time is one minute ahead, in the format the bean expects, so an unpaid order
        // starts its payment countdown.
        String close = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 60_000));
        activity.getViewDelegate().initMatchOrderDetails(GsonUtil.fromJson("{\"id\":91,\"status\":0,\"statusName\":\"待支付\","
                + "\"money\":\"80\",\"prizeId\":-1,\"closeTime\":\"" + close + "\"}", MatchOrderDetailsBean.class));
        MessageWrap paid = new MessageWrap();
        paid.setTag(5001);
        before = TestBackend.requests("matchOrder/getMatchOrderDetails").size();
        // The posted tag makes the screen reload the order, as the awaited request shows.
        EventBus.getDefault().post(paid);
        await("matchOrder/getMatchOrderDetails", before);
        // Moves the clock past the old close time. The reloaded state must still read as paid,
        // with plan booking offered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("已支付", ((TextView) activity.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals("比赛预约", ((TextView) activity.findViewById(R.id.tv_click_left)).getText().toString());
    }

    @Test
    public void ticketShowsTheEntry() throws Exception {
        // The image address is empty, yet all five entry fields must still be shown.
        MatchOrderDetailsBean order = GsonUtil.fromJson("{\"matchName\":\"少儿围棋公开赛\",\"enrolmentNo\":\"A-0071\",\"studentName\":\"小一\","
                + "\"matchGroupName\":\"少年组\",\"matchItemName\":\"快棋\",\"imageDownLoadUrl\":\"\"}", MatchOrderDetailsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchAdmissionTicketActivity.class)
                .putExtra("MatchAdmissionTicketAct", order);
        MatchAdmissionTicketActivity activity = Robolectric.buildActivity(MatchAdmissionTicketActivity.class, intent).setup().get();
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("少儿围棋公开赛") && shown.contains("A-0071") && shown.contains("小一")
                && shown.contains("少年组") && shown.contains("快棋"));
    }

    @Test
    public void pullingThePlanReloadsTheBookings() throws Exception {
        int before = TestBackend.requests("matchOrder/getMatchHaveAppointmentData").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchPlanActivity.class).putExtra("orderId", 91L);
        MatchPlanActivity activity = Robolectric.buildActivity(MatchPlanActivity.class, intent).setup().get();
        await("matchOrder/getMatchHaveAppointmentData", before);
        before = TestBackend.requests("matchOrder/getMatchHaveAppointmentData").size();
        ((SmartRefreshLayout) activity.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        await("matchOrder/getMatchHaveAppointmentData", before);
        assertEquals(before + 1, TestBackend.requests("matchOrder/getMatchHaveAppointmentData").size());
    }

    @Test
    public void deletingFromAFullPictureGridReportsTheAddTileComingBack() {
        // A bare activity hosts only the grid, so the adapter is tested apart from any match
        // screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        List<LocalMedia> picked = ScreenKit.pictures(3);
        MatchEnrollUpImgAdapter adapter = new MatchEnrollUpImgAdapter(activity);
        adapter.setList(picked);
        // Three pictures with a maximum of three make the grid full.
        adapter.setSelectMax(3);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        int[] reported = ScreenKit.reportedRows(adapter);
        // Deleting the second picture removes it from the caller's list, from 3 to 2. The first
        // reported position must be the item count after the delete minus three.
        ScreenKit.row(grid, 1).findViewById(R.id.ll_del).performClick();
        assertEquals(2, picked.size());
        assertEquals(adapter.getItemCount() - 3, reported[0]);
    }
}
