/*
 * Opens three list screens of institution 71, each with its own intent, through a generic open
 * helper that waits for a given text from the stub's answer. The course list is checked for its
 * rows and request. Its second row is then clicked to show that it opens the course detail with
 * that row's id. The teacher list is checked for one teacher's labels. The comment list is opened
 * through newInstance, and liking a comment is shown to raise its count from 3 to 4 and send the
 * comment id.
 */
package com.fennotor.ui.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.fennotor.ScreenKit.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An institution's course list, teachers and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TrainListsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Generic so that each test gets back its own activity type; the awaited text must be one that
     * appears only after the list data arrives.
     */
    private static <A extends Activity> A open(Class<A> type, Intent intent, String awaited) throws Exception {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.until(() -> Screen.find(activity, awaited) != null);
        return activity;
    }

    @Test
    public void courseListShowsTheCoursesAndOpensTheChosenOne() throws Exception {
        Intent intent = new Intent().putExtra(TrainCourseListActivity.COURSELIST_TITLE, "全部课程")
                .putExtra(TrainCourseListActivity.BUSINESSID, 71L).putExtra(TrainCourseListActivity.COURSETYPE, 2);
        Activity activity = open(TrainCourseListActivity.class, intent, "素描体验课");
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("全部课程", "水彩入门课", "¥99.00", "¥199.00", "热度 120",
                "报名时间：2026-01-01 至 2026-02-01", "素描体验课")));
        String sent = last("api/businessCourses/getBusinessCourseList");
        assertTrue(sent, sent.contains("\"businessId\":71") && sent.contains("\"type\":2"));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // getChildAt counts only rows that are laid out, so index 1 is the second course row on
        // screen.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        // 503 is the id of that second course, passed under the detail screen's course id key.
        assertEquals(503L, next.getLongExtra(TrainCourseDetailActivity.BUSINESS_COURSE_ID, 0));
    }

    @Test
    public void teacherListShowsEachTeacher() throws Exception {
        Intent intent = new Intent().putExtra(TrainTeacherListActivity.BUSINESSID, 71L);
        Activity activity = open(TrainTeacherListActivity.class, intent, "王老师");
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("师资力量", "王老师", "主授课程：水彩、素描", "已开课 4 门", "教龄 8 年")));
        assertTrue(last("api/businessCourses/getBusinessTeacherList").contains("\"businessId\":71"));
    }

    @Test
    public void commentsOfAnInstitutionCanBeLiked() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are 71 and 501, and only the business id 71 is checked in the request
        // below.
        TrainCommendListActivity.newInstance(from, 71, 501);
        Activity activity = open(TrainCommendListActivity.class, shadowOf(from).getNextStartedActivity(), "老师很耐心，孩子很喜欢");
        assertTrue(Screen.texts(activity).contains("乐乐妈"));
        String sent = last("api/business/getBusinessScoreList");
        assertTrue(sent, sent.contains("\"businessId\":71") && sent.contains("\"pageIndex\":1") && sent.contains("\"pageSize\":10"));

        TextView likes = activity.findViewById(R.id.like_number);
        // The like count from the stub data before any tap.
        assertEquals("3", likes.getText().toString());
        activity.findViewById(R.id.lt_like).performClick();
        // The count changes only after the like reply arrives, so the test waits for the new text.
        TestBackend.until(() -> "4".equals(likes.getText().toString()));
        assertEquals("4", likes.getText().toString());
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The like request carries the liked comment's id as scoreId.
        assertTrue(last("api/business/addBusinessScoreLike").contains("\"scoreId\":9001"));
    }
}
