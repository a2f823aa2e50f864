/*
 * Tests that MainApplication's user, token and region getters follow the values stored with
 * SPUtils, and that it reports the topmost live activity. The first assertions of each test rely
 * on Robolectric giving each test a fresh application with nothing stored.
 */
package com.fennotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;

import com.fennotor.utils.other.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void userInfoAndTokenFollowStoredValues() {
        assertNull(MainApplication.getUserInfo());
        assertEquals(0, MainApplication.getUserId_2());
        assertEquals("", MainApplication.getToken());

        SPUtils.put(context, "UserInfo", "{\"id\":7,\"nickname\":\"小明\"}");
        SPUtils.put(context, "token", "t-1");
        // The id 7 and token t-1 come from the two values just stored.
        assertEquals("小明", MainApplication.getUserInfo().getNickname());
        assertEquals(7, MainApplication.getUserId_2());
        assertEquals("t-1", MainApplication.getToken());

        SPUtils.put(context, "UserInfo", "{\"id\":7,\"nickname\":\"小红\"}");
        // A later write with a new nickname shows at once, so the getter reflects the current
        // stored value and not the first one read.
        assertEquals("小红", MainApplication.getUserInfo().getNickname());

        SPUtils.clear(context);
        // After clear the getters fall back to null and an empty token, the same as before any
        // write.
        assertNull(MainApplication.getUserInfo());
        assertEquals("", MainApplication.getToken());
    }

    @Test
    public void regionIdComesFromSavedTradingArea() {
        // With no tradingArea stored the default id applies; once one is stored its regionId is
        // returned.
        assertEquals(MainApplication.DEFAULT_REGION_ID, MainApplication.getRegionId());
        SPUtils.put(context, "tradingArea", "{\"regionId\":310101,\"regionName\":\"黄浦区\"}");
        assertEquals(310101, MainApplication.getRegionId());
    }

    @Test
    public void currentActivityIsTheTopLiveOne() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertSame(first.get(), MainApplication.getActivity());
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), MainApplication.getActivity());
        // Destroying the top activity makes the earlier, still live one current again.
        second.pause().stop().destroy();
        assertSame(first.get(), MainApplication.getActivity());
        first.destroy();
    }
}
