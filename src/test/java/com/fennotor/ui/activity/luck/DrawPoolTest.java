/*
 * Opens the lucky-draw pool with a stored user and token, waits for the first rows, and then
 * checks row texts, following an organiser, joining a draw, pulling to refresh and loading
 * avatars, all against a local test backend. The tall screen set in the class qualifiers lets more
 * rows be laid out. This matters because row reads rows as attached RecyclerView children.
 */
package com.fennotor.ui.activity.luck;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.utils.other.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.fennotor.ScreenKit.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lucky draw pool: the pool rows, following an organiser, joining a draw. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DrawPoolTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private DrawPoolActivity open() throws Exception {
        // The stored token t-9 reappears in the join link checked below.
        SPUtils.put(RuntimeEnvironment.getApplication(), "UserInfo", "{\"id\":7,\"nickname\":\"小明\"}");
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "t-9");
        DrawPoolActivity activity = Robolectric.buildActivity(DrawPoolActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_luck);
        // Rows exist only after the list reply is bound, so each test starts from a populated
        // list.
        TestBackend.until(() -> list.getChildCount() != 0);
        return activity;
    }

    /**
     * Index i counts attached children, not adapter positions, so it reaches only rows that are
     * currently laid out.
     */
    private static View row(DrawPoolActivity activity, int i) {
        return ((RecyclerView) activity.findViewById(R.id.rv_luck)).getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void poolRowsShowTheDrawsWithAtMostThreePrizes() throws Exception {
        DrawPoolActivity activity = open();
        List<String> sent = TestBackend.requests("selfluck/getSelfLuckyDrawList");
        // The last list request is checked because refreshes in other tests add to the same log.
        // The first page is 1 with size 10.
        String page = sent.get(sent.size() - 1);
        assertTrue(page, page.contains("\"pageIndex\":1") && page.contains("\"pageSize\":10"));
        View first = row(activity, 0);
        assertEquals("周末锦鲤大抽奖", text(first, R.id.tv_luck_title));
        assertEquals("参与人数：12", text(first, R.id.tv_luck_num));
        assertEquals("限时开奖，达到人数自动开奖", text(first, R.id.tv_org_limit_time));
        assertEquals("立即参加", text(first, R.id.tv_luck_status));
        assertEquals("关注", text(first, R.id.tv_org_fllow));
        LinearLayout prizes = first.findViewById(R.id.lay_luck);
        // The first row shows exactly three prize lines, with the third entry at index 2.
        assertEquals(3, prizes.getChildCount());
        assertEquals("三等奖 书包", ((TextView) prizes.getChildAt(2)).getText().toString());
        View second = row(activity, 1);
        assertEquals("已参与", text(second, R.id.tv_luck_status));
        assertEquals("已关注", text(second, R.id.tv_org_fllow));
    }

    @Test
    public void followingAnOrganiserSendsItAndMarksTheRow() throws Exception {
        DrawPoolActivity activity = open();
        // Following row 0's organiser sends focusedUserId 21 with foucsType 2. The toast appears
        // first, and the label changes once the row is rebound.
        row(activity, 0).findViewById(R.id.tv_org_fllow).performClick();
        TestBackend.until(() -> ShadowToast.getTextOfLatestToast() != null);
        List<String> sent = TestBackend.requests("social/userFocus");
        String last = sent.get(sent.size() - 1);
        assertTrue(last, last.contains("\"focusedUserId\":21") && last.contains("\"foucsType\":2"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        TestBackend.until(() -> "已关注".equals(text(row(activity, 0), R.id.tv_org_fllow)));
        assertEquals("已关注", text(row(activity, 0), R.id.tv_org_fllow));
    }

    @Test
    public void joiningOpensTheDrawPageWithIdAndToken() throws Exception {
        DrawPoolActivity activity = open();
        row(activity, 0).findViewById(R.id.tv_luck_status).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The web page link carries the draw id and the stored token as query parameters.
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains("LuckDetail?id=L88&token=t-9"));
    }

    @Test
    public void pullingToRefreshReloadsThePool() throws Exception {
        DrawPoolActivity activity = open();
        // One refresh must add exactly one list request to the count taken just before it.
        int before = TestBackend.requests("selfluck/getSelfLuckyDrawList").size();
        ((SmartRefreshLayout) activity.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        await("selfluck/getSelfLuckyDrawList", before);
        assertEquals(before + 1, TestBackend.requests("selfluck/getSelfLuckyDrawList").size());
    }

    @Test
    public void organiserAvatarsAreLoadedBesideTheCovers() throws Exception {
        // Images are cached across the class, so an earlier case may have fetched them already.
        open();
        await("GET test.example/img/head-self.png", 0);
        await("GET test.example/img/head-org.png", 0);
    }
}
