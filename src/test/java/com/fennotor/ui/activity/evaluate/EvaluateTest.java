/*
 * Drives the evaluation screen and its success screen under Robolectric against a local test
 * backend, then reads back the JSON bodies the screens sent. Each test opens the screen through
 * its newInstance launcher. A request mark taken before each test limits sent.of to that test's
 * traffic. The cases cover a submitted rating, the refusal of a rating with no stars, and deleting
 * a picture from a full grid.
 */
package com.fennotor.ui.activity.evaluate;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.ScreenKit;
import com.fennotor.Requests;
import com.fennotor.TestBackend;
import com.fennotor.ui.activity.train.TrainCommendListActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    /**
     * Reset before every test by mark, so lookups see only requests sent during the current test.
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

    private EvaluateActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The values 702, 12, 2 and 66 come back in the addTotalScore body asserted below as
        // totalId, orderId, totalType and businessId.
        EvaluateActivity.newInstance(caller, 702L, 12L, 2, 66L, 1, 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
    }

    @Test
    public void ratedCommentIsSentDoubledThenSuccessLeadsToTheCourseComments() throws Exception {
        EvaluateActivity activity = open();
        activity.getViewDelegate().getRatingBar().setRating(4);
        activity.<android.widget.EditText>findViewById(R.id.edit_signature).setText("教练很耐心");
        activity.findViewById(R.id.ll_right_btn).performClick();
        // Waiting for isFinishing gives the request time to be sent and answered before its body
        // is read.
        TestBackend.until(() -> activity.isFinishing());
        String request = sent.of("user/addTotalScore").get(0);
        // Four stars set on the bar arrive as score 8, so the rating is sent doubled.
        assertTrue(request, request.contains("\"score\":8") && request.contains("\"content\":\"教练很耐心\"") && request.contains("\"totalType\":2")
                && request.contains("\"businessId\":66") && request.contains("\"totalId\":702") && request.contains("\"orderId\":12"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvaluateSuccActivity.class.getName(), next.getComponent().getClassName());

        EvaluateSuccActivity done = Robolectric.buildActivity(EvaluateSuccActivity.class, next).setup().get();
        TestBackend.until(() -> Screen.find(done, "海豚游泳馆") != null);
        assertTrue(Screen.text(done).contains("小鱼营地"));
        String others = sent.of("user/getOrderList").get(0);
        // The success screen lists other orders, which it requests with isScore 1 and state 2.
        assertTrue(others, others.contains("\"isScore\":1") && others.contains("\"state\":2"));
        done.findViewById(R.id.check_evaluate).performClick();
        Intent comments = shadowOf(done).getNextStartedActivity();
        assertEquals(TrainCommendListActivity.class.getName(), comments.getComponent().getClassName());
        // The comment list opens for the same business 66 and course 702 that the evaluation was
        // opened with.
        assertEquals(66L, comments.getLongExtra(TrainCommendListActivity.BUSINESSID, 0));
        assertEquals(702L, comments.getLongExtra(TrainCommendListActivity.BUSINESSCOURSEID, 0));
    }

    @Test
    public void noStarsIsRefusedBeforeAnyRequest() throws Exception {
        EvaluateActivity activity = open();
        activity.<android.widget.EditText>findViewById(R.id.edit_signature).setText("还行");
        activity.findViewById(R.id.ll_right_btn).performClick();
        // Settling lets any request the click might have queued reach the backend before the check
        // that none did.
        TestBackend.settle(300);
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.of("user/addTotalScore").isEmpty());
    }

    @Test
    public void deletingFromAFullGridReportsTheAddCellComingBack() throws Exception {
        EvaluateActivity activity = open();
        List<LocalMedia> picked = ScreenKit.pictures(activity.getViewDelegate().getMaxSelectNum());
        activity.getViewDelegate().setList(picked);
        RecyclerView grid = activity.findViewById(R.id.recycler);
        int before = grid.getAdapter().getItemCount();
        // reported[0] receives the item-count change the adapter announces. Deleting one picture
        // from a full grid must announce exactly the net change. For example, the change is zero
        // if the add cell reappears as the picture goes.
        int[] reported = ScreenKit.reportedRows(grid.getAdapter());
        ScreenKit.row(grid, 1).findViewById(R.id.ll_del).performClick();
        assertEquals(before - 1, picked.size());
        assertEquals(grid.getAdapter().getItemCount() - before, reported[0]);
    }
}
