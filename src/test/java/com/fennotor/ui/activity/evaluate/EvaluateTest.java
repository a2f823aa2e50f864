package com.fennotor.ui.activity.evaluate;

import android.app.Activity;
import android.content.Intent;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private EvaluateActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluateActivity.newInstance(caller, 702L, 12L, 2, 66L, 1, 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
    }

    @Test
    public void ratedCommentIsSentDoubledThenSuccessOpens() throws Exception {
        EvaluateActivity activity = open();
        activity.getViewDelegate().getRatingBar().setRating(4);
        activity.<android.widget.EditText>findViewById(R.id.edit_signature).setText("教练很耐心");
        activity.findViewById(R.id.ll_right_btn).performClick();
        for (int i = 0; i < 60 && !activity.isFinishing(); i++) TestBackend.settle(50);
        String sent = TestBackend.requests("user/addTotalScore").get(0);
        assertTrue(sent, sent.contains("\"score\":8") && sent.contains("\"content\":\"教练很耐心\"") && sent.contains("\"totalType\":2")
                && sent.contains("\"businessId\":66") && sent.contains("\"totalId\":702") && sent.contains("\"orderId\":12"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvaluateSuccActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noStarsIsRefusedBeforeAnyRequest() throws Exception {
        EvaluateActivity activity = open();
        activity.<android.widget.EditText>findViewById(R.id.edit_signature).setText("还行");
        activity.findViewById(R.id.ll_right_btn).performClick();
        TestBackend.settle(300);
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        assertTrue(TestBackend.requests("user/addTotalScore").isEmpty());
    }
}
