/*
 * Checks the coupon course list, which is opened through CourseCouponListActivity.getInstance with
 * an optional keyword. open builds a plain host, lets getInstance start the list from it, builds
 * the list from that intent, and waits until the second course title is shown. The tests then look
 * at the search box, the request body, row clicks, and the share entry that depends on the saved
 * user's expert flag.
 */
package com.fennotor.ui.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.other.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupon courses: searched by keyword, free courses marked, and the share entry for experts only. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CourseCouponListTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static Activity open(String keyWord) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CourseCouponListActivity.getInstance(from, keyWord);
        Activity activity = Robolectric.buildActivity(CourseCouponListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The second course title is the signal that the first page has been bound.
        TestBackend.until(() -> Screen.find(activity, "亲子绘画公开课") != null);
        return activity;
    }

    @Test
    public void aKeywordListsItsCoursesAndARowOpensTheCourse() throws Exception {
        Activity activity = open("美术");
        assertEquals("美术", ((EditText) activity.findViewById(R.id.edit_search)).getText().toString());
        List<String> shown = Screen.texts(activity);
        // A paid course with its price, tag, venue and distance must appear, and so must a course
        // labelled free.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("少儿创意美术课", "¥199.0", "美术", "彩虹美术馆", "距您1.2km",
                "亲子绘画公开课", "免费")));
        List<String> sent = TestBackend.requests("api/businessCourses/getBusinessCoursePageInfo");
        String last = sent.get(sent.size() - 1);
        // The list request carries the keyword as searchText, asks for coupon courses with
        // backCoupon 1, and starts at page 1.
        assertTrue(last, last.contains("\"searchText\":\"美术\"") && last.contains("\"backCoupon\":1") && last.contains("\"pageIndex\":1"));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Clicking row 1's clickable area opens the course detail with business course id 504.
        list.getChildAt(1).findViewById(R.id.lay_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(504L, next.getLongExtra(TrainCourseDetailActivity.BUSINESS_COURSE_ID, 0));
    }

    @Test
    public void onlyAnExpertGetsTheShareEntryAndAShareWithoutPicturesIsRefused() throws Exception {
        // A null keyword is passed on and the list still loads. Without the expert flag, the share
        // entry stays hidden and the notice icon shows.
        Activity guest = open(null);
        assertFalse(guest.findViewById(R.id.rl_share).isShown());
        assertTrue(guest.findViewById(R.id.iv_share_notice).isShown());

        // This is saved before the second open so that the new screen reads a user with expert set
        // to 1.
        SPUtils.put(RuntimeEnvironment.getApplication(), "UserInfo", "{\"id\":7,\"expert\":1,\"nickname\":\"小明\"}");
        Activity expert = open(null);
        TestBackend.until(() -> expert.findViewById(R.id.rl_share).isShown());
        assertTrue(expert.findViewById(R.id.rl_share).isShown());
        assertFalse(expert.findViewById(R.id.iv_share_notice).isShown());
        assertTrue(Screen.texts(expert).contains("¥9.9"));
        expert.findViewById(R.id.rl_share).performClick();
        // Pressing share when no share picture is available only shows a toast.
        assertEquals("分享图片不存在！", ShadowToast.getTextOfLatestToast());
    }
}
