/*
 * Opens the points details screen for list type 3 (intent_01). It checks that the first
 * expert/queryIntegralList request asked for that type and page 1, and that entries are grouped
 * under one date header per day.
 */
package com.fennotor.ui.activity.daren;

import android.content.Intent;

import com.fennotor.Requests;
import com.fennotor.Screen;
import com.fennotor.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class IntegralDetailsTest {

    /**
     * Replaced before each test by mark(), so requests from earlier tests are not read.
     */
    private static Requests sent;

    @Before
    public void mark() {
        sent = Requests.mark();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void pointsOfTheChosenKindAreListedUnderOneHeaderADay() throws Exception {
        IntegralDetailsActivity activity = Robolectric.buildActivity(IntegralDetailsActivity.class,
                new Intent().putExtra("intent_01", 3L)).setup().get();
        TestBackend.until(() -> Screen.find(activity, "+10积分") != null);
        String request = sent.of("expert/queryIntegralList").get(0);
        assertTrue(request, request.contains("\"listByType\":3") && request.contains("\"pageIndex\":1"));
        List<String> texts = Screen.texts(activity);
        // Each day's header appears exactly once even with several entries under it, and +20积分
        // lies between the 12月15日 and 12月14日 headers, so it belongs to the first day.
        assertEquals(1, Collections.frequency(texts, "12月15日"));
        assertEquals(1, Collections.frequency(texts, "12月14日"));
        assertTrue(texts.indexOf("12月15日") < texts.indexOf("+20积分") && texts.indexOf("+20积分") < texts.indexOf("12月14日"));
    }
}
