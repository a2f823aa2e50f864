package com.fennotor.ui.activity.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.game.GameSignDetailBean;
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
import java.util.List;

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

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static String last(String path) {
        List<String> sent = TestBackend.requests(path);
        return sent.get(sent.size() - 1);
    }

    private static void waitFor(String path, int before) throws Exception {
        for (int i = 0; i < 60 && TestBackend.requests(path).size() <= before; i++) TestBackend.settle(100);
        TestBackend.settle(300);
    }

    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    private static void login() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "UserInfo", "{\"id\":7,\"nickname\":\"小明\"}");
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "t-9");
    }

    @Test
    public void listShowsSearchedMatchesAndOpensOne() throws Exception {
        int before = TestBackend.requests("match/getAppIndex").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchListActivity.class).putExtra("intent_01", "围棋");
        MatchListActivity activity = Robolectric.buildActivity(MatchListActivity.class, intent).setup().get();
        waitFor("match/getAppIndex", before);
        String sent = last("match/getAppIndex");
        assertTrue(sent, sent.contains("\"searchText\":\"围棋\"") && sent.contains("\"pageIndex\":1"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> first = texts(list.getChildAt(0));
        System.out.println("DBG " + list.getChildCount() + " " + list.isShown() + " " + texts(activity.getWindow().getDecorView()) + " " + list.getAdapter().getItemCount());
        assertTrue(first.toString(), first.contains("少儿围棋公开赛") && first.contains("¥80.0") && first.contains("团体赛")
                && first.contains("2027-02-01 - 2027-02-02"));
        List<String> second = texts(list.getChildAt(1));
        assertTrue(second.toString(), second.contains("免费") && second.contains("个人赛"));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(71L, next.getLongExtra("matchId", 0));
    }

    @Test
    public void infoOffersEnrolmentToLoggedInUsers() throws Exception {
        int before = TestBackend.requests("match/appDetail").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchInfoActivity.class).putExtra("matchId", 71L);
        MatchInfoActivity activity = Robolectric.buildActivity(MatchInfoActivity.class, intent).setup().get();
        waitFor("match/appDetail", before);
        assertTrue(last("match/appDetail").contains("\"matchId\":71"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("立即报名"));
        click(activity, R.id.ll_enroll);
        assertEquals("/login", shadowOf(activity).getNextStartedActivity().getStringExtra("cached_engine_id"));
        login();
        click(activity, R.id.ll_enroll);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(71L, ((GameSignDetailBean) next.getSerializableExtra("data")).getMatchId());
    }

    @Test
    public void teamEntryNeedsTeamNameMembersTrancheAndProject() throws Exception {
        login();
        GameSignDetailBean match = GsonUtil.fromJson("{\"matchId\":71,\"name\":\"少儿围棋公开赛\",\"matchType\":1,\"typeMin\":2,\"typeMax\":4,"
                + "\"signupMaxNumber\":2,\"matchBusinessDto\":{\"businessId\":909}}", GameSignDetailBean.class);
        int before = TestBackend.requests("matchOrder/enterMatchOrder").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchEntryActivity.class).putExtra("data", match);
        MatchEntryActivity activity = Robolectric.buildActivity(MatchEntryActivity.class, intent).setup().get();
        waitFor("matchOrder/enterMatchOrder", before);
        String sent = last("matchOrder/enterMatchOrder");
        assertTrue(sent, sent.contains("\"matchId\":71") && sent.contains("\"matchType\":1"));
        assertEquals("韩梅梅", ((EditText) activity.findViewById(R.id.ed_info_name)).getText().toString());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("2-4人"));

        click(activity, R.id.tv_pay);
        assertEquals("请输入团体名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_info_group)).setText("黑白队");
        click(activity, R.id.tv_pay);
        assertEquals("参赛人数不符合要求", ShadowToast.getTextOfLatestToast());

        ArrayList<MemberBean> members = new ArrayList<>();
        members.add(GsonUtil.fromJson("{\"type\":2,\"name\":\"小一\",\"id\":1}", MemberBean.class));
        members.add(GsonUtil.fromJson("{\"type\":2,\"name\":\"小二\",\"id\":2}", MemberBean.class));
        click(activity, R.id.btn_select_member);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        before = TestBackend.requests("matchOrder/enterMatchOrder").size();
        shadowOf(activity).receiveResult(pick, 4002, new Intent().putExtra("intent_01", members));
        waitFor("matchOrder/enterMatchOrder", before);
        assertTrue(last("matchOrder/enterMatchOrder").contains("\"numbers\":2"));
        click(activity, R.id.tv_pay);
        assertEquals("请选择场次", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.rt_item);
        withText(activity.getWindow().getDecorView(), "确定").performClick();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("少年组"));
        click(activity, R.id.tv_pay);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        assertTrue(TestBackend.requests("matchOrder/downMatchOrder").isEmpty());
    }
}
