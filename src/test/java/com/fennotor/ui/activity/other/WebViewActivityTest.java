package com.fennotor.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.ui.activity.account.CashAccountActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.other.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web page screen: the page loads with the user's token; the page's shaoke:// calls open app screens. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private WebViewActivity open(String url) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Returns the client's shouldOverrideUrlLoading answer, which is true when the activity
     * handled the URL itself.
     */
    private static boolean pageCalls(WebViewActivity a, String url) {
        WebView web = a.getViewDelegate().getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        return client.shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void pageLoadsWithTokenAndItsCallsOpenScreens() {
        // Stored before opening, so the load URL carries the token.
        SPUtils.put(context, "UserInfo", "{\"id\":42,\"nickname\":\"小明\"}");
        SPUtils.put(context, "token", "tk-42");
        WebViewActivity a = open("https://test.example/h5/page?a=1");
        String loaded = shadowOf(a.getViewDelegate().getWebView()).getLastLoadedUrl();
        // The page URL already has a query, so the token is joined with &; statusHeight depends on
        // the screen, so only the prefix is compared.
        assertTrue(loaded, loaded.startsWith("https://test.example/h5/page?a=1&token=tk-42&statusHeight="));

        assertTrue(pageCalls(a, "shaoke://gameInfo?gameId=8"));
        Intent match = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchInfoActivity.class.getName(), match.getComponent().getClassName());
        // gameId=8 becomes the long extra matchId.
        assertEquals(8L, match.getLongExtra("matchId", 0));
        pageCalls(a, "shaoke://courseInfo?courseId=12");
        assertEquals(TrainCourseDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        pageCalls(a, "shaoke://withdraw");
        assertEquals(CashAccountActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Plain https URLs are not intercepted, so the WebView loads them itself.
        assertFalse(pageCalls(a, "https://test.example/h5/next"));
        pageCalls(a, "shaoke://back");
        assertTrue(a.isFinishing());
    }

    @Test
    public void callsMissingTheirIdOrUserOpenNothing() {
        WebViewActivity a = open("https://test.example/h5/page");
        String loaded = shadowOf(a.getViewDelegate().getWebView()).getLastLoadedUrl();
        // With no stored token, an empty token= is still appended, and ? is used because the page
        // URL had no query.
        assertTrue(loaded, loaded.startsWith("https://test.example/h5/page?token=&"));
        // gameInfo without gameId is still taken over by the activity, but it only shows the
        // prompt toast.
        assertTrue(pageCalls(a, "shaoke://gameInfo"));
        assertEquals(context.getString(R.string.please_introduction_match), ShadowToast.getTextOfLatestToast());
        // withdraw with no stored UserInfo starts no screen, and the activity stays open.
        pageCalls(a, "shaoke://withdraw");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void titleAndLoginReachThePage() {
        WebViewActivity a = open("https://test.example/h5/page");
        WebView web = a.getViewDelegate().getWebView();
        // The title the page reports is copied into the title bar.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "活动报名");
        assertEquals("活动报名", ((TextView) a.findViewById(R.id.title_text)).getText().toString());

        UserInfo user = new UserInfo();
        user.setToken("tk-new");
        MessageWrap login = new MessageWrap();
        // A tag-1000 message carrying a UserInfo makes the activity call the page's setUserInfo
        // with the new token.
        login.setTag(1000);
        login.setObject(user);
        EventBus.getDefault().post(login);
        assertEquals("setUserInfo('tk-new')", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void shareWithoutADescriptionStillReachesWeChat() throws Exception {
        WebViewActivity a = open("https://test.example/h5/page");
        // The share link has no description parameter, yet the flow still reaches the WeChat step,
        // which reports that WeChat is missing; the toast appears asynchronously.
        pageCalls(a, "shaoke://scoialShare?type=3&platform=1&url=https%3A%2F%2Ftest.example%2Fh5%2Fpage&title=%E6%B4%BB%E5%8A%A8");
        TestBackend.until(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageCanOpenLoginOrGoHome() {
        WebViewActivity a = open("https://test.example/h5/page");
        pageCalls(a, "shaoke://login");
        Intent login = shadowOf(a).getNextStartedActivity();
        // Login opens a FlutterActivity on the engine cached as FlutterManger.LOGIN.
        assertEquals(io.flutter.embedding.android.FlutterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(com.fennotor.flutter.FlutterManger.LOGIN, login.getStringExtra("cached_engine_id"));
        pageCalls(a, "shaoke://backMain");
        // backMain starts MainActivity and finishes the web screen.
        assertEquals(com.fennotor.ui.activity.main.MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
