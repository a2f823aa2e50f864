/*
 * Each test hosts a community fragment through ScreenKit.host and starts a load directly, through
 * refresh, onLoadMore or setUserVisibleHint. It then waits with await on the request path, so
 * assertions run only after the backend reply has been bound. Request counts are read just before
 * each action because the backend records requests across all tests, and await returns the request
 * sent after that count. The canned recommend feed has two posts: row 0 is an original post with
 * id 12 and 8 likes, and row 1 is an article with id 15.
 */
package com.fennotor.ui.fragment.community;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.ui.activity.community.ArticleDetailsActivity;
import com.fennotor.ui.activity.community.CommunityOriginalDetailActivity;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.host;
import static com.fennotor.ScreenKit.row;
import static com.fennotor.ScreenKit.texts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community feeds: recommend (refresh, load more, like) and hot (lazy first page). */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void recommendRefreshShowsPostsAndLoadMoreSendsTheShownIds() throws Exception {
        CommunityRecommendFragment feed = host(CommunityRecommendFragment.newInstance());
        int start = count("social/getRecommendSocialList");
        feed.refresh();
        // The returned string is the request body that refresh sent, kept for the socialId check
        // below.
        String first = await("social/getRecommendSocialList", start);
        RecyclerView list = feed.getViewDelegate().getmRecyclerView();
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("渔夫甲"));
        assertTrue(shown.toString(), shown.contains("锦鲤的养法"));
        assertTrue(shown.toString(), shown.contains("40浏览"));
        // On a fresh refresh no posts are shown yet, so the list of already shown ids is sent
        // empty.
        assertTrue(first, first.contains("\"socialId\":\"\""));

        int before = count("social/getRecommendSocialList");
        feed.onLoadMore(feed.getViewDelegate().getmRefresh());
        String more = await("social/getRecommendSocialList", before);
        // Load more sends the ids of the posts already shown, comma-joined: 12 and 15 from the
        // first page. The adapter then holds 4 items, the first page's 2 plus 2 more.
        assertTrue(more, more.contains("\"socialId\":\"12,15\""));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void likeOnARowSendsThePostAndMovesItsCount() throws Exception {
        CommunityRecommendFragment feed = host(CommunityRecommendFragment.newInstance());
        int before = count("social/getRecommendSocialList");
        feed.refresh();
        await("social/getRecommendSocialList", before);
        RecyclerView list = feed.getViewDelegate().getmRecyclerView();
        // texts is called only for its effect on the list before rows are looked up by position;
        // its return value is discarded.
        texts(list);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("8", ((TextView) row.findViewById(R.id.tv_praise)).getText().toString());
        int likes = count("social/userGiveLike");
        // The praise frame, not the count text, is the click target for a like.
        row.findViewById(R.id.fl_praise).performClick();
        String like = await("social/userGiveLike", likes);
        // The like request names the post in row 0, id 12.
        assertTrue(like, like.contains("\"socialPostId\":12"));
        texts(list);
        // The row is looked up again after the reply, since position 0 may have been rebound, and
        // the count is expected to go from 8 to 9.
        row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("9", ((TextView) row.findViewById(R.id.tv_praise)).getText().toString());
    }

    @Test
    public void tappingAPostOpensTheDetailScreenOfItsType() throws Exception {
        CommunityRecommendFragment feed = host(CommunityRecommendFragment.newInstance());
        int before = count("social/getRecommendSocialList");
        feed.refresh();
        await("social/getRecommendSocialList", before);
        View list = feed.getViewDelegate().getmRecyclerView();
        // Row 0 is an original post, so it opens the original-post detail screen with its id under
        // socialId.
        row(list, 0).findViewById(R.id.ll_post).performClick();
        Intent next = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(CommunityOriginalDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12L, next.getLongExtra("socialId", -1));
        // More than a second of clock passes before the second tap, so it lands more than 1000 ms
        // after the first.
        TestBackend.settle(1100);
        row(list, 1).findViewById(R.id.ll_post).performClick();
        next = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The article screen reads its id under its own extra key, not socialId.
        assertEquals(15L, next.getLongExtra("ArticleDetailsActivity.socilId", -1));
    }

    @Test
    public void blockingFromARowNamesThePostsAuthorAndShowsARefusal() throws Exception {
        CommunityRecommendFragment feed = host(CommunityRecommendFragment.newInstance());
        int before = count("social/getRecommendSocialList");
        feed.refresh();
        await("social/getRecommendSocialList", before);
        // The violation button on a row opens a dialog whose black option blocks the post's
        // author.
        row(feed.getViewDelegate().getmRecyclerView(), 0).findViewById(R.id.ft_violation).performClick();
        // The count is taken after the dialog opens and before the black option is tapped, so
        // await catches the block request itself.
        int blocks = count("user/shieldUser");
        ShadowDialog.getLatestDialog().findViewById(R.id.black).performClick();
        String sent = await("user/shieldUser", blocks);
        // The block request names the author of row 0, user 301, with type USER.
        assertTrue(sent, sent.contains("\"shieldUserId\":301") && sent.contains("\"shieldUserType\":\"USER\""));
        assertEquals("今日拉黑次数已达上限", ShadowToast.getTextOfLatestToast());
        // The backend refuses the block and a toast shows it, and the adapter still holds both
        // posts, so a refused block removes nothing.
        assertEquals(2, feed.getViewDelegate().getAdapter().getData().size());
    }

    @Test
    public void reportFromARowSendsTheReasonForThatPostAndShowsARefusal() throws Exception {
        CommunityRecommendFragment feed = host(CommunityRecommendFragment.newInstance());
        int before = count("social/getRecommendSocialList");
        feed.refresh();
        await("social/getRecommendSocialList", before);
        row(feed.getViewDelegate().getmRecyclerView(), 1).findViewById(R.id.ft_violation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.report).performClick();
        // Tapping report replaces the first dialog with a reason dialog, so the test waits until
        // the latest dialog has the illegal option.
        TestBackend.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.illegal) != null);
        int reports = count("user/useShistleBlowing");
        ShadowDialog.getLatestDialog().findViewById(R.id.illegal).performClick();
        String sent = await("user/useShistleBlowing", reports);
        // Row 1 is post 15; the report sends its id as totalId, the chosen reason text, and report
        // type 2.
        assertTrue(sent, sent.contains("\"totalId\":15") && sent.contains("\"describe\":\"违法违规\"") && sent.contains("\"shistleType\":\"2\""));
        assertEquals("您已举报过该内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachListTabLoadsItsOwnListTypeWhenFirstShown() throws Exception {
        // The hot tab loads nothing when hosted. Its first page is fetched only when it is first
        // made visible, and it asks for list type 3, page 1.
        CommunityHotFragment hot = host(new CommunityHotFragment());
        int before = count("social/getSocialList");
        hot.setUserVisibleHint(true);
        String request = await("social/getSocialList", before);
        assertTrue(request, request.contains("\"searchSocialListType\":3") && request.contains("\"pageIndex\":1"));
        assertTrue(texts(hot.getViewDelegate().getmRecyclerView()).contains("热门丙"));
        // Hiding and showing the tab again must not reload. After 300 ms the count is still one
        // above before.
        hot.setUserVisibleHint(false);
        hot.setUserVisibleHint(true);
        TestBackend.settle(300);
        assertEquals(before + 1, count("social/getSocialList"));

        // The nearby and follow tabs use the same lazy first load, with list types 2 and 1.
        CommunityNearbyFragment nearby = host(new CommunityNearbyFragment());
        before = count("social/getSocialList");
        nearby.setUserVisibleHint(true);
        assertTrue(await("social/getSocialList", before).contains("\"searchSocialListType\":2"));

        CommunityFollowFragment follow = host(new CommunityFollowFragment());
        before = count("social/getSocialList");
        follow.setUserVisibleHint(true);
        assertTrue(await("social/getSocialList", before).contains("\"searchSocialListType\":1"));
    }
}
