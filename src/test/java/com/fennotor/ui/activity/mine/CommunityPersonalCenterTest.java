/*
 * Opens a community member's centre and checks its two requests, its profile and posts, and the
 * follow button. The first test starts the screen through newInstance and expects a profile
 * request and a type-5 post list request, both for uid 301, and then a userFocus request after the
 * follow tap. The other two build the activity by hand and stop it before resume, so that taps on
 * follow or on the follows entry arrive before any profile exists. Those taps must send no request
 * and start no activity.
 */
package com.fennotor.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.login;
import static com.fennotor.ScreenKit.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A community member's personal centre: profile, their posts, and following them. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPersonalCenterTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void memberPageShowsProfileAndPostsAndFollowsThem() throws Exception {
        login(7, "小明");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityPersonalCenterActivity.newInstance(host, 301);
        // Both counts are taken after newInstance but before the screen is built, because the
        // requests come from the built activity and not from the launch call.
        int profiles = count("social/getUserHomeDetails");
        int lists = count("social/getSocialList");
        CommunityPersonalCenterActivity centre = Robolectric.buildActivity(CommunityPersonalCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(await("social/getUserHomeDetails", profiles).contains("\"uid\":301"));
        String list = await("social/getSocialList", lists);
        // List type 5 together with uid 301 asks for this member's own posts, not a general feed.
        assertTrue(list, list.contains("\"searchSocialListType\":5") && list.contains("\"uid\":301"));
        List<String> shown = texts(centre.getWindow().getDecorView());
        // Both the member's name and the figure 12 must appear somewhere among the screen's texts.
        assertTrue(shown.toString(), shown.contains("渔夫甲") && shown.contains("12"));
        // Post text is searched only inside the RecyclerView, so a match from the profile header
        // cannot satisfy this check.
        assertTrue(shown.toString(), texts(com.fennotor.ScreenKit.find(centre.getWindow().getDecorView(),
                androidx.recyclerview.widget.RecyclerView.class)).contains("热门帖子正文"));

        int follows = count("social/userFocus");
        centre.findViewById(R.id.tv_follow).performClick();
        String sent = await("social/userFocus", follows);
        // The body must name user 301 and carry the key foucsType, spelled as written, with the
        // value "USER".
        assertTrue(sent, sent.contains("\"focusedUserId\":301") && sent.contains("\"foucsType\":\"USER\""));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", ((TextView) centre.findViewById(R.id.tv_follow)).getText().toString());
    }

    @Test
    public void followTappedBeforeTheProfileArrivesSendsNothing() throws Exception {
        login(7, "小明");
        int follows = count("social/userFocus");
        int profiles = count("social/getUserHomeDetails");
        // The profile is asked for on resume: the tap comes while the screen is still being shown.
        ActivityController<CommunityPersonalCenterActivity> screen = Robolectric.buildActivity(CommunityPersonalCenterActivity.class,
                new Intent().putExtra("uid", 301L)).create().start();
        CommunityPersonalCenterActivity centre = screen.get();
        centre.findViewById(R.id.tv_follow).performClick();
        // Resuming only after the tap lets the profile load later; the userFocus count must stay
        // unchanged, which shows the early tap was dropped rather than sent afterwards.
        screen.resume().visible();
        await("social/getUserHomeDetails", profiles);
        assertEquals(follows, count("social/userFocus"));
        assertTrue(texts(centre.getWindow().getDecorView()).contains("渔夫甲"));
    }

    @Test
    public void followsTappedBeforeTheProfileArrivesOpenNothing() throws Exception {
        login(7, "小明");
        // As above: the profile is asked for on resume, so the tap comes before it.
        CommunityPersonalCenterActivity centre = Robolectric.buildActivity(CommunityPersonalCenterActivity.class,
                new Intent().putExtra("uid", 301L)).create().start().get();
        // With no profile loaded, tapping the follows entry must start nothing, so the next
        // started activity is null.
        centre.findViewById(R.id.lay_follow).performClick();
        assertNull(shadowOf(centre).getNextStartedActivity());
    }
}
