/*
 * Covers two invite screens. DarenInviteActivity shows the loaded invite code, tv_copy puts it on
 * the system clipboard and tv_rule starts a page whose url extra names the reward-rule image.
 * DarenInviteActivityDl shows a title in tv_code, and tv_next and tv_previous step it through its
 * pictures.
 */
package com.fennotor.ui.activity.daren;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;
import com.fennotor.dlcode.activity.DarenInviteActivityDl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DarenInviteTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void inviteCodeIsShownCopiedAndTheRewardRuleOpens() throws Exception {
        DarenInviteActivity activity = Robolectric.buildActivity(DarenInviteActivity.class).setup().get();
        TestBackend.until(() -> Screen.text(activity).contains("XZB8866"));
        assertTrue(Screen.text(activity).contains("XZB8866"));
        activity.findViewById(R.id.tv_copy).performClick();
        // The copy is checked on the real ClipboardManager, by reading the text of the first item
        // in the primary clip.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XZB8866", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.tv_rule).performClick();
        // The rule page is never really shown; the Intent it would start is taken from the
        // activity's shadow, and only the end of its url is compared.
        Intent rule = shadowOf(activity).getNextStartedActivity();
        assertTrue(rule.getStringExtra("url").endsWith("imgview?img=invite.png&title=奖励规则"));
    }

    @Test
    public void theLandingInvitePageStepsThroughATitlePerPicture() throws Exception {
        DarenInviteActivityDl activity = Robolectric.buildActivity(DarenInviteActivityDl.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_code);
        TestBackend.until(() -> "邀请海报".equals(title.getText().toString()));
        assertEquals("邀请海报", title.getText().toString());
        // Two presses of next show 邀请海报, then 好友一起学, then 邀请海报 again, and previous brings back
        // 好友一起学, so stepping is checked in both directions.
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("好友一起学", title.getText().toString());
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("邀请海报", title.getText().toString());
        activity.findViewById(R.id.tv_previous).performClick();
        assertEquals("好友一起学", title.getText().toString());
    }
}
