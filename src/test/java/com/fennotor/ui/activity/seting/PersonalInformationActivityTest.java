/*
 * Checks the personal information form. open() stores a user with nickname, signature and avatar,
 * plus a token, before building the activity, so the fields are prefilled from storage. One test
 * edits both fields, saves through the right toolbar button, waits for the screen to finish and
 * reads the last update request. The other clears the nickname and expects a toast and no request.
 */
package com.fennotor.ui.activity.seting;

import android.content.Context;
import android.widget.EditText;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.utils.other.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Personal information: the stored nickname and signature are shown, edited and saved; an empty nickname is refused. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private PersonalInformationActivity open() {
        // The avatar stored here must come back as path in the update request, although the test
        // never touches it.
        SPUtils.put(context, "UserInfo", "{\"id\":42,\"nickname\":\"小明\",\"signature\":\"你好\",\"avatar\":\"https://test.example/a.png\"}");
        SPUtils.put(context, "token", "tk-42");
        return Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
    }

    @Test
    public void editedNicknameAndSignatureAreSaved() throws Exception {
        PersonalInformationActivity a = open();
        EditText nickname = a.findViewById(R.id.et_nickname);
        assertEquals("小明", nickname.getText().toString());
        assertEquals("你好", ((EditText) a.findViewById(R.id.edit_signature)).getText().toString());
        nickname.setText("小明同学");
        ((EditText) a.findViewById(R.id.edit_signature)).setText("天天开心");
        // The request is sent asynchronously, hence the wait for the screen to finish.
        a.findViewById(R.id.ll_right_btn).performClick();
        TestBackend.until(() -> a.isFinishing());
        assertTrue(a.isFinishing());
        assertEquals(context.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        List<String> sent = TestBackend.requests("api/user/updatePersonalData");
        // Reads the last matching request, because requests from earlier tests in the class stay
        // recorded on the same backend.
        String last = sent.get(sent.size() - 1);
        assertTrue(last, last.contains("\"nickName\":\"小明同学\"") && last.contains("\"signature\":\"天天开心\"") && last.contains("\"path\":\"https://test.example/a.png\""));
    }

    @Test
    public void emptyNicknameIsRefusedBeforeAnyRequest() throws Exception {
        PersonalInformationActivity a = open();
        // Counted before the click so that the equality below proves the refusal sent nothing.
        int before = TestBackend.requests("api/user/updatePersonalData").size();
        ((EditText) a.findViewById(R.id.et_nickname)).setText("");
        a.findViewById(R.id.ll_right_btn).performClick();
        assertEquals(context.getString(R.string.please_fill_nickname), ShadowToast.getTextOfLatestToast());
        // Allows 300 ms for any late request before counting again.
        TestBackend.settle(300);
        assertEquals(before, TestBackend.requests("api/user/updatePersonalData").size());
        assertFalse(a.isFinishing());
    }
}
