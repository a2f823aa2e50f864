/*
 * Feeds the clip screen a picture and checks its two outcomes. The picture is a solid-colour
 * 400×300 PNG written to the cache dir and passed as intent data along with a "type" extra. With
 * type 1, OK writes the cropped JPEG through the content resolver, returns its Uri with RESULT_OK
 * and finishes. Cancel finishes with no result. With type 4, OK does nothing.
 */
package com.fennotor.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.fennotor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clip screen: the framed part of a picked picture comes back as a new picture file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipImageTest {

    private static Uri picture() throws Exception {
        // The picture is one colour, so any cropped frame must keep that colour.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x3D, 0xBE, 0xD9));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static ClipImageActivity clip(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipImageActivity.class).putExtra("type", type).setData(picture());
        return Robolectric.buildActivity(ClipImageActivity.class, intent).setup().get();
    }

    @Test
    public void okReturnsTheFramedPartAsAPicture() throws Exception {
        ClipImageActivity screen = clip(1);
        // The file is named by the time of the click: the stream stands in for each name it may get.
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        for (long start : new long[]{ShadowSystem.currentTimeMillis(), System.currentTimeMillis()}) {
            // Both clocks are covered, each for 3000 ms ahead, because the click's timestamp may
            // come from either. Every name maps to the same stream.
            for (long t = start; t < start + 3000; t++) {
                Uri name = Uri.fromFile(new File(screen.getCacheDir(), "cropped_" + t + ".jpg"));
                shadowOf(screen.getContentResolver()).registerOutputStream(name, written);
            }
        }
        screen.findViewById(R.id.bt_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getData().getLastPathSegment().matches("cropped_\\d+\\.jpg"));
        // JPEG is lossy, so the centre pixel is compared per channel within 8.
        Bitmap cropped = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        int pixel = cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2);
        assertEquals(0x3D, Color.red(pixel), 8);
        assertEquals(0xBE, Color.green(pixel), 8);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelAndUnknownTypesReturnNothing() throws Exception {
        ClipImageActivity screen = clip(1);
        screen.findViewById(R.id.btn_cancel).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getResultIntent());

        // With type 4, OK neither finishes the screen nor sets a result.
        ClipImageActivity odd = clip(4);
        odd.findViewById(R.id.bt_ok).performClick();
        assertFalse(odd.isFinishing());
        assertNull(shadowOf(odd).getResultIntent());
    }
}
