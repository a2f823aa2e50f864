/*
 * Exercises the community post screens end to end against TestBackend. Each test opens a real
 * activity with Robolectric, drives its views, and checks both the JSON the screen sent to a
 * backend path and what it shows or toasts. count(path) snapshots how many requests a path has
 * seen, and await(path, before) waits for the next one and returns it as text, so every check
 * pairs a count taken before an action with an await after it. login sets the signed-in user where
 * a test needs one; tests without it run as a guest.
 */
package com.fennotor.ui.activity.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.TopicBean;
import com.fennotor.bean.community.TorwardDetailsBean;
import com.fennotor.ui.dialog.CommonSendDiscussDialog;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.view.widget.communciton.SubscibeUserView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.login;
import static com.fennotor.ScreenKit.row;
import static com.fennotor.ScreenKit.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Post details, comments and forwarding. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPostTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Opens post 12 and returns only after its first comment page has been requested, so callers
     * can read the list without racing the initial load.
     */
    private CommunityOriginalDetailActivity openDetail() throws Exception {
        int before = count("socialComment/getCommentList");
        Intent intent = new Intent().putExtra("socialId", 12L);
        CommunityOriginalDetailActivity detail = Robolectric.buildActivity(CommunityOriginalDetailActivity.class, intent).setup().get();
        await("socialComment/getCommentList", before);
        return detail;
    }

    @Test
    public void detailShowsThePostAndItsFirstCommentPage() throws Exception {
        // Taken before openDetail, so the details request made while the activity starts up is the
        // one awaited below.
        int posts = count("social/getSocialDetails");
        CommunityOriginalDetailActivity detail = openDetail();
        assertTrue(await("social/getSocialDetails", posts).contains("\"socialId\":12"));
        // The newest comment-list request is the last entry, at index count minus 1; it must ask
        // for page 1, with 10 rows, of post 12.
        String comments = TestBackend.requests("socialComment/getCommentList").get(count("socialComment/getCommentList") - 1);
        assertTrue(comments, comments.contains("\"postId\":12") && comments.contains("\"pageIndex\":1") && comments.contains("\"pageSize\":10"));
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The author, the post text and the comment are all served by TestBackend for post 12, so
        // all three showing means both responses were bound.
        assertTrue(shown.toString(), shown.contains("渔夫甲"));
        assertTrue(shown.toString(), shown.contains("今天钓到一条锦鲤"));
        assertTrue(shown.toString(), shown.contains("恭喜恭喜"));
    }

    @Test
    public void commentOnThePostIsSentAndTheListReloadsFromPageOne() throws Exception {
        login(7, "小明");
        CommunityOriginalDetailActivity detail = openDetail();
        // For a signed-in user, tv_input opens the comment dialog; the guest test below checks
        // that it does not.
        detail.findViewById(R.id.tv_input).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.clear_edittext)).setText("真漂亮");
        // Both counts are taken after the dialog is filled but before sending, so the awaits below
        // see only requests caused by the send.
        int sent = count("social/addSocialComment");
        int pages = count("socialComment/getCommentList");
        dialog.findViewById(R.id.send_message).performClick();
        String comment = await("social/addSocialComment", sent);
        assertTrue(comment, comment.contains("\"socialPostId\":12") && comment.contains("\"content\":\"真漂亮\""));
        // A comment on the post carries no socialCommentId; the reply test shows that field is
        // what aims a comment at another comment.
        assertFalse(comment, comment.contains("socialCommentId"));
        // A successful comment reloads the list from page 1 instead of appending.
        assertTrue(await("socialComment/getCommentList", pages).contains("\"pageIndex\":1"));
    }

    @Test
    public void likeOnACommentRaisesItsCountAndAReplyGoesToThatComment() throws Exception {
        login(7, "小明");
        CommunityOriginalDetailActivity detail = openDetail();
        // The first comment row starts with the served praise count of 5.
        android.view.View comment = row(detail.getWindow().getDecorView(), 0);
        assertEquals("5", ((android.widget.TextView) comment.findViewById(R.id.tv_praise)).getText().toString());
        int likes = count("social/commentGiveLike");
        comment.findViewById(R.id.tv_praise).performClick();
        assertTrue(await("social/commentGiveLike", likes).contains("\"socialCommentId\":501"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The row is looked up again rather than reusing the old view, so the check holds even if
        // the adapter rebound its rows after the like.
        comment = row(detail.getWindow().getDecorView(), 0);
        assertEquals("6", ((android.widget.TextView) comment.findViewById(R.id.tv_praise)).getText().toString());

        // tv_details on a comment opens the same input dialog, but the send is addressed to that
        // comment, so the body carries comment 501 as well as post 12.
        comment.findViewById(R.id.tv_details).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.clear_edittext)).setText("同意");
        int sent = count("social/addSocialComment");
        dialog.findViewById(R.id.send_message).performClick();
        String reply = await("social/addSocialComment", sent);
        assertTrue(reply, reply.contains("\"socialCommentId\":501") && reply.contains("\"socialPostId\":12") && reply.contains("\"content\":\"同意\""));
    }

    @Test
    public void emptyCommentIsRefusedBeforeAnyRequest() throws Exception {
        login(7, "小明");
        CommunityOriginalDetailActivity detail = openDetail();
        detail.findViewById(R.id.tv_input).performClick();
        int sent = count("social/addSocialComment");
        // Sent with no text typed.
        ShadowDialog.getLatestDialog().findViewById(R.id.send_message).performClick();
        // Gives a request time to be made, so the unchanged count below shows none was sent.
        TestBackend.settle(300);
        assertEquals(detail.getString(R.string.no_evaluation_message), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, count("social/addSocialComment"));
    }

    @Test
    public void guestTapOnCommentOpensNoDialog() throws Exception {
        CommunityOriginalDetailActivity detail = openDetail();
        detail.findViewById(R.id.tv_input).performClick();
        // As a guest no comment dialog may appear; getLatestDialog can also return null or an
        // earlier dialog, and instanceof is false for both.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonSendDiscussDialog);
    }

    @Test
    public void articleDetailsShowTitleAndReadCountAndFavouriteMovesTheCount() throws Exception {
        login(7, "小明");
        int before = count("social/getSocialDetails");
        // The extra key is used exactly as spelled here, because that is the key under which the
        // activity looks up the id.
        Intent intent = new Intent().putExtra("ArticleDetailsActivity.socilId", 15L);
        ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        assertTrue(await("social/getSocialDetails", before).contains("\"socialId\":15"));
        List<String> shown = texts(article.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("钓鱼记"));
        // The date and read count share one text view, so only its start is matched.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("2026-12-01   阅读：40")));
        // The favourite count starts at 3 and must read 4 once the favourite request for post 15
        // has been sent.
        assertEquals("3", ((android.widget.TextView) article.findViewById(R.id.tv_original_collection)).getText().toString());
        int favourites = count("social/addSocialFavourite");
        article.findViewById(R.id.fl_original_collection).performClick();
        assertTrue(await("social/addSocialFavourite", favourites).contains("\"socialPostId\":15"));
        assertEquals("4", ((android.widget.TextView) article.findViewById(R.id.tv_original_collection)).getText().toString());
    }

    /**
     * Opens article 15 and waits for its details request; unlike the test above, it does not log
     * in.
     */
    private ArticleDetailsActivity openArticle() throws Exception {
        int before = count("social/getSocialDetails");
        Intent intent = new Intent().putExtra("ArticleDetailsActivity.socilId", 15L);
        ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        await("social/getSocialDetails", before);
        return article;
    }

    @Test
    public void anArticleWithoutResourcesShowsItsTitle() throws Exception {
        ArticleDetailsActivity article = openArticle();
        // Replaces the served data with a bean that has no resource list, to check that the title
        // still renders without one.
        article.getViewDelegate().setArticleData(GsonUtil.fromJson("{\"id\":15,\"title\":\"无图文章\"}", CommunityListBean.class));
        assertTrue(texts(article.getWindow().getDecorView()).contains("无图文章"));
    }

    @Test
    public void aTextBodyWithALinkIsShownAsText() throws Exception {
        ArticleDetailsActivity article = openArticle();
        // A single TEXT resource whose body contains a link must come out as plain text; it is
        // polled for because it may be filled in later on the main thread.
        article.getViewDelegate().setArticleData(GsonUtil.fromJson("{\"id\":15,\"title\":\"钓鱼记\",\"socialListResourcesPicDtos\":"
                + "[{\"resourceType\":\"TEXT\",\"resourceBody\":\"详见 https://test.example/fish\"}]}", CommunityListBean.class));
        TestBackend.until(() -> texts(article.getWindow().getDecorView()).contains("详见 https://test.example/fish"));
        assertTrue(texts(article.getWindow().getDecorView()).contains("详见 https://test.example/fish"));
    }

    @Test
    public void anAuthorTheUserFollowsShowsAsFollowed() throws Exception {
        login(7, "小明");
        ArticleDetailsActivity article = openArticle();
        SubscibeUserView author = article.getViewDelegate().getSubscibeUserView();
        // isFollow of 1 on the author's data must switch the follow label to the followed string.
        author.setUserinfoData(GsonUtil.fromJson("{\"id\":15,\"userId\":301,\"isFollow\":1}", CommunityListBean.class));
        android.widget.TextView follow = author.findViewById(R.id.tv_follow);
        assertEquals(article.getString(R.string.app_followed), follow.getText().toString());
    }

    /**
     * Logs in, opens post 12, and waits until the post text shows so the forward button has post
     * data to pass on. It then taps forward, checks the started intent targets TorwardActivity,
     * and builds that screen from the same intent.
     */
    private TorwardActivity forwardFromDetail() throws Exception {
        login(7, "小明");
        CommunityOriginalDetailActivity detail = openDetail();
        TestBackend.until(() -> texts(detail.getWindow().getDecorView()).contains("今天钓到一条锦鲤"));
        detail.findViewById(R.id.fl_original_torward).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(TorwardActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TorwardActivity.class, next).setup().get();
    }

    @Test
    public void forwardSendsTheRetweetWithTheTextAndCloses() throws Exception {
        TorwardActivity forward = forwardFromDetail();
        // The forward screen quotes the original post's text.
        assertTrue(texts(forward.getWindow().getDecorView()).contains("今天钓到一条锦鲤"));
        ((EditText) forward.findViewById(R.id.edt_dynamic)).setText("转给大家看看");
        int before = count("social/forwardSocialPost");
        forward.findViewById(R.id.ll_right_btn).performClick();
        String sent = await("social/forwardSocialPost", before);
        // A forwarded post names its source in retweetPostId, is typed TRANSPOD, and sends the
        // typed text as resourceBody.
        assertTrue(sent, sent.contains("\"retweetPostId\":12") && sent.contains("\"socialType\":\"TRANSPOD\"")
                && sent.contains("\"resourceBody\":\"转给大家看看\""));
        // With no place picked, the body has no landmark field at all.
        assertFalse(sent, sent.contains("landmark"));
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        // After a successful send the screen toasts and finishes itself.
        assertTrue(forward.isFinishing());
    }

    @Test
    public void forwardWithAPickedPlaceSendsItsNameAndPosition() throws Exception {
        TorwardActivity forward = forwardFromDetail();
        forward.findViewById(R.id.fl_location).performClick();
        // The location tap starts AddLocationActivity for a result; the test skips that screen and
        // feeds a result straight back to the forward screen.
        Intent pick = shadowOf(forward).getNextStartedActivityForResult().intent;
        assertEquals(AddLocationActivity.class.getName(), pick.getComponent().getClassName());
        PoiInfo place = PoiInfo.CREATOR.createFromParcel(parcel("人民公园", 31.23, 121.47));
        shadowOf(forward).receiveResult(pick, 7002, new Intent().putExtra("AddLocationActivity", place).putExtra("selectlocation", 2));
        int before = count("social/forwardSocialPost");
        forward.findViewById(R.id.ll_right_btn).performClick();
        String sent = await("social/forwardSocialPost", before);
        // The picked place's name and coordinates are copied into the forward body.
        assertTrue(sent, sent.contains("\"landmark\":\"人民公园\"") && sent.contains("\"lat\":31.23") && sent.contains("\"lng\":121.47"));
    }

    @Test
    public void pickingATopicAlreadyInTheTextLeavesItThereOnce() throws Exception {
        TorwardActivity forward = forwardFromDetail();
        ((EditText) forward.findViewById(R.id.edt_dynamic)).setText("#亲子钓鱼#转给大家看看");
        forward.findViewById(R.id.fl_topic).performClick();
        Intent pick = shadowOf(forward).getNextStartedActivityForResult().intent;
        TopicBean topic = new TopicBean();
        topic.setName("#亲子钓鱼#");
        shadowOf(forward).receiveResult(pick, 6002, new Intent().putExtra("AddTopicActivity", topic));
        String text = ((EditText) forward.findViewById(R.id.edt_dynamic)).getText().toString();
        // The first and last positions of the topic are equal, so picking it again did not add a
        // second copy; for this text both are 0.
        assertEquals(text, text.indexOf("#亲子钓鱼#"), text.lastIndexOf("#亲子钓鱼#"));
        assertTrue(text, text.contains("转给大家看看"));
    }

    @Test
    public void forwardingAnActivityKeepsItsOwnTypeAndShowsItsCard() throws Exception {
        login(7, "小明");
        // A forwarded item that is an activity rather than a post, handed to
        // TorwardActivity.newInstance, which starts the screen from host.
        TorwardDetailsBean koi = new TorwardDetailsBean();
        koi.setId(88);
        koi.setSocialType("ACTIVITY");
        koi.setTitle("锦鲤俱乐部");
        koi.setContent("锦鲤亲子营");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TorwardActivity.newInstance(host, koi);
        // The intent that newInstance started is replayed, so the bean reaches the screen the same
        // way it would in the app.
        TorwardActivity forward = Robolectric.buildActivity(TorwardActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(texts(forward.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("锦鲤俱乐部", "锦鲤亲子营")));
        int before = count("social/forwardSocialPost");
        forward.findViewById(R.id.ll_right_btn).performClick();
        String sent = await("social/forwardSocialPost", before);
        // An activity forward keeps its own ACTIVITY type instead of becoming TRANSPOD.
        assertTrue(sent, sent.contains("\"retweetPostId\":88") && sent.contains("\"socialType\":\"ACTIVITY\""));
    }

    @Test
    public void loadingMoreCommentsAsksForTheNextPageAndAppendsIt() throws Exception {
        CommunityOriginalDetailActivity detail = openDetail();
        int before = count("socialComment/getCommentList");
        // onLoadMore is called directly with the delegate's refresh layout. It must ask for page 2
        // and append, so the one row from page 1 plus one from page 2 gives 2.
        detail.onLoadMore(detail.getViewDelegate().getmRefresh());
        assertTrue(await("socialComment/getCommentList", before).contains("\"pageIndex\":2"));
        assertEquals(2, detail.getViewDelegate().getAdapter().getData().size());
        before = count("socialComment/getCommentList");
        // Refresh asks for page 1 again and replaces the list, bringing it back from 2 rows to 1.
        detail.onRefresh(detail.getViewDelegate().getmRefresh());
        assertTrue(await("socialComment/getCommentList", before).contains("\"pageIndex\":1"));
        assertEquals(1, detail.getViewDelegate().getAdapter().getData().size());
    }

    @Test
    public void headOfACommentThatCameBackEmptyOpensNothing() throws Exception {
        login(7, "小明");
        int before = count("socialComment/getCommentDetails");
        // Opens the replies screen for comment 501 of post 12; the test name expects the comment
        // details to come back empty.
        Intent intent = new Intent().putExtra("commentId", 501L).putExtra("postId", 12L);
        AllReplyActivity replies = Robolectric.buildActivity(AllReplyActivity.class, intent).setup().get();
        await("socialComment/getCommentDetails", before);
        // With no comment data bound, neither the head tap nor the praise tap may act: no screen
        // is started and no like request is sent.
        replies.findViewById(R.id.iv_head).performClick();
        int likes = count("social/commentGiveLike");
        replies.findViewById(R.id.tv_praise).performClick();
        TestBackend.settle(300);
        assertEquals(null, shadowOf(replies).getNextStartedActivity());
        assertEquals(likes, count("social/commentGiveLike"));
    }

    /**
     * Builds a parcel from which PoiInfo.CREATOR reads back a place with the given name and
     * coordinates; CommunityPublishTest reuses it.
     */
    static android.os.Parcel parcel(String name, double lat, double lng) {
        android.os.Parcel p = android.os.Parcel.obtain();
        p.writeString(name);
        p.writeString("");
        p.writeInt(1);
        p.writeDouble(lat);
        p.writeDouble(lng);
        // The writes leave the position at the end of the data, so it is rewound to let
        // createFromParcel read from the first field.
        p.setDataPosition(0);
        return p;
    }
}
