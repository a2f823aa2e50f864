package com.fennotor.ui.fragment.community;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.TestBackend;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.host;
import static com.fennotor.ScreenKit.texts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        String first = await("social/getRecommendSocialList", start);
        RecyclerView list = feed.getViewDelegate().getmRecyclerView();
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("渔夫甲"));
        assertTrue(shown.toString(), shown.contains("锦鲤的养法"));
        assertTrue(shown.toString(), shown.contains("40浏览"));
        assertTrue(first, first.contains("\"socialId\":\"\""));

        int before = count("social/getRecommendSocialList");
        feed.onLoadMore(feed.getViewDelegate().getmRefresh());
        String more = await("social/getRecommendSocialList", before);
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
        texts(list);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("8", ((TextView) row.findViewById(R.id.tv_praise)).getText().toString());
        int likes = count("social/userGiveLike");
        row.findViewById(R.id.fl_praise).performClick();
        String like = await("social/userGiveLike", likes);
        assertTrue(like, like.contains("\"socialPostId\":12"));
        texts(list);
        row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("9", ((TextView) row.findViewById(R.id.tv_praise)).getText().toString());
    }

    @Test
    public void hotFeedLoadsItsFirstPageOnceShown() throws Exception {
        CommunityHotFragment hot = host(new CommunityHotFragment());
        int before = count("social/getSocialList");
        hot.setUserVisibleHint(true);
        String request = await("social/getSocialList", before);
        assertTrue(request, request.contains("\"searchSocialListType\":3") && request.contains("\"pageIndex\":1"));
        assertTrue(texts(hot.getViewDelegate().getmRecyclerView()).contains("热门丙"));
    }
}
