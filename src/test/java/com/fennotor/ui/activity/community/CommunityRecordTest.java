/*
 * Checks how the recording screen and the post editor pass work to each other. Choosing from the
 * album on the recording screen opens the post editor and closes recording. An AblumBean given to
 * the editor's newInstance becomes the editor's first media item. Its numeric type chooses between
 * video and image.
 */
package com.fennotor.ui.activity.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.fennotor.R;
import com.fennotor.bean.community.AblumBean;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recording screen and how its result reaches the post editor. */
@RunWith(RobolectricTestRunner.class)
public class CommunityRecordTest {

    @Test
    public void albumChoiceLeavesRecordingForThePostEditor() {
        // The recording screen needs camera and microphone access to set up without prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // newInstance starts the activity from the host, and the captured intent is then used to
        // build the screen under test.
        CommunityRecordActivity.newInstance(host);
        CommunityRecordActivity record = Robolectric.buildActivity(CommunityRecordActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        record.findViewById(R.id.iv_choice).performClick();
        Intent next = shadowOf(record).getNextStartedActivity();
        assertEquals(SubmitDynamicActivity.class.getName(), next.getComponent().getClassName());
        // Recording finishes as the editor opens, so going back does not return to the camera.
        assertTrue(record.isFinishing());
    }

    @Test
    public void recordedVideoArrivesInThePostEditorAsAVideoAndAPhotoAsAnImage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 2 has to turn into a "video" media item that keeps the path as given.
        AblumBean video = new Gson().fromJson("{\"type\":2,\"path\":\"/sdcard/Movies/record_1.mp4\"}", AblumBean.class);
        SubmitDynamicActivity.newInstance(host, video);
        SubmitDynamicActivity editor = Robolectric.buildActivity(SubmitDynamicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        LocalMedia media = editor.getViewDelegate().getList().get(0);
        assertEquals("video", media.getPictureType());
        assertEquals("/sdcard/Movies/record_1.mp4", media.getPath());

        // Type 1 has to become an "image" item, and this time the path is checked on the compress
        // path, the one the editor uploads from for images.
        AblumBean photo = new Gson().fromJson("{\"type\":1,\"path\":\"/sdcard/DCIM/koi.jpg\"}", AblumBean.class);
        SubmitDynamicActivity.newInstance(host, photo);
        editor = Robolectric.buildActivity(SubmitDynamicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        media = editor.getViewDelegate().getList().get(0);
        assertEquals("image", media.getPictureType());
        assertEquals("/sdcard/DCIM/koi.jpg", media.getCompressPath());
    }
}
