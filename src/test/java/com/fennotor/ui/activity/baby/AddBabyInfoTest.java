/*
 * Exercises the add/edit baby screen against the shared test backend. Each test opens the screen
 * through its own newInstance launcher, fills or edits the form, taps the top-right button and
 * then inspects the recorded save request, the toast and whether the page finished. The backend is
 * started once for the class and its request log is shared, so tests read the last save or compare
 * counts taken before acting.
 */
package com.fennotor.ui.activity.baby;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.bean.login.BabyDtoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddBabyInfoTest {

    /**
     * Path used to filter the backend's recorded requests down to baby saves.
     */
    private static final String SAVE = "api/family/addOrUpdateBaby";

    /**
     * Runs once for the class, so every test shares one backend and one request log.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Launches through newInstance from a plain host, then rebuilds the activity from the intent
     * it started, so extras are packed exactly as the real launcher packs them.
     */
    private static Activity open(BabyDtoBean baby) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AddBabyInfoActivity.newInstance(from, baby);
        return Robolectric.buildActivity(AddBabyInfoActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void anEditedBabyIsSavedWithItsIdAndThePageCloses() throws Exception {
        BabyDtoBean baby = new BabyDtoBean();
        baby.setBabyId(66);
        baby.setBabyAliasName("豆豆");
        baby.setBabyImage("https://test.example/pic/baby66.png");
        // A sex value of 1 is expected to show as the label checked on the sex field below.
        baby.setBabySex(1);
        baby.setBirthdayTimeString("2020-05-20");
        Activity activity = open(baby);
        EditText name = activity.findViewById(R.id.edt_name);
        assertEquals("豆豆", name.getText().toString());
        assertEquals("女宝宝", ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("2020-05-20", ((TextView) activity.findViewById(R.id.tv_date_screen)).getText().toString());

        name.setText("小豆豆");
        activity.findViewById(R.id.ll_right_btn).performClick();
        // Saving goes through the backend asynchronously, so the test waits for the page to finish
        // before reading the toast and the request log.
        TestBackend.until(() -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals("宝宝信息已保存", ShadowToast.getTextOfLatestToast());
        // The log holds saves from every test in the class, so only the last entry belongs to this
        // test.
        List<String> sent = TestBackend.requests(SAVE);
        String last = sent.get(sent.size() - 1);
        // The body must keep the id, the unchanged avatar URL, sex and birthday, and only the name
        // changes.
        assertTrue(last, last.contains("\"babyId\":66") && last.contains("\"babyAliasName\":\"小豆豆\"") && last.contains("\"babySex\":1")
                && last.contains("\"birthdayTimeString\":\"2020-05-20\"") && last.contains("baby66.png"));
    }

    @Test
    public void cancellingTheDatePickerKeepsTheBirthday() throws Exception {
        BabyDtoBean baby = new BabyDtoBean();
        baby.setBabyId(67);
        baby.setBabyAliasName("团团");
        baby.setBabyImage("https://test.example/pic/baby67.png");
        baby.setBirthdayTimeString("2021-03-08");
        Activity activity = open(baby);
        // Opens the date picker and cancels it at once; the saved birthday must still be the one
        // passed in.
        activity.findViewById(R.id.rel_date).performClick();
        activity.findViewById(R.id.tv_cancel).performClick();
        activity.findViewById(R.id.ll_right_btn).performClick();
        TestBackend.until(activity::isFinishing);
        List<String> sent = TestBackend.requests(SAVE);
        String last = sent.get(sent.size() - 1);
        assertTrue(last, last.contains("\"babyId\":67") && last.contains("\"birthdayTimeString\":\"2021-03-08\""));
    }

    @Test
    public void aNewBabyNeedsAvatarBeforeAnythingIsSent() throws Exception {
        // Counting before acting keeps other tests' saves from affecting the final comparison.
        int before = TestBackend.requests(SAVE).size();
        // A null baby opens the screen in add mode with no avatar chosen.
        Activity activity = open(null);
        ((EditText) activity.findViewById(R.id.edt_name)).setText("团团");
        activity.findViewById(R.id.ll_right_btn).performClick();
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        // Gives any stray request time to arrive before asserting that none was sent.
        TestBackend.settle(300);
        assertEquals(before, TestBackend.requests(SAVE).size());
        assertFalse(activity.isFinishing());
    }
}
