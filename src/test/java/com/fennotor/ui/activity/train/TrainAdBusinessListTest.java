/*
 * Opens the theme-zone institution list with a title and type id 5, waits for the empty-page text
 * that the stub's empty answer produces, and returns the body of the newest list request. The one
 * test opens the screen twice. The first time there is no saved trading area; the second time one
 * has been stored in shared preferences. The test checks that a region id is sent only the second
 * time.
 */
package com.fennotor.ui.activity.train;

import android.app.Activity;
import android.content.Intent;

import com.fennotor.Screen;
import com.fennotor.TestBackend;
import com.fennotor.utils.other.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A theme zone's institutions: narrowed to the saved region unless it is the whole city, empty zones say so. */
@RunWith(RobolectricTestRunner.class)
public class TrainAdBusinessListTest {

    /**
     * Path of the list request whose bodies are read back from the stub backend's log.
     */
    private static final String PATH = "api/business/getBusinessListByCondition";

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static String open() throws Exception {
        // Counting first lets the size check below prove that this open sent its own request,
        // rather than passing on one left by an earlier open.
        int before = TestBackend.requests(PATH).size();
        Intent intent = new Intent().putExtra(TrainAdBusinessListActivity.TRAINAPPLYADVTITLE, "亲子乐园")
                .putExtra(TrainAdBusinessListActivity.TYPEID, "5");
        Activity activity = Robolectric.buildActivity(TrainAdBusinessListActivity.class, intent).setup().get();
        TestBackend.until(() -> Screen.find(activity, "暂无数据") != null);
        assertNotNull(Screen.find(activity, "亲子乐园"));
        assertNotNull("an empty zone shows its empty page", Screen.find(activity, "暂无数据"));
        List<String> sent = TestBackend.requests(PATH);
        assertTrue(sent.size() > before);
        return sent.get(sent.size() - 1);
    }

    @Test
    public void anEmptyZoneSaysSoAndOnlyANarrowerRegionIsSent() throws Exception {
        String wholeCity = open();
        assertTrue(wholeCity, wholeCity.contains("\"typeId\":\"5\""));
        assertFalse(wholeCity, wholeCity.contains("regionId"));

        // Stores a trading area as JSON under this preferences key, so the next open has a
        // district to send.
        SPUtils.put(RuntimeEnvironment.getApplication(), "tradingArea", "{\"regionId\":310101,\"regionName\":\"黄浦区\"}");
        String district = open();
        assertTrue(district, district.contains("\"regionId\":310101"));
    }
}
