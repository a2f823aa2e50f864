/*
 * Covers the post editors, SubmitDynamicActivity and SubmitArticleActivity, and the
 * AddTopicActivity and AddLocationActivity pickers they start for a result. A picker is either
 * built from the intent the editor started and driven for real, or skipped by passing a result
 * straight to receiveResult. Either way, the editor's next request to social/addSocialPost is read
 * through the count and await pair and matched as JSON text. Every test runs signed in with
 * storage and camera permissions granted, and ScreenKit.locate sets the device position wherever
 * the place list depends on it.
 */
package com.fennotor.ui.activity.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.search.core.PoiInfo;
import com.fennotor.R;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.bean.community.AblumBean;
import com.fennotor.bean.community.TopicBean;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static com.fennotor.ScreenKit.await;
import static com.fennotor.ScreenKit.count;
import static com.fennotor.ScreenKit.login;
import static com.fennotor.ScreenKit.row;
import static com.fennotor.ScreenKit.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a post (text, topic, place) and the topic and place pickers it opens. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPublishTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void user() {
        login(7, "小明");
        // Granted up front so the editors' permission checks pass under Robolectric without any
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * A fresh editor with no extras, so it starts with no text and no media.
     */
    private SubmitDynamicActivity compose() {
        return Robolectric.buildActivity(SubmitDynamicActivity.class).setup().get();
    }

    @Test
    public void emptyPostIsRefusedBeforeAnyRequest() throws Exception {
        SubmitDynamicActivity submit = compose();
        int before = count("social/addSocialPost");
        submit.findViewById(R.id.ll_right_btn).performClick();
        TestBackend.settle(300);
        // With neither text nor a resource, the editor toasts a request for content or a file and
        // sends nothing.
        assertEquals("请输入内容或选择资源文件", ShadowToast.getTextOfLatestToast());
        assertEquals(before, count("social/addSocialPost"));
    }

    @Test
    public void textPostIsSentAsOneTextResourceWithThePickedPlace() throws Exception {
        // The position is set before the editor and the place list open, because the nearby places
        // are looked up from it.
        ScreenKit.locate(31.20, 121.45);
        SubmitDynamicActivity submit = compose();
        ((EditText) submit.findViewById(R.id.edt_dynamic)).setText("今天天气好");
        submit.findViewById(R.id.fl_location).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(AddLocationActivity.class.getName(), pick.intent.getComponent().getClassName());
        AddLocationActivity places = Robolectric.buildActivity(AddLocationActivity.class, pick.intent).setup().get();
        // Runs the main looper's queued work so that nearby-place results reach the list before
        // rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        View list = places.getWindow().getDecorView();
        // Rows 1 and 2 each show a nearby place's name together with its address.
        assertTrue(texts(row(list, 1)).containsAll(Arrays.asList("静安寺", "南京西路1686号")));
        assertTrue(texts(row(list, 2)).containsAll(Arrays.asList("中山公园", "长宁路780号")));
        // The search text goes into the toolbar's box, and Enter in its EditText starts a keyword
        // search that replaces the nearby rows.
        places.getViewDelegate().getmToolBar().setEditSearchText("公园");
        ScreenKit.find(places.getViewDelegate().getmToolBar(), EditText.class).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(row(list, 1)).containsAll(Arrays.asList("中山公园", "长宁路780号")));
        assertTrue(texts(row(list, 2)).contains("徐家汇公园"));
        // Tapping a row sets the place screen's result, which is then handed back to the editor
        // with that screen's own result code and intent.
        row(list, 1).performClick();
        shadowOf(submit).receiveResult(pick.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        int before = count("social/addSocialPost");
        submit.findViewById(R.id.ll_right_btn).performClick();
        String sent = await("social/addSocialPost", before);
        // The body is typed DYNAMICS, carries the picked place's landmark and latitude, and has
        // the text as its only resource, of type TEXT.
        assertTrue(sent, sent.contains("\"socialType\":\"DYNAMICS\"") && sent.contains("\"landmark\":\"中山公园\"") && sent.contains("\"lat\":31.2211")
                && sent.contains("\"socialPostResourceList\":[{\"resourceBody\":\"今天天气好\",\"resourceType\":\"TEXT\"}]"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(submit.isFinishing());
    }

    @Test
    public void pickedImagesAreUploadedThenPostedAsImageResources() throws Exception {
        // Routes file uploads to TestBackend so they can be counted like other requests.
        ScreenKit.ossUploadsReachTheBackend();
        SubmitDynamicActivity submit = compose();
        ((EditText) submit.findViewById(R.id.edt_dynamic)).setText("两条鱼");
        submit.findViewById(R.id.fl_img).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(579, picker.requestCode);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"koi1.png", "koi2.png"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // Each picked file must exist on disk so the upload has something to read; its
            // contents are only a few bytes.
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setPictureType("image/png");
            picked.add(media);
        }
        // Media come back under extra_result_media, and both items land in the editor's list.
        shadowOf(submit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        assertEquals(2, submit.getViewDelegate().getList().size());

        int before = count("social/addSocialPost");
        int uploads = count("PUT fennotor-app.oss-cn-shanghai.aliyuncs.com/app/");
        submit.findViewById(R.id.ll_right_btn).performClick();
        String sent = await("social/addSocialPost", before);
        // Exactly one upload is made per image, so the count rises by 2.
        assertEquals(uploads + 2, count("PUT fennotor-app.oss-cn-shanghai.aliyuncs.com/app/"));
        // The text resource comes first, then the images in pick order, each with the URL it was
        // uploaded to, ending in its file name.
        assertTrue(sent, sent.matches(".*\\[\\{\"resourceBody\":\"两条鱼\",\"resourceType\":\"TEXT\"},"
                + "\\{\"resourceType\":\"IMAGE\",\"resourceUrl\":\"https://fennotor-app\\S+_koi1.png\"},"
                + "\\{\"resourceType\":\"IMAGE\",\"resourceUrl\":\"https://fennotor-app\\S+_koi2.png\"}].*"));
    }

    @Test
    public void topicPickedOnTheTopicScreenIsInsertedIntoThePost() throws Exception {
        SubmitDynamicActivity submit = compose();
        submit.findViewById(R.id.fl_topic).performClick();
        ShadowActivity.IntentForResult open = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(AddTopicActivity.class.getName(), open.intent.getComponent().getClassName());

        int before = count("socialTopic/getsocialTopicList");
        // The topic screen is opened with a search word under TAG, and its list request must carry
        // that word as topicText.
        AddTopicActivity topics = Robolectric.buildActivity(AddTopicActivity.class,
                new Intent(open.intent).putExtra(AddTopicActivity.TAG, "锦鲤")).setup().get();
        assertTrue(await("socialTopic/getsocialTopicList", before).contains("\"topicText\":\"锦鲤\""));
        // The list offers the matching topic, a new-topic entry and a further topic.
        assertTrue(texts(topics.getWindow().getDecorView()).containsAll(Arrays.asList("#锦鲤#", "#新话题", "#钓鱼#")));
        // Row 2 is the topic the assert below expects to be picked.
        row(topics.getWindow().getDecorView(), 2).performClick();
        assertEquals(AddTopicActivity.MSG_RESULT_CODE, shadowOf(topics).getResultCode());
        TopicBean picked = (TopicBean) shadowOf(topics).getResultIntent().getSerializableExtra(AddTopicActivity.TAG);
        assertEquals("#钓鱼#", picked.getName());

        shadowOf(submit).receiveResult(open.intent, 6002, shadowOf(topics).getResultIntent());
        // With the editor text empty, the picked topic becomes the whole text.
        assertEquals("#钓鱼#", ((EditText) submit.findViewById(R.id.edt_dynamic)).getText().toString());
    }

    @Test
    public void articlePlaceIsMarkedWhenThePlacesOpenAgain() {
        SubmitArticleActivity article = Robolectric.buildActivity(SubmitArticleActivity.class).setup().get();
        article.findViewById(R.id.fl_location).performClick();
        Intent pick = shadowOf(article).getNextStartedActivityForResult().intent;
        AddLocationActivity places = Robolectric.buildActivity(AddLocationActivity.class, pick).setup().get();
        // Two places are set directly, so the picked row does not depend on the device position.
        places.getViewDelegate().setData(new ArrayList<>(Arrays.asList(PoiInfo.CREATOR.createFromParcel(CommunityPostTest.parcel("当前位置", 31.2, 121.4)),
                PoiInfo.CREATOR.createFromParcel(CommunityPostTest.parcel("人民公园", 31.23, 121.47)))));
        row(places.getWindow().getDecorView(), 1).performClick();
        shadowOf(article).receiveResult(pick, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        article.findViewById(R.id.fl_location).performClick();
        Intent again = shadowOf(article).getNextStartedActivityForResult().intent;
        // Reopening the places from the article marks the earlier choice, so the adapter's index
        // is back at 1.
        assertEquals(1, Robolectric.buildActivity(AddLocationActivity.class, again).setup().get().getViewDelegate().getAdapter().index);
    }

    @Test
    public void keywordResultsStayWhenTheDeviceMoves() throws Exception {
        ScreenKit.locate(31.2327, 121.4716);
        AddLocationActivity places = Robolectric.buildActivity(AddLocationActivity.class).setup().get();
        // First waits for the nearby list, which includes the park, before searching.
        TestBackend.until(() -> names(places).contains("人民公园"));
        EditText box = places.findViewById(R.id.edit_search);
        box.setText("豫园");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestBackend.until(() -> !names(places).contains("人民公园"));
        // Moves the device and lets 4 seconds of main-looper time pass; the keyword result must
        // stay instead of being replaced by a nearby list for the new position.
        ScreenKit.locate(31.2284, 121.4755);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(Arrays.asList("豫园"), names(places));
    }

    @Test
    public void closedArticleEditorStopsLocatingAndIsLetGo() throws Exception {
        ScreenKit.locate(31.20, 121.45);
        ActivityController<SubmitArticleActivity> editor = Robolectric.buildActivity(SubmitArticleActivity.class).setup();
        WeakReference<SubmitArticleActivity> closed = new WeakReference<>(editor.get());
        // The controller's reference is dropped too, since it would otherwise keep the destroyed
        // activity reachable.
        editor.pause().stop().destroy();
        editor = null;
        // Runs garbage collection until the weak reference clears, which can only happen once
        // nothing still holds the editor, such as a location callback.
        TestBackend.until(() -> {
            System.gc();
            return closed.get() == null;
        });
        assertTrue(closed.get() == null);
    }

    @Test
    public void articleWhoseCoverFailsToUploadSaysSoAndIsNotPosted() throws Exception {
        SubmitArticleActivity article = Robolectric.buildActivity(SubmitArticleActivity.class).setup().get();
        article.findViewById(R.id.iv_select).performClick();
        Intent picker = shadowOf(article).getNextStartedActivityForResult().intent;
        // This file is never created, so the cover upload has nothing to read.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "removed-cover.png");
        shadowOf(article).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(gone.getPath()))));
        article.getViewDelegate().getmEdtTitle().setText("锦鲤怎么养");
        ScreenKit.find(article.getViewDelegate().getmEdtContent(), EditText.class).setText("每天换水");
        int before = count("social/addSocialPost");
        article.findViewById(R.id.ll_right_btn).performClick();
        // The failure toast is polled for because the upload finishes later, and no post may be
        // sent after it.
        TestBackend.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传失败"));
        String shown = String.valueOf(ShadowToast.getTextOfLatestToast());
        assertTrue(shown, shown.startsWith("上传失败"));
        assertEquals(before, count("social/addSocialPost"));
    }

    @Test
    public void videoPostWhoseUploadTicketIsRefusedSaysSoAndIsNotPosted() throws Exception {
        ScreenKit.ossUploadsReachTheBackend();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Gives Robolectric's metadata retriever a frame for this path, so reading a frame from
        // the video succeeds.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An album bean with type 2 and the clip's path is handed to newInstance, which starts the
        // editor from host.
        SubmitDynamicActivity.newInstance(host, new Gson().fromJson("{\"type\":2,\"path\":\"" + clip.getPath() + "\"}", AblumBean.class));
        SubmitDynamicActivity submit = Robolectric.buildActivity(SubmitDynamicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        int before = count("call/getTicket");
        int posts = count("social/addSocialPost");
        submit.findViewById(R.id.ll_right_btn).performClick();
        // The editor must first ask for an upload ticket; the test name expects the backend to
        // refuse it, which leads to the unavailable toast and no post.
        await("call/getTicket", before);
        assertEquals("视频服务暂不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(posts, count("social/addSocialPost"));
    }

    /**
     * Reads the place names straight from the adapter's data rather than from the views, so rows
     * that are not laid out still count.
     */
    private static java.util.List<String> names(AddLocationActivity places) {
        java.util.List<String> names = new ArrayList<>();
        for (PoiInfo place : places.getViewDelegate().getAdapter().getData()) names.add(place.getName());
        return names;
    }

    @Test
    public void firstPlaceRowIsReturnedWithoutItsName() {
        AddLocationActivity places = Robolectric.buildActivity(AddLocationActivity.class).setup().get();
        PoiInfo here = PoiInfo.CREATOR.createFromParcel(CommunityPostTest.parcel("当前位置", 31.2, 121.4));
        PoiInfo park = PoiInfo.CREATOR.createFromParcel(CommunityPostTest.parcel("人民公园", 31.23, 121.47));
        places.getViewDelegate().setData(new ArrayList<>(Arrays.asList(here, park)));
        row(places.getWindow().getDecorView(), 1).performClick();
        // Picking row 1 returns the chosen place under TAG, with MSG_FLAG set to 1 and
        // MSG_RESULT_CODE as the result code.
        assertEquals(AddLocationActivity.MSG_RESULT_CODE, shadowOf(places).getResultCode());
        Intent result = shadowOf(places).getResultIntent();
        assertEquals("人民公园", ((PoiInfo) result.getParcelableExtra(AddLocationActivity.TAG)).getName());
        assertEquals(1, result.getIntExtra(AddLocationActivity.MSG_FLAG, -1));

        // A second, fresh screen, so the result below comes only from the row 0 tap.
        places = Robolectric.buildActivity(AddLocationActivity.class).setup().get();
        places.getViewDelegate().setData(new ArrayList<>(Arrays.asList(here, park)));
        row(places.getWindow().getDecorView(), 0).performClick();
        // Row 0 returns a place whose name is blank rather than its shown name, and the screen
        // finishes.
        assertEquals("", ((PoiInfo) shadowOf(places).getResultIntent().getParcelableExtra(AddLocationActivity.TAG)).getName());
        assertTrue(places.isFinishing());
    }
}
