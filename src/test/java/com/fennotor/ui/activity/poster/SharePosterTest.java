/*
 * Covers the share-picture flow. MakeShareImgActivity lists the pictures of a ShareImgCommonBean.
 * The chosen picture either goes to MakeSharePosterActivity, which posts share/createShareIcon and
 * shows the copy returned, or, for course shares, is sent with share/createShareCourseIcon while a
 * share dialog shows. Request checks call count before the step and await after it, so only the
 * request made by that step is read. The last test has MakeMoneyActivity make and then cancel, and
 * checks that no screen starts.
 */
package com.fennotor.ui.activity.poster;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.bean.other.CommonDisplayBean;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.ui.activity.mine.MakeMoneyActivity;
import com.fennotor.utils.other.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share pictures: picking one, the poster the server builds from it, and sharing that poster. */
@RunWith(RobolectricTestRunner.class)
public class SharePosterTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Builds a koi share for activity 88 with two picture URLs; each test varies the type.
     */
    private static ShareImgCommonBean koiShare(int type) {
        KoiDetailsBean koi = new KoiDetailsBean();
        koi.setActivityId(88);
        koi.setActivityName("锦鲤亲子营");
        ShareImgCommonBean bean = new ShareImgCommonBean();
        bean.type = type;
        bean.koiDetailsBean = koi;
        bean.pics = new String[]{"https://images.example/pic/a.png", "https://images.example/pic/b.png"};
        return bean;
    }

    /**
     * newInstance starts the screen from the host; the intent is returned so the test can build
     * the screen from it.
     */
    private static Intent started(Activity from, ShareImgCommonBean bean) {
        MakeShareImgActivity.newInstance(from, bean);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void pickedPictureBecomesAServerPosterWithItsCopyAndIsSharedToWeChat() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MakeShareImgActivity pick = Robolectric.buildActivity(MakeShareImgActivity.class, started(host, koiShare(3))).setup().get();
        // Row 1 is the second picture, so the poster request must carry b.png.
        row(pick.getWindow().getDecorView(), 1).performClick();
        pick.findViewById(R.id.tv_make_img).performClick();
        Intent next = shadowOf(pick).getNextStartedActivity();
        assertEquals(MakeSharePosterActivity.class.getName(), next.getComponent().getClassName());

        int before = count("share/createShareIcon");
        MakeSharePosterActivity poster = Robolectric.buildActivity(MakeSharePosterActivity.class, next).setup().get();
        String sent = await("share/createShareIcon", before);
        // Type 3 sends group 0; the group type 10 in the next test sends 1.
        assertTrue(sent, sent.contains("\"sharePicUrl\":\"https://images.example/pic/b.png\"") && sent.contains("\"activityId\":88")
                && sent.contains("\"activityName\":\"锦鲤亲子营\"") && sent.contains("\"group\":0"));
        // The copy is the text the backend returned for the poster.
        assertEquals("锦鲤活动来啦，https://share.example/k/1", ((TextView) poster.findViewById(R.id.tv_content)).getText().toString());

        // Sharing to WeChat downloads the poster image once more, which raises the count by one
        // before the WeChat-missing toast appears.
        int images = count("images.example/poster/koi-poster.png");
        poster.findViewById(R.id.lay_share_wx).performClick();
        TestBackend.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(images + 1, count("images.example/poster/koi-poster.png"));
    }

    @Test
    public void groupShareTypesFixTheGroupSentForThePoster() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShareImgCommonBean bean = koiShare(10);
        // Set directly because this test skips the picking screen.
        bean.sharePicUrl = bean.pics[0];
        MakeSharePosterActivity.newInstance(host, bean);
        int before = count("share/createShareIcon");
        Robolectric.buildActivity(MakeSharePosterActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        assertTrue(await("share/createShareIcon", before).contains("\"group\":1"));
    }

    @Test
    public void courseSharesOpenTheShareDialogWithThePickedPicture() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShareImgCommonBean bean = koiShare(1);
        bean.commonDisplayBean = new CommonDisplayBean();
        bean.commonDisplayBean.setCourseId(66);
        // Type 1 with a courseId makes this a course share.
        MakeShareImgActivity pick = Robolectric.buildActivity(MakeShareImgActivity.class, started(host, bean)).setup().get();
        int before = count("share/createShareCourseIcon");
        pick.findViewById(R.id.tv_make_img).performClick();
        // No screen is started; with no row clicked, the first picture, a.png, is sent.
        assertNull(shadowOf(pick).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String sent = await("share/createShareCourseIcon", before);
        assertTrue(sent, sent.contains("\"courseId\":66") && sent.contains("\"sharePicUrl\":\"https://images.example/pic/a.png\""));
    }

    @Test
    public void makingAGroupPosterBeforeAnyPosterListHasLoadedDoesNothing() throws Exception {
        // Stored before opening so the screen loads for this user, expert 1.
        SPUtils.put(RuntimeEnvironment.getApplication(), "UserInfo", "{\"id\":7,\"nickname\":\"小明\",\"expert\":1}");
        int before = count("share/getSharePosterList");
        MakeMoneyActivity money = Robolectric.buildActivity(MakeMoneyActivity.class).setup().get();
        // Waits for the poster-list request before making and cancelling.
        await("share/getSharePosterList", before);
        money.findViewById(R.id.tv_make).performClick();
        money.findViewById(R.id.tv_make_cancle).performClick();
        assertNull(shadowOf(money).getNextStartedActivity());
    }
}
