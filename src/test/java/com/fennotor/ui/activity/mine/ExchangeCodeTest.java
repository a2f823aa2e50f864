/*
 * Exercises the exchange-code screen in two ways. One is typing a code: an empty field only shows
 * a toast, and a filled one asks for confirmation before the exchange request is sent. The confirm
 * then starts course enrolment with the code, a fixed type and the course in its extras. The other
 * is the clipboard check run on resume: a copied code is looked up once, even across a pause and
 * resume, and its dialog leads through the same confirm to enrolment. Clipboard text that is not a
 * code must be neither stored in SharePreUtil nor sent.
 */
package com.fennotor.ui.activity.mine;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.TestBackend;
import com.fennotor.bean.train.TrainCourseDetailBean;
import com.fennotor.ui.activity.train.TrainCourseEnrollActivity;
import com.fennotor.utils.other.SPUtils;
import com.fennotor.utils.other.SharePreUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fennotor.ScreenKit.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The exchange-code screen and the clipboard code check that every BaseActivity runs on resume. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCodeTest {

    /**
     * Reassigned before each test, so indices such as get(0) count only requests made since that
     * mark.
     */
    private static Requests sent;

    @Before
    public void mark() {
        sent = Requests.mark();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void typedCourseCodeIsExchangedAfterConfirmAndOpensCourseEnrolment() throws Exception {
        ExchangeCodeActivity activity = Robolectric.buildActivity(ExchangeCodeActivity.class).setup().get();
        int before = sent.of("asset/exchangeCommission").size();
        // With the field empty, the tap must only show a toast and send nothing.
        activity.findViewById(R.id.iv_exchange).performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        activity.getViewDelegate().getEt_search().setText("KF8899");
        activity.findViewById(R.id.iv_exchange).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screen.find(ask.getWindow().getDecorView(), "是否兑换该兑换码?") != null);
        // Showing the confirmation dialog alone must not send the exchange; the count stays at its
        // earlier value until the dialog's confirm is tapped.
        assertEquals(before, sent.of("asset/exchangeCommission").size());
        Screen.find(ask.getWindow().getDecorView(), "确定").performClick();
        // The enrolment intent carries the code in intent_02, "XZB" in intent_03, and the course
        // under COURSE_DETAIL with id 702.
        Intent next = next(activity);
        assertTrue(sent.of("asset/exchangeCommission").get(before).contains("\"commissionCode\":\"KF8899\""));
        assertEquals(TrainCourseEnrollActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("KF8899", next.getStringExtra("intent_02"));
        assertEquals("XZB", next.getStringExtra("intent_03"));
        TrainCourseDetailBean course = (TrainCourseDetailBean) next.getSerializableExtra(TrainCourseEnrollActivity.COURSE_DETAIL);
        assertEquals(702L, course.getId());
    }

    @Test
    public void copiedCodeIsLookedUpOnceAndItsDialogLeadsToExchange() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "UserInfo", "{\"id\":7,\"nickname\":\"小明\"}");
        SPUtils.put(app, "token", "t-7");
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("code", "KF_5566"));
        ActivityController<ExchangeCodeActivity> controller = Robolectric.buildActivity(ExchangeCodeActivity.class).setup();
        ExchangeCodeActivity activity = controller.get();
        String lookup = "getActivityFishPackageDetailsByFishExchangeCode";
        // The wait is keyed on the request body fragment and not on the endpoint name, so it
        // matches whichever request carries this code.
        sent.await("\"exchangeCode\":\"KF_5566\"", 0);
        assertTrue(sent.of(lookup).get(0).contains("\"exchangeCode\":\"KF_5566\""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("亲子露营活动", ((TextView) dialog.findViewById(R.id.tv_course_title)).getText().toString());
        // A second pause and resume runs the check again, and after settling exactly one request
        // may contain the code, so the same copied code is looked up only once.
        controller.pause().resume();
        TestBackend.settle(300);
        assertEquals(1, sent.of("\"exchangeCode\":\"KF_5566\"").size());
        // The course dialog's OK opens the same confirmation as typing, and its confirm leads to
        // enrolment with the copied code in intent_02.
        dialog.findViewById(R.id.btn_select_ok).performClick();
        Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Intent next = next(activity);
        assertEquals(TrainCourseEnrollActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("KF_5566", next.getStringExtra("intent_02"));
    }

    @Test
    public void copiedTextThatIsNoCodeIsNeitherKeptNorSent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", "hunter2-secret"));
        // The screen is set up only to run its resume check; there is nothing to click.
        Robolectric.buildActivity(ExchangeCodeActivity.class).setup();
        TestBackend.settle(300);
        // Nothing may be stored under the copied text as a key; the empty default is returned only
        // when no value is kept.
        assertEquals("", SharePreUtil.getString(app, "hunter2-secret", ""));
        // No recorded request body may contain the copied text.
        assertTrue(sent.of("hunter2-secret").isEmpty());
    }
}
