/*
 * Covers two community lists and one fragment list, each checked first by the request it sends and
 * then by the rows it shows. The follow list is opened through its newInstance on a host activity,
 * and tapping a row's follow button sends an unfollow and changes the label. The own-collection
 * screen loads posts with list type 8, and tapping a row's favourite area sends addSocialFavourite
 * and raises the shown count. The collected-matches fragment is swiped up to load page 2, and the
 * loading text must be gone afterwards. Each test counts requests to an endpoint before acting, so
 * only requests it caused are examined.
 */
package com.fennotor.ui.activity.mine;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.ui.fragment.my.MyCollectionListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.login;
import static com.fennotor.ScreenKit.row;
import static com.fennotor.ScreenKit.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member's follow list and one's own collected posts. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFollowsAndCollectionsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void followListShowsFollowedUsersAndUnfollowsOne() throws Exception {
        login(7, "小明");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The count is taken before the screen opens, so the await below looks only at requests
        // this screen sends.
        int before = count("user/getUserFousesListByType");
        // newInstance starts the follow list through the host, so the intent is taken from the
        // host's shadow and used to build the real screen.
        MyFollowListActivity.newInstance(host, 301, 0);
        MyFollowListActivity follows = Robolectric.buildActivity(MyFollowListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        String sent = await("user/getUserFousesListByType", before);
        // Any recorded request to this endpoint may match, not only the awaited one; the match
        // needs focusType "1" and uid 301 in the same body.
        assertTrue(sent, TestBackend.requests("user/getUserFousesListByType").stream()
                .anyMatch(r -> r.contains("\"focusType\":\"1\"") && r.contains("\"uid\":301")));
        View first = row(follows.getWindow().getDecorView(), 0);
        assertTrue(texts(first).contains("养鱼人乙"));
        assertEquals("已关注", ((TextView) first.findViewById(R.id.tv_follow)).getText().toString());

        int focus = count("social/userFocus");
        // The first row belongs to user 302, so the unfollow request must name 302 rather than the
        // uid 301 whose list this is. The row is looked up again afterwards to read the changed
        // label.
        first.findViewById(R.id.tv_follow).performClick();
        assertTrue(await("social/userFocus", focus).contains("\"focusedUserId\":302"));
        assertEquals(follows.getString(R.string.follow_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals("+ 关注", ((TextView) row(follows.getWindow().getDecorView(), 0).findViewById(R.id.tv_follow)).getText().toString());
    }

    @Test
    public void collectionListLoadsCollectedPostsAndFavouriteRaisesTheCount() throws Exception {
        login(7, "小明");
        int before = count("social/getSocialList");
        // With no intent extras, the screen loads the user's own collected posts, which are
        // requested as searchSocialListType 8 starting at page 1.
        MyCommuntiyCollecitonActivity collection = Robolectric.buildActivity(MyCommuntiyCollecitonActivity.class).setup().get();
        String sent = await("social/getSocialList", before);
        assertTrue(sent, sent.contains("\"searchSocialListType\":8") && sent.contains("\"pageIndex\":1"));
        View first = row(collection.getWindow().getDecorView(), 0);
        assertTrue(texts(first).contains("热门帖子正文"));
        assertEquals("0", ((TextView) first.findViewById(R.id.tv_collection)).getText().toString());
        int favourites = count("social/addSocialFavourite");
        // The click goes to fl_collection while the number sits in tv_collection; a favourite for
        // post 21 raises it from 0 to 1.
        first.findViewById(R.id.fl_collection).performClick();
        assertTrue(await("social/addSocialFavourite", favourites).contains("\"socialPostId\":21"));
        assertEquals("1", ((TextView) row(collection.getWindow().getDecorView(), 0).findViewById(R.id.tv_collection)).getText().toString());
    }

    @Test
    public void loadingMoreCollectedMatchesEndsTheLoadMore() throws Exception {
        login(7, "小明");
        int before = count("mine/collect/myCollection");
        MyCollectionListFragment matches = ScreenKit.host(MyCollectionListFragment.newInstance(2));
        await("mine/collect/myCollection", before);
        View refresh = matches.getView().findViewById(R.id.smartRefreshLayout);
        // Each event's time is 50 ms after the previous one, because t is passed as the down time
        // and only then advanced inside the same argument list. The gesture goes down at y 400,
        // moves to 320 and then to 0, and lifts at 0, an upward drag that triggers load more.
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 320}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t += 50, step[0], refresh.getWidth() / 2f, step[1], 0));
        }
        // The extra request after the swipe must ask for page 2, and the rows it returns must
        // appear in the list.
        assertTrue(await("mine/collect/myCollection", before + 1).contains("\"pageIndex\":2"));
        assertTrue(texts(refresh).contains("收藏的围棋赛"));
        // The loading label must no longer be shown, which means the load-more state was ended
        // after the page arrived.
        assertFalse(texts(refresh).contains("正在加载..."));
    }
}
