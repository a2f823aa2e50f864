/*
 * Exercises the two-step phone change. open() stores a logged-in user and a token before building
 * the activity, so it starts logged in. The first test enters the old phone's code and waits for
 * the page counter to reach 2 and the first step to hide. It then fills the new phone and code and
 * expects all three values in the change request, with the stored user cleared. The second test
 * checks that the local validation toasts send no request and that a failed code send makes the
 * button clickable again.
 */
package com.fennotor.ui.activity.seting;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import static com.fennotor.ScreenKit.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account security: change the phone in two steps (old phone's code, then new phone and its code). */
@RunWith(RobolectricTestRunner.class)
public class ChangeTieActivityTest {

    /**
     * Used both for SPUtils and to resolve the string resources that expected toasts are compared
     * against.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private ChangeTieActivity open() {
        // Written before the activity is built, so the screen is already logged in when it is
        // created.
        SPUtils.put(context, "UserInfo", "{\"id\":42,\"nickname\":\"小明\",\"mobile\":\"13812345678\"}");
        SPUtils.put(context, "token", "tk-42");
        return Robolectric.buildActivity(ChangeTieActivity.class).setup().get();
    }

    @Test
    public void oldCodeThenNewPhoneChangesThePhoneAndLogsOut() throws Exception {
        ChangeTieActivity a = open();
        ((EditText) a.findViewById(R.id.auth_code)).setText("1111");
        a.findViewById(R.id.tv_next_step).performClick();
        // Both the counter and the hidden first step are awaited, so the assertions below run only
        // after the page switch has finished.
        TestBackend.until(() -> a.getViewDelegate().getCountPageNum() == 2 && a.findViewById(R.id.lt_first_step).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lt_new_phone).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lt_first_step).getVisibility());
        assertTrue(last("api/user/userCheckPhone").contains("\"code\":\"1111\""));

        ((EditText) a.findViewById(R.id.etid_new_phone)).setText("13900001111");
        ((EditText) a.findViewById(R.id.etid_new_auth_code)).setText("2222");
        a.findViewById(R.id.tv_confirm_update).performClick();
        TestBackend.until(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(context.getString(R.string.update_succ), ShadowToast.getTextOfLatestToast());
        String sent = last("api/user/userChangePhone");
        // The change request repeats the old code next to the new phone and its new code.
        assertTrue(sent, sent.contains("\"code\":\"1111\"") && sent.contains("\"changePhone\":\"13900001111\"") && sent.contains("\"changeCode\":\"2222\""));
        // After success the stored user is gone, which is the logout the test name refers to.
        assertNull(MainApplication.getUserInfo());
    }

    @Test
    public void missingCodesAreRefusedAndAFailedCodeSendReEnablesTheButton() throws Exception {
        ChangeTieActivity a = open();
        // Counts every user API request so far; the equality below proves that neither refused
        // click reached the server.
        int sent = TestBackend.requests("api/user/").size();
        a.findViewById(R.id.tv_next_step).performClick();
        assertEquals(context.getString(R.string.member_plain_parent_code_hint), ShadowToast.getTextOfLatestToast());
        // Jumps straight to page 2 without a verified old code, so only the new-code check is
        // exercised.
        a.getViewDelegate().setCountPageNum(2);
        ((EditText) a.findViewById(R.id.etid_new_phone)).setText("13900001111");
        a.findViewById(R.id.tv_confirm_update).performClick();
        assertEquals(context.getString(R.string.member_new_plain_parent_code_hint), ShadowToast.getTextOfLatestToast());
        TestBackend.settle(200);
        assertEquals(sent, TestBackend.requests("api/user/").size());

        a.findViewById(R.id.tv_get_verification_code).performClick();
        // The button becomes unclickable as soon as sending starts, before the server has
        // answered.
        assertFalse(a.findViewById(R.id.tv_get_verification_code).isClickable());
        TestBackend.until(() -> "发送失败,请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发送失败,请重试！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.tv_get_verification_code).isClickable());
        // Confirms that a CHANGE_PHONE code request was really sent before the failure toast.
        assertFalse(TestBackend.requests("\"type\":\"CHANGE_PHONE\"").isEmpty());
    }
}
