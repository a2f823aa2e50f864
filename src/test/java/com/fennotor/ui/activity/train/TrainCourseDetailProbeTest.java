package com.fennotor.ui.activity.train;

import android.app.Activity;
import android.content.Intent;

import com.fennotor.Screen;
import com.fennotor.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrainCourseDetailProbeTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void probe() throws Exception {
        Intent intent = new Intent().putExtra(TrainCourseDetailActivity.BUSINESS_COURSE_ID, 501L);
        Activity activity = Robolectric.buildActivity(TrainCourseDetailActivity.class, intent).setup().get();
        TestBackend.settle(3000);
        System.out.println("PROBE: " + Screen.text(activity));
    }
}
