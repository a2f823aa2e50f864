/*
 * Covers the welfare task screens. The first test loads the earnings page, taps 签到 and expects an
 * expertTask/signIn request, a fresh details reload and a dialog showing the reward. The second
 * builds a DEFROST task bean with id 77 and passes it in intent_01 to the details screen. Every
 * request must carry that id, 领取收益 must unfreeze the commission with a toast, and the dialog's 去看看
 * must finish the screen.
 */
package com.fennotor.ui.activity.darennew;

import android.app.Dialog;
import android.content.Intent;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.Requests;
import com.fennotor.TestBackend;
import com.fennotor.bean.darennew.WelfareTaskBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class WelfareTaskTest {

    /**
     * Replaced before each test by mark(), so counts and indexes start from that test's own
     * requests.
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
    public void earningsShowAndSigningInShowsTheRewardThenReloads() throws Exception {
        WelfareTaskActivity activity = Robolectric.buildActivity(WelfareTaskActivity.class).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains("66.00"));
        String text = Screen.text(activity);
        assertTrue(text, text.contains("12.00") && text.contains("320") && text.contains("12月15日"));
        // Sign-in must be possible before the tap, or the click below would prove nothing.
        assertTrue(activity.findViewById(R.id.tv_sign_in).isEnabled());
        // The details count before the tap is the index await waits for, which separates the
        // reload after signing in from the first load.
        int details = sent.of("expertTask/getWelfareExpertDetails").size();
        Screen.find(activity, "签到").performClick();
        sent.await("expertTask/getWelfareExpertDetails", details);
        assertTrue(!sent.of("expertTask/signIn").isEmpty());
        boolean shown = false;
        // Every dialog shown so far is scanned, not just the latest, and one of them must hold
        // both the success title and the reward line.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown |= Screen.find(dialog.getWindow().getDecorView(), "签到成功") != null
                    && Screen.find(dialog.getWindow().getDecorView(), "签到获得5积分") != null;
        }
        assertTrue(shown);
    }

    @Test
    public void unfreezeTaskReleasesTheCommissionThenOffersToLeave() throws Exception {
        // Only expertTaskId and taskType are set, so the screen must build all of its requests
        // from this extra.
        WelfareTaskBean.WelfareSaleTaskListDtosBean task = new WelfareTaskBean.WelfareSaleTaskListDtosBean();
        task.setExpertTaskId(77);
        task.setTaskType("DEFROST");
        WelfareTaskDetailsActivity activity = Robolectric.buildActivity(WelfareTaskDetailsActivity.class,
                new Intent().putExtra("intent_01", task)).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains("今日可解冻 ¥12.00"));
        assertTrue(sent.of("expertTask/getWelfareExpertTaskDetailsDto").get(0).contains("\"expertTaskId\":77"));
        assertTrue(sent.of("expertTask/getExpertTotalEarnings").get(0).contains("\"expertTaskId\":77"));
        assertTrue(Screen.text(activity).contains("完成任务即可解冻冻结佣金"));
        Screen.find(activity, "领取收益").performClick();
        TestBackend.until(() -> "解冻成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent.of("expertTask/unfreezeMoneyTask").get(0).contains("\"expertTaskId\":77"));
        Dialog done = null;
        // The last dialog holding the success text is kept. If none holds it, done stays null and
        // the click below fails with a NullPointerException.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (Screen.find(dialog.getWindow().getDecorView(), "您已成功解冻") != null) done = dialog;
        }
        Screen.find(done.getWindow().getDecorView(), "去看看").performClick();
        assertTrue(activity.isFinishing());
    }
}
