/*
 * Checks the lesson-day screen against the test backend at a tall screen size, so every section is
 * laid out and can be found by its text. Each test opens the screen through newInstance from a
 * plain host activity and waits until the lesson title shows before acting. The screen loads the
 * chosen day's lesson and offers a share poster only when user info is stored. Its sound circle
 * pages each ask for their own lesson's records. A recording made with the microphone is uploaded
 * and then signs in, either plainly or through the share path. The two recording tests share the
 * recording folder and the upload count, so the order in which they run matters.
 */
package com.fennotor.ui.activity.courselist;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.bean.courselist.LightCourseDetailsBean;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.ui.activity.poster.MakeSharePosterActivity;
import com.fennotor.ui.fragment.courselist.CourseDaySoundCircleFragment;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.SPUtils;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lesson day: the chosen day's lesson, and its share poster for a logged-in user only. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CourseDayTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void theChosenDayIsLoadedAndOnlyAUserGetsItsSharePoster() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDayActivity.newInstance(from, 0, "2026-12-15", 7001L);
        Activity activity = Robolectric.buildActivity(CourseDayActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The lesson request is asynchronous, so the test waits until the title is on screen
        // before reading it.
        TestBackend.until(() -> Screen.find(activity, "今日恐龙") != null);
        List<String> shown = Screen.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("今日恐龙", "霸王龙有多大", "12月15日", "大雪", "12人已打卡",
                "霸王龙身长约十二米", "科普", "999")));
        List<String> sent = TestBackend.requests("api/lightLesson/getLightLessonDto");
        // Only the newest request to the lesson path is checked, because earlier tests or steps
        // may have sent it too.
        String last = sent.get(sent.size() - 1);
        assertTrue(last, last.contains("\"choiceDateString\":\"2026-12-15\"") && last.contains("\"lightLessonId\":7001"));

        activity.findViewById(R.id.iv_share).performClick();
        // No user info is stored yet, so the share button has to start nothing.
        assertNull("a guest gets no poster", shadowOf(activity).getNextStartedActivity());

        // Storing user info in preferences under "UserInfo" is what lets the same button start the
        // poster screen.
        SPUtils.put(RuntimeEnvironment.getApplication(), "UserInfo", "{\"id\":7,\"nickname\":\"小明\"}");
        activity.findViewById(R.id.iv_share).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeSharePosterActivity.class.getName(), next.getComponent().getClassName());
        ShareImgCommonBean poster = (ShareImgCommonBean) next.getSerializableExtra("intent_01");
        // The poster bean has to name this screen's lesson id.
        assertEquals(9, poster.type);
        assertEquals(7001, poster.lightCourseDetailsBean.getLightLessonId());
    }

    @Test
    public void aLessonWithoutItsDailyPartStillShows() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDayActivity.newInstance(from, 0, "2026-12-15", 7001L);
        CourseDayActivity activity = Robolectric.buildActivity(CourseDayActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.until(() -> Screen.find(activity, "今日恐龙") != null);
        // Swaps in a lesson that has only a content type and an empty face field; the screen must
        // still show the type.
        activity.getViewDelegate().setCourseDayData(GsonUtil.fromJson("{\"lightLessonId\":7002,\"contextType\":\"故事\",\"faceL\":\"\"}",
                LightCourseDetailsBean.class));
        assertTrue(Screen.texts(activity).contains("故事"));
        // Both sound circle pages ask for this lesson's records; their answers are taken here.
        TestBackend.until(() -> ScreenKit.count("\"lightLessonId\":7002") == 2 && ScreenKit.answered());
    }

    @Test
    public void eachDaysSoundCircleAsksForItsOwnLesson() throws Exception {
        // The tab layout needs a height attribute to be built outside a layout, and the same
        // layout is passed as both tab arguments.
        CommonTabLayout tabs = new CommonTabLayout(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_height, "48dp").build());
        CourseDaySoundCircleFragment first = CourseDaySoundCircleFragment.newInstance(tabs, tabs, 7001L, "2026-12-15");
        // A second fragment for another lesson is created but never hosted, so a request for
        // lesson 7002 would show the lessons had been mixed.
        CourseDaySoundCircleFragment.newInstance(tabs, tabs, 7002L, "2026-12-16");
        int before = ScreenKit.count("lightLesson/getLightLessonRecord");
        // Only the first fragment is attached; its record request has to carry its own lesson id
        // and day.
        ScreenKit.host(first);
        String sent = ScreenKit.await("lightLesson/getLightLessonRecord", before);
        assertTrue(sent, sent.contains("\"lightLessonId\":7001") && sent.contains("\"choiceDateString\":\"2026-12-15\""));
    }

    // Opens the day of lesson 7001 and records five seconds with the microphone button.
    private static Activity recordFiveSeconds() throws Exception {
        ScreenKit.ossUploadsReachTheBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDayActivity.newInstance(from, 0, "2026-12-15", 7001L);
        Activity activity = Robolectric.buildActivity(CourseDayActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.until(() -> Screen.find(activity, "今日恐龙") != null);
        // The microphone: silence, handed over at the pace it is spoken (16 kHz, a byte a sample), as a device does.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Sleeping size/16 milliseconds matches 16 bytes per millisecond: a 3200-byte
                    // read takes 200 ms, so five seconds of recording takes about five seconds of
                    // real time.
                    Thread.sleep(size / 16);
                } catch (InterruptedException e) {
                    // If the recording thread is interrupted, the read reports no data instead of
                    // the full buffer.
                    return 0;
                }
                return size;
            }
        });
        activity.findViewById(R.id.iv_recording).performClick();
        TextView seconds = activity.findViewById(R.id.tv_record_time);
        // Waits for the on-screen timer to reach 5 before the second click, which stops the
        // recording.
        TestBackend.until(() -> "5".equals(seconds.getText().toString()));
        activity.findViewById(R.id.iv_recording).performClick();
        return activity;
    }

    // The recorder hands its file to the screen once it has written the file's header (its folder is the first test's).
    private static void awaitTheHandedFile(Activity activity) throws Exception {
        // recordPath is private to the view delegate, so it is read through reflection to see when
        // the recorder has handed its file over.
        java.lang.reflect.Field handed = com.fennotor.ui.view.CourseDayDelegateView.class.getDeclaredField("recordPath");
        handed.setAccessible(true);
        Object view = ((CourseDayActivity) activity).getViewDelegate();
        TestBackend.until(() -> {
            try {
                // The handover is finished only when the path is set and the save dialog is
                // showing.
                return handed.get(view) != null && ShadowDialog.getLatestDialog() != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aSavedRecordingIsUploadedToTheCourseBucketAndSignsIn() throws Exception {
        Activity activity = recordFiveSeconds();
        awaitTheHandedFile(activity);
        // The recorder writes its file's header once it has stopped, then hands the file over.
        File made = new File(Environment.getExternalStorageDirectory(), "Record");
        TestBackend.until(() -> {
            try {
                // ISO-8859-1 maps each byte to one char, so the file's first four bytes can be
                // compared directly with the expected header text.
                return made.list() != null && made.list().length == 1 && ShadowDialog.getLatestDialog() != null
                        && new String(Files.readAllBytes(made.listFiles()[0].toPath()), "ISO-8859-1").startsWith("RIFF");
            } catch (java.io.IOException e) {
                return false;
            }
        });

        int before = ScreenKit.count("lightLesson/signInLightLesson");
        // Saving has to upload the file to the course bucket before it signs in with the uploaded
        // URL.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        String sent = ScreenKit.await("lightLesson/signInLightLesson", before);
        // This count is taken from zero rather than from a starting value, so exactly one audio
        // upload must have happened in the class so far.
        assertEquals(1, ScreenKit.count("PUT fennotor-course.oss-cn-shanghai.aliyuncs.com/user_share/daily/audio/"));
        // A plain save signs in without posting to the community, so isUploadCommunity is 0.
        assertTrue(sent, sent.contains("\"userSoundRecording\":\"https://fennotor-course.oss-cn-shanghai.aliyuncs.com/user_share/daily/audio/")
                && sent.contains("\"lightLessonId\":7001") && sent.contains("\"isUploadCommunity\":0"));
    }

    // Named to run after aSavedRecording... (JUnit's default order goes by the name's hash), which counts every upload.
    @Test
    public void sharedRecordingIsUploadedBeforeItSignsIn() throws Exception {
        Activity activity = recordFiveSeconds();
        awaitTheHandedFile(activity);

        int posters = ScreenKit.count("lightLesson/generateLightLessonSharePoster");
        // The share button first asks for a poster, and the share dialog with its options appears
        // only after that request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_sign_in).performClick();
        ScreenKit.await("lightLesson/generateLightLessonSharePoster", posters);
        TestBackend.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_weChat) != null);
        int before = ScreenKit.count("lightLesson/signInLightLesson");
        // Choosing a share target uploads the recording and then signs in, this time with
        // isUploadCommunity set to 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_weChat).performClick();
        String sent = ScreenKit.await("lightLesson/signInLightLesson", before);
        assertTrue(sent, sent.contains("\"userSoundRecording\":\"https://fennotor-course.oss-cn-shanghai.aliyuncs.com/user_share/daily/audio/")
                && sent.contains("\"isUploadCommunity\":1"));
    }
}
