/*
 * Tests the settings screen. login() stores a user with a given userState and a token, and the
 * activity then refreshes the user from the backend. The first test waits for the new nickname to
 * show and to be stored before clicking entries that start other screens. The logged-out test
 * stores nothing and expects the placeholder name, no logout button and a refused account-security
 * click. The logout test confirms the dialog, then checks that the user and token are cleared and
 * that the logout endpoint was called.
 */
package com.fennotor.ui.activity.seting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.app.MainApplication;
import com.fennotor.utils.other.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: the logged-in user refreshed from the server, the user-state gate, logout, the logged-out view. */
@RunWith(RobolectricTestRunner.class)
public class SetingActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * userState is spliced into the stored JSON as a number; every test here passes 0.
     */
    private void login(int userState) {
        SPUtils.put(context, "UserInfo", "{\"id\":42,\"nickname\":\"旧名\",\"userState\":" + userState + "}");
        SPUtils.put(context, "token", "tk-42");
    }

    /**
     * The id must point at a TextView, or the cast fails.
     */
    private static String text(SetingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserRefreshedFromTheServerAndOpensPersonalInformation() throws Exception {
        login(0);
        SetingActivity a = Robolectric.buildActivity(SetingActivity.class).setup().get();
        // The stored nickname differs from the awaited one, so seeing the new name proves that the
        // server refresh landed.
        TestBackend.until(() -> "小明新名".equals(text(a, R.id.tv_nickname)));
        assertEquals("小明新名", text(a, R.id.tv_nickname));
        assertEquals("天天向上", text(a, R.id.tv_Autograph));
        // The refreshed user is also written back to MainApplication, not only shown.
        assertEquals("小明新名", MainApplication.getUserInfo().getNickname());
        a.findViewById(R.id.tv_personal_information).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalInformationActivity.class.getName(), next.getComponent().getClassName());
        a.findViewById(R.id.lay_address).performClick();
        assertEquals(MyAddressListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutShowsNoUserAndCannotOpenAccountScreens() throws Exception {
        // No login() call here, so the screen is built without a stored user.
        SetingActivity out = Robolectric.buildActivity(SetingActivity.class).setup().get();
        assertEquals(context.getString(R.string.noLogin), text(out, R.id.tv_nickname));
        assertEquals(View.GONE, out.findViewById(R.id.tv_out_login).getVisibility());
        out.findViewById(R.id.lay_account_security).performClick();
        // Without a user, the account-security entry only shows a toast and starts nothing.
        assertEquals(context.getString(R.string.user_state_rank), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(out).getNextStartedActivity());
    }

    @Test
    public void logoutAsksThenClearsTheUser() throws Exception {
        login(0);
        SetingActivity a = Robolectric.buildActivity(SetingActivity.class).setup().get();
        a.findViewById(R.id.tv_out_login).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Logout happens only after the dialog's positive button.
        ask.findViewById(R.id.tv_Positive).performClick();
        TestBackend.until(() -> a.isFinishing());
        assertTrue(a.isFinishing());
        assertEquals(context.getString(R.string.logout_tip_success), ShadowToast.getTextOfLatestToast());
        assertNull(MainApplication.getUserInfo());
        // The token is emptied to an empty string rather than set to null.
        assertEquals("", MainApplication.getToken());
        assertTrue(!TestBackend.requests("test.example/api/auth/logout").isEmpty());
    }
}
