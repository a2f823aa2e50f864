/*
 * Exercises phone and WeChat login on LoginActivity against the test backend. The phone form is
 * filled through type, which sets the number, code and consent box together, so each case states
 * all three inputs. A successful login is checked in three places: the token and user stored in
 * MainApplication, the user carried by an EventBus message with tag 1000, and the body sent to the
 * login endpoint. The refusal tests compare request counts to show that validation stops the
 * request.
 */
package com.fennotor.ui.activity.login;

import android.widget.CheckBox;
import android.widget.EditText;

import com.fennotor.R;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.app.MainApplication;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.fennotor.ScreenKit.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Phone login: validation before any request, the code request and its error, a login that stores the user. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static void type(LoginActivity a, String phone, String code, boolean agree) {
        ((EditText) a.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) a.findViewById(R.id.et_verification_code)).setText(code);
        ((CheckBox) a.findViewById(R.id.cb_consent_agreement)).setChecked(agree);
    }

    public static class Catcher {
        UserInfo user;

        @Subscribe
        public void on(MessageWrap m) {
            if (m.getTag() == 1000) user = (UserInfo) m.getObject();
        }
    }

    @Test
    public void loginStoresUserAndTokenAndTellsTheApp() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        // Unregistering in finally keeps the catcher from receiving events in later tests, even
        // when an assertion fails.
        try {
            type(a, "13912345678", "1234", true);
            a.findViewById(R.id.tv_login).performClick();
            // Waits until the activity finishes, which the test takes as the sign that the login
            // answer has been processed.
            TestBackend.until(() -> a.isFinishing());
            assertTrue(a.isFinishing());
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            assertEquals("tk-login-42", MainApplication.getToken());
            assertEquals("小明", MainApplication.getUserInfo().getNickname());
            assertEquals(42, catcher.user.getId());
            String sent = last("test.example/api/auth/login");
            // The jPush field must be a non-empty run of word characters, so a missing or blank
            // push id fails the check.
            assertTrue(sent, sent.contains("\"mobile\":\"13912345678\"") && sent.contains("\"code\":\"1234\"") && sent.matches(".*\"jPush\":\"\\w+\".*"));
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }

    @Test
    public void wechatAnswerToTheWechatButtonLogsInThroughTheServer() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The WeChat button is pressed first. The auth reply with code wx-code-9 is then passed
        // directly to WXEntryActivity.onResp.
        a.findViewById(R.id.iv_wechat).performClick();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code-9";
        int before = ScreenKit.count("auth/appShortcutLogin");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(answer);
        // The code from the reply must reach appShortcutLogin, and the token from that answer
        // becomes the stored one before the entry screen finishes.
        assertTrue(ScreenKit.await("auth/appShortcutLogin", before).contains("\"code\":\"wx-code-9\""));
        assertEquals("tk-wx-43", MainApplication.getToken());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void missingPhoneCodeOrAgreementIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A single count covers every path under api/auth/.
        int before = TestBackend.requests("api/auth/").size();
        type(a, "", "1234", true);
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_get_verification_code).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(a, "13912345678", "", true);
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, "13912345678", "1234", false);
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("请勾选行知宝用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        TestBackend.settle(300);
        assertEquals(before, TestBackend.requests("api/auth/").size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void codeRequestErrorIsShownAndTheButtonComesBack() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, "13800000000", "", false);
        a.findViewById(R.id.tv_get_verification_code).performClick();
        // The button is disabled as soon as it is pressed and must be enabled again once the error
        // toast appears.
        assertFalse(a.findViewById(R.id.tv_get_verification_code).isEnabled());
        // The backend is expected to reject this number as unregistered. The test waits for that
        // toast rather than for a fixed time.
        TestBackend.until(() -> "手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机号未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.tv_get_verification_code).isEnabled());
    }
}
