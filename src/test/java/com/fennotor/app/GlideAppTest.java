/*
 * Checks that the generated Glide classes are in use: GlideApp.with on a set-up activity gives
 * GlideRequests, which takes default options and builds a GlideRequest for a URL load.
 */
package com.fennotor.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideAppTest {

    @Test
    public void glideBuildsTheGeneratedRequests() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GlideRequests requests = GlideApp.with(activity);
        requests.setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().circleCrop());
        assertTrue(requests.load("https://test.example/a.png") instanceof GlideRequest);
    }
}
