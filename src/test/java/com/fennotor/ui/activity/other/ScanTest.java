/*
 * Tests the album path of the QR scanner. scan() opens ScanActivity, taps the album button, and
 * answers the pick request with a content URI; the registered provider resolves that URI to a PNG
 * written by image(). The decoded text is then routed: share links with a numeric id open the
 * match screen, other links open the web view, and plain text is posted to qrcode/scanQrcode so
 * the backend's reply chooses the screen. Images without a code, and links with a bad or missing
 * id, show a toast instead. The static picked field passes the file path from the test to the
 * provider.
 */
package com.fennotor.ui.activity.other;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.fennotor.R;
import com.fennotor.TestBackend;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR scan: an album image is decoded and its text opens a screen or goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * Path of the image that the next query returns; it must be set before the pick result is
     * delivered.
     */
    static String picked;

    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void grant() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before every test so ScanActivity can use the camera and read the picked file.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registered again for each test because every test runs with a fresh application.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /**
     * Writes a 300x300 PNG that is black where the QR matrix bit is set and white elsewhere; null
     * text gives an all-white image with no code, which the no-code test uses.
     */
    private File image(String text) throws Exception {
        File file = File.createTempFile("qrcode", ".png");
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // Encoding at 300x300 makes the matrix match the image pixel for pixel.
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 300; y++) img.setRGB(x, y, m != null && m.get(x, y) ? 0 : 0xFFFFFF);
        ImageIO.write(img, "png", file);
        return file;
    }

    /** Opens the scan screen, picks the image from the album, and lets the decoding run. */
    private ScanActivity scan(String text) throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        activity.findViewById(R.id.ll_right_btn).performClick();
        // The album button starts a pick for result; this intent is needed to send the result back
        // to the activity.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Takes the pick off the started-activity queue so that later getNextStartedActivity calls
        // return only screens opened by the decoded text.
        shadowOf(activity).getNextStartedActivity();
        // The file is written after the pick starts but before the result arrives, because the
        // provider reads picked when the activity queries it.
        picked = image(text).getAbsolutePath();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // Decoding ends asynchronously in either a finish or a toast, so the test waits for
        // whichever comes first.
        TestBackend.until(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    @Test
    public void sharedMatchLinkOpensMatchInfo() throws Exception {
        ScanActivity activity = scan("https://test.example/share/#/Matchdetails?matchId=7");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchInfoActivity.class.getName(), next.getComponent().getClassName());
        // matchId=7 in the link's fragment query arrives as a long extra.
        assertEquals(7L, next.getLongExtra("matchId", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plainTextGoesToServerWhoseSceneOpensActivityDetail() throws Exception {
        ScanActivity activity = scan("FN-TICKET-0042");
        List<String> sent = TestBackend.requests("qrcode/scanQrcode");
        // The last request is checked because earlier tests may have sent others; the raw scanned
        // text is sent as the JSON data field.
        assertTrue(sent.get(sent.size() - 1).contains("\"data\":\"FN-TICKET-0042\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id 5 comes from the backend's reply, not from the scanned text.
        assertEquals(5L, next.getLongExtra("intent_01", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageWithoutCodeKeepsScanningWithAHint() throws Exception {
        ScanActivity activity = scan(null);
        assertEquals("请选择合适的二维码重新扫描", ShadowToast.getTextOfLatestToast());
        // With no code found, the activity stays open so the user can try another image.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sharedLinkWithBadIdIsRefused() throws Exception {
        ScanActivity activity = scan("https://test.example/share/#/Matchdetails?matchId=abc");
        // matchId=abc is not a number, so the link is refused with a toast, and the activity still
        // finishes.
        assertEquals("解析异常，请重试！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharedLinkWithoutIdIsRefused() throws Exception {
        // An Activitydetails link with no id shows a toast and opens nothing.
        ScanActivity activity = scan("https://test.example/share/#/Activitydetails?from=app");
        assertEquals("活动id不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherLinkOpensTheWebView() throws Exception {
        ScanActivity activity = scan("https://test.example/page/about");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The URL appears somewhere in the extras; the key it is stored under is not checked.
        assertTrue(next.getExtras().toString().contains("https://test.example/page/about"));
        assertTrue(activity.isFinishing());
    }
}
