/*
 * Checks the community search screen against the test backend. A query is typed and submitted with
 * Enter, and then the requests it started are read. Plain text asks for both posts and users. A
 * leading # asks for topics in place of posts. An empty query, and pulling to refresh or load more
 * before any search, must send no post request.
 */
package com.fennotor.ui.activity.community;

import android.view.KeyEvent;
import android.widget.EditText;

import com.fennotor.R;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Community search: posts and users by text, topics by a leading #, and an empty search refused. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySearchTest {

    @BeforeClass
    public static void backend() throws Exception {
        // The backend is shared by the whole class, so each test counts requests before acting and
        // compares against that count.
        TestBackend.start();
    }

    /**
     * Presses Enter in the search box, which is how the screen submits a query; it returns with
     * the requests possibly still in flight.
     */
    private static CommunitySearchActivity search(String text) {
        CommunitySearchActivity screen = Robolectric.buildActivity(CommunitySearchActivity.class).setup().get();
        EditText box = screen.findViewById(R.id.edit_search);
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return screen;
    }

    @Test
    public void textSearchShowsMatchingPostsAndAsksForUsers() throws Exception {
        int posts = count("social/getSocialList");
        int users = count("social/getUserList");
        CommunitySearchActivity screen = search("锦鲤");
        String sent = await("social/getSocialList", posts);
        // The post query has to carry the search type, the raw text and the first page.
        assertTrue(sent, sent.contains("\"searchSocialListType\":6") && sent.contains("\"searchText\":\"锦鲤\"") && sent.contains("\"pageIndex\":1"));
        assertTrue(await("social/getUserList", users).contains("\"searchText\":\"锦鲤\""));
        // The matching post from the backend has to appear in the result list.
        assertTrue(texts(screen.getViewDelegate().getmRecyclerView()).contains("热门帖子正文"));
    }

    @Test
    public void leadingHashSearchesTopicsInsteadOfPosts() throws Exception {
        int posts = count("social/getSocialList");
        int topics = count("socialTopic/getsocialTopicList");
        search("#锦鲤");
        // The # is kept in the topic text sent, and the unchanged post count proves no post search
        // was made.
        assertTrue(await("socialTopic/getsocialTopicList", topics).contains("\"topicText\":\"#锦鲤\""));
        assertEquals(posts, count("social/getSocialList"));
    }

    @Test
    public void emptySearchIsRefusedBeforeAnyRequest() throws Exception {
        int posts = count("social/getSocialList");
        search("");
        TestBackend.settle(300);
        // The refusal is shown as a toast, and the post count stays the same.
        assertEquals("请填写搜索的内容或话题", ShadowToast.getTextOfLatestToast());
        assertEquals(posts, count("social/getSocialList"));
    }

    @Test
    public void pullingBeforeAnySearchAsksForNothing() throws Exception {
        int posts = count("social/getSocialList");
        CommunitySearchActivity screen = Robolectric.buildActivity(CommunitySearchActivity.class).setup().get();
        // Refreshing and loading more are called directly before any text is submitted; with
        // nothing searched yet, neither may send a post request.
        screen.onRefresh(screen.getViewDelegate().getmRefresh());
        screen.onLoadMore(screen.getViewDelegate().getmRefresh());
        TestBackend.settle(300);
        assertEquals(posts, count("social/getSocialList"));
    }
}
