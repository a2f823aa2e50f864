/*
 * Drives EditArticleActivity2 and its RichEditorView without a browser. The tests play the page's
 * part by calling the view's callbacks (getTitleContent, onSelectionChanged, onTapImage,
 * getWordage) directly, and read what the view sent to the page as the shadow's last evaluated
 * JavaScript. Pickers are answered by returning a LocalMedia list for the Intent started for a
 * result. Each test starts with a logged-in user and granted storage and camera permissions. The
 * last test reads the page asset and the view source to check that both sides of the bridge agree.
 */
package com.fennotor.ui.activity.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.fennotor.R;
import com.fennotor.ScreenKit;
import com.fennotor.TestBackend;
import com.fennotor.view.editor.RichEditorView;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.fennotor.ScreenKit.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rich-text article editor: its page calls, its callbacks, and publishing checks. */
@RunWith(RobolectricTestRunner.class)
public class ArticleEditorTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void user() {
        login(7, "小明");
        // Granted before any screen is built, so the cover and image pickers are not held back by
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private EditArticleActivity2 open() {
        return Robolectric.buildActivity(EditArticleActivity2.class).setup().get();
    }

    /**
     * Runs pending main-looper work first, so a script queued by the last action has been
     * evaluated. Only the most recent script is returned, so earlier calls can't be seen.
     */
    private static String js(RichEditorView editor) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(editor).getLastEvaluatedJavascript();
    }

    /**
     * Builds a picker result: one LocalMedia whose path and compressed path are both the given
     * file, marked image/png, in a list under extra_result_media.
     */
    private static Intent picked(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setCompressPath(path);
        media.setPictureType("image/png");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return new Intent().putExtra("extra_result_media", list);
    }

    @Test
    public void publishAsksThePageThenRefusesAMissingCoverTitleOrContentInThatOrder() {
        EditArticleActivity2 editor = open();
        RichEditorView page = editor.findViewById(R.id.editor_view);
        editor.findViewById(R.id.right_text).performClick();
        // Publishing only asks the page for its title and content; the checks run when the page
        // answers through getTitleContent, which the test then calls with chosen values.
        assertEquals("getRichTextTitleContent()", js(page));

        page.getTitleContent("", "<p>正文</p>");
        shadowOf(Looper.getMainLooper()).idle();
        // With no cover, the cover is refused first even though the title is empty too, which
        // fixes the order as cover, then title, then content.
        assertEquals("请选择文章封面", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.iv_select).performClick();
        Intent cover = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(cover, Activity.RESULT_OK, picked("/sdcard/cover.png"));
        page.getTitleContent("", "<p>正文</p>");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入文章标题", ShadowToast.getTextOfLatestToast());

        editor.getmEdtTitle().setText("锦鲤怎么养");
        // The title argument is empty here, yet the title check passes because mEdtTitle is now
        // set, so only the empty content is refused.
        page.getTitleContent("", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入文章内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formattingReachesThePageOnlyWhileTheCaretIsInTheContent() {
        EditArticleActivity2 editor = open();
        RichEditorView page = editor.findViewById(R.id.editor_view);
        // The caret is reported in the title, so tapping bold must leave the last evaluated script
        // unchanged.
        page.onSelectionChanged("{\"id\":\"title\",\"hasSelection\":false}");
        shadowOf(Looper.getMainLooper()).idle();
        String before = js(page);
        editor.findViewById(R.id.menu_set_bold).performClick();
        assertEquals(before, js(page));

        // Once the caret is in the content, bold, header and undo each reach the page as a single
        // call, and the h1 button is expected to send setHeader(3).
        page.onSelectionChanged("{\"id\":\"content\",\"hasSelection\":false}");
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.menu_set_bold).performClick();
        assertEquals("setTextFontBold()", js(page));
        editor.findViewById(R.id.menu_set_h1).performClick();
        assertEquals("setHeader(3)", js(page));
        editor.findViewById(R.id.menu_undo).performClick();
        assertEquals("undo()", js(page));
    }

    @Test
    public void pickedBodyImageGoesInAsAPlaceholderAndTakesItsUploadedAddress() throws Exception {
        // Uploads are routed to TestBackend so that the placeholder can receive an uploaded
        // address.
        ScreenKit.ossUploadsReachTheBackend();
        EditArticleActivity2 editor = open();
        RichEditorView page = editor.findViewById(R.id.editor_view);
        page.onSelectionChanged("{\"id\":\"content\",\"hasSelection\":false}");
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.menu_insert_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photoAlbum).performClick();
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        String path = file("fish.png");
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, picked(path));
        String placed = js(page);
        assertTrue(placed, placed.matches("insertUploadingImagePlaceholder\\('(image_-?\\d+_\\d+)','" + path + "'\\)"));
        // The placeholder id, image_ followed by two numbers, is cut from between the first quote
        // and the ',' separator so the later update can be matched against it.
        String id = placed.substring(placed.indexOf('\'') + 1, placed.indexOf("','"));
        TestBackend.until(() -> js(page).startsWith("updateUploadingImagePlaceholder"));
        // The update must name the same id and give the uploaded address three times; the \1
        // back-reference requires all three to be identical, and the address ends in a number, an
        // underscore and the file name.
        assertTrue(js(page), js(page).matches("updateUploadingImagePlaceholder\\('" + id
                + "','(https://fennotor-app\\.oss-cn-shanghai\\.aliyuncs\\.com/app/\\d+_fish\\.png)','\\1','\\1'\\)"));
    }

    @Test
    public void completeArticleUploadsItsCoverThenPostsCoverAndHtml() throws Exception {
        ScreenKit.ossUploadsReachTheBackend();
        EditArticleActivity2 editor = open();
        RichEditorView page = editor.findViewById(R.id.editor_view);
        editor.findViewById(R.id.iv_select).performClick();
        Intent cover = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(cover, Activity.RESULT_OK, picked(file("cover.png")));
        editor.getmEdtTitle().setText("锦鲤怎么养");
        // Counted before publishing, so await returns the request this publish makes. The body
        // must list a COVER resource with an uploaded address first and the HTML resource last.
        int before = ScreenKit.count("social/addHtmlArticleSocialPost");
        page.getTitleContent("锦鲤怎么养", "<p>每天换水</p>");
        String sent = ScreenKit.await("social/addHtmlArticleSocialPost", before);
        assertTrue(sent, sent.matches(".*\"socialPostResourceList\":\\[\\{\"resourceType\":\"COVER\",\"resourceUrl\":\"https://fennotor-app\\S+_cover\\.png\"},\\{.*"));
        assertTrue(sent, sent.contains("{\"resourceBody\":\"\\u003cp\\u003e每天换水\\u003c/p\\u003e\",\"resourceType\":\"HTML\"}]"));
        assertTrue(sent, sent.contains("\"title\":\"锦鲤怎么养\"") && sent.contains("\"socialType\":\"HTML_ARTICLE\""));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
    }

    /**
     * Writes a small fixed byte array to a file in the app cache and returns its path, so the
     * pickers and uploads have a real file to read.
     */
    private static String file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return file.getPath();
    }

    @Test
    public void tappedImageCanBeRemovedFromThePage() {
        EditArticleActivity2 editor = open();
        RichEditorView page = editor.findViewById(R.id.editor_view);
        // Tapping an image on the page opens a dialog whose photograph button removes that image
        // by its address.
        page.onTapImage("https://images.example/pic/a.png");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        assertEquals("removeImageWithID('https://images.example/pic/a.png')", js(page));
    }

    @Test
    public void leavingWithWrittenWordsAsksFirst() {
        EditArticleActivity2 editor = open();
        RichEditorView page = editor.findViewById(R.id.editor_view);
        // getWordage(12) reports words on the page, so back shows a confirming dialog instead of
        // finishing; a fresh screen with no word count reported finishes at once.
        page.getWordage(12);
        shadowOf(Looper.getMainLooper()).idle();
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        EditArticleActivity2 empty = open();
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void pageDefinesEveryFunctionTheViewCallsAndCallsOnlyItsCallbacks() throws Exception {
        // Both files are read by paths relative to the working directory, so the test must run
        // from the module directory.
        String html = new String(Files.readAllBytes(new File("src/main/assets/www/view/editor-v2.html").toPath()), StandardCharsets.UTF_8);
        String view = new String(Files.readAllBytes(new File("src/main/java/com/fennotor/view/editor/RichEditorView.java").toPath()), StandardCharsets.UTF_8);
        // Every call("name" in the view needs a matching function name( in the page. More than 20
        // must be found, so a broken pattern can't pass on zero matches.
        Matcher called = Pattern.compile("call\\(\"(\\w+)\"").matcher(view);
        int functions = 0;
        while (called.find()) {
            functions++;
            assertTrue("page lacks " + called.group(1), html.contains("function " + called.group(1) + "("));
        }
        assertTrue(functions > 20);

        // Collects the names of the view's @JavascriptInterface methods. Every call('name' in the
        // page must be one of them, and init and getTitleContent must be among the page's calls.
        Set<String> callbacks = new HashSet<>();
        for (Method method : RichEditorView.class.getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) callbacks.add(method.getName());
        }
        Matcher reported = Pattern.compile("call\\('(\\w+)'").matcher(html);
        while (reported.find()) assertTrue("no callback " + reported.group(1), callbacks.contains(reported.group(1)));
        assertTrue(html.contains("call('init')") && html.contains("call('getTitleContent'"));
    }
}
