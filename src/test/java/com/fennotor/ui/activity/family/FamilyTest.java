/*
 * Exercises the family screens under Robolectric against a local test backend: the family list
 * with its parent and child rows, the child form for adding and editing, and the parent form with
 * its phone-code step. The launches from the list show that the forms take an id in intent_01,
 * where -1 means a new member, and a type in intent_02, with 0 for adding and 1 for editing. A
 * successful save finishes the form with result 3002. A refusal shows a toast and keeps the form
 * open, and invalid input sends no request.
 */
package com.fennotor.ui.activity.family;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void familyListShowsParentsAndChildrenAndOpensTheirEditors() throws Exception {
        Activity activity = Robolectric.buildActivity(MyFamilyListActivity.class).setup().get();
        // Waiting for a child's name means the list reply has been bound to rows before any text
        // is read.
        TestBackend.until(() -> Screen.find(activity, "张小宝") != null);
        String shown = Screen.text(activity);
        // A member without an id number shows a placeholder in the joined line, and one with a
        // number shows it after the label.
        assertTrue(shown, shown.contains("张丽|妈妈|未填写证件号码"));
        assertTrue(shown, shown.contains("证件号码  11010519491231002X"));
        assertTrue(shown, shown.contains("添加家长") && shown.contains("添加新孩子"));

        RecyclerView parents = activity.findViewById(R.id.recycle_parent);
        // Only the first parent row is tapped, and its editor receives that parent's id 11 with
        // type 1 for editing.
        parents.getChildAt(0).findViewById(R.id.rel_member_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddParentActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(11L, edit.getLongExtra("intent_01", 0));
        assertEquals(1, edit.getIntExtra("intent_02", 0));

        RecyclerView children = activity.findViewById(R.id.recycle_child);
        // Row 1 of the child list holds the add control, which opens the child form with id -1 and
        // type 0.
        children.getChildAt(1).findViewById(R.id.rel_add_member).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddChildrenActivity.class.getName(), add.getComponent().getClassName());
        // The defaults passed to the getters differ from the expected values, so a missing extra
        // fails the assertion instead of passing by default.
        assertEquals(-1L, add.getLongExtra("intent_01", 0));
        assertEquals(0, add.getIntExtra("intent_02", 1));
    }

    private static Activity child(long id, int type) {
        Intent intent = new Intent().putExtra("intent_01", id).putExtra("intent_02", type);
        return Robolectric.buildActivity(AddChildrenActivity.class, intent).setup().get();
    }

    @Test
    public void addingAChildSendsTheFormAndReturns3002() throws Exception {
        Activity activity = child(-1, 0);
        ((EditText) activity.findViewById(R.id.et_name)).setText("李小雨");
        activity.findViewById(R.id.tv_add).performClick();
        TestBackend.until(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(3002, shadowOf(activity).getResultCode());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<String> sent = TestBackend.requests("api/family/addChildren");
        // The last addChildren body is used because earlier tests in the class may have sent to
        // this endpoint too.
        String last = sent.get(sent.size() - 1);
        // Only the name was filled in, so the body shows the defaults sent with it: sex 1,
        // childrenStatus 1 and an empty idCard.
        assertTrue(last, last.contains("\"name\":\"李小雨\"") && last.contains("\"sex\":1")
                && last.contains("\"childrenStatus\":1") && last.contains("\"idCard\":\"\""));
    }

    @Test
    public void choosingTheSexKeepsTheChosenState() throws Exception {
        Activity activity = child(-1, 0);
        // The state is set first so the test can see whether choosing a sex afterwards disturbs
        // it.
        activity.findViewById(R.id.radio_state_02).performClick();
        activity.findViewById(R.id.radio_sex_lady).performClick();
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_state_02)).isChecked());
    }

    @Test
    public void childFormRefusesEmptyNameAndBadIdNumberWithoutRequest() throws Exception {
        // The count is taken before the form opens, so the final check covers both refused clicks.
        int before = TestBackend.requests("api/family/addChildren").size();
        Activity activity = child(-1, 0);
        activity.findViewById(R.id.tv_add).performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_name)).setText("李小雨");
        ((EditText) activity.findViewById(R.id.et_idno)).setText("110105194912310021");
        activity.findViewById(R.id.tv_add).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        TestBackend.settle(300);
        assertEquals(before, TestBackend.requests("api/family/addChildren").size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editingAChildLoadsItAndShowsTheRefusalOfTheBackend() throws Exception {
        Activity activity = child(21, 1);
        EditText name = activity.findViewById(R.id.et_name);
        // Editing child 21 first fetches it with getChildren, and the name appearing means the
        // reply has been applied to the form.
        TestBackend.until(() -> "张小宝".equals(name.getText().toString()));
        assertEquals("张小宝", name.getText().toString());
        assertEquals("2015-06-01", ((TextView) activity.findViewById(R.id.tv_brithday)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_sex_lady)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_state_02)).isChecked());
        assertTrue(TestBackend.requests("api/family/getChildren").get(0).contains("\"id\":21"));

        // Saving sends editChildren with the loaded values, sex 0 and the loaded birthday. The
        // backend's refusal message becomes the toast, and the form stays open.
        activity.findViewById(R.id.tv_add).performClick();
        TestBackend.until(() -> "孩子信息已锁定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("孩子信息已锁定", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        String sent = TestBackend.requests("api/family/editChildren").get(0);
        assertTrue(sent, sent.contains("\"childrenId\":21") && sent.contains("\"sex\":0") && sent.contains("\"birthday\":\"2015-06-01\""));
    }

    @Test
    public void parentIsAddedAfterItsPhoneCodeIsVerified() throws Exception {
        // For a new parent (id -1, type 0), the details block stays hidden until the phone code is
        // verified.
        Intent intent = new Intent().putExtra("intent_01", -1L).putExtra("intent_02", 0);
        Activity activity = Robolectric.buildActivity(AddParentActivity.class, intent).setup().get();
        assertFalse(activity.findViewById(R.id.ll_edt).isShown());
        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13912345678");
        ((EditText) activity.findViewById(R.id.edt_code)).setText("8888");
        // Verification goes through addParents with the code and contact. On success the details
        // block appears and the phone is copied into edt_tel.
        activity.findViewById(R.id.tv_next).performClick();
        TestBackend.until(() -> activity.findViewById(R.id.ll_edt).isShown());
        assertEquals("验证码验证成功", ShadowToast.getTextOfLatestToast());
        String verify = TestBackend.requests("api/family/addParents").get(0);
        assertTrue(verify, verify.contains("\"code\":\"8888\"") && verify.contains("\"contact\":\"13912345678\""));
        assertEquals("13912345678", ((EditText) activity.findViewById(R.id.edt_tel)).getText().toString());

        ((EditText) activity.findViewById(R.id.edt_name)).setText("张强");
        activity.findViewById(R.id.tv_submit).performClick();
        // A submission with a name but no relation is refused. The relation is then set directly
        // on the text view.
        assertEquals("请选择与孩子的关系", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.tv_relation)).setText("爸爸");
        ((RadioButton) activity.findViewById(R.id.radio_sex_sir)).setChecked(true);
        activity.findViewById(R.id.tv_submit).performClick();
        // The final save goes to editParents, not addParents, and carries the verified phone as
        // contact.
        TestBackend.until(activity::isFinishing);
        assertEquals(3002, shadowOf(activity).getResultCode());
        String sent = TestBackend.requests("api/family/editParents").get(0);
        assertTrue(sent, sent.contains("\"name\":\"张强\"") && sent.contains("\"relation\":\"爸爸\"")
                && sent.contains("\"sex\":1") && sent.contains("\"contact\":\"13912345678\""));
    }

    @Test
    public void editingAParentWhoseDetailsComeBackEmptyKeepsTheForm() throws Exception {
        int before = ScreenKit.count("api/family/getParents");
        Intent intent = new Intent().putExtra("intent_01", 12L).putExtra("intent_02", 1);
        Activity activity = Robolectric.buildActivity(AddParentActivity.class, intent).setup().get();
        // The await returns the getParents body sent after the mark, which must ask for parent 12.
        assertTrue(ScreenKit.await("api/family/getParents", before).contains("\"id\":12"));
        // The edit form shows the details block at once, and the reply does not close the form.
        assertTrue(activity.findViewById(R.id.ll_edt).isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void phoneCodeIsNotAskedForWithoutAPhoneAndItsFailureIsShown() throws Exception {
        Intent intent = new Intent().putExtra("intent_01", -1L).putExtra("intent_02", 0);
        Activity activity = Robolectric.buildActivity(AddParentActivity.class, intent).setup().get();
        // A get-code tap with an empty phone is refused on the device, so the appMobileNumber
        // count must stay the same after settling.
        int before = TestBackend.requests("api/auth/appMobileNumber").size();
        activity.findViewById(R.id.tv_getcode).performClick();
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        TestBackend.settle(300);
        assertEquals(before, TestBackend.requests("api/auth/appMobileNumber").size());

        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13800000000");
        activity.findViewById(R.id.tv_getcode).performClick();
        // With a phone entered, the request goes out and the backend fails it. The button must
        // still be enabled afterwards so the user can try again.
        TestBackend.until(() -> "发送失败,请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发送失败,请重试！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.tv_getcode).isEnabled());
    }
}
