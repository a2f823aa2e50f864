/*
 * Round-trips values through SPUtils on the application context. Each get returns the stored value
 * in the type of its default. Values land in the SharedPreferences file named by FILE_NAME,
 * readable directly. remove deletes one key and leaves the others in place, and clear empties the
 * file so every get falls back to its default.
 */
package com.fennotor.utils.other;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesPersistWithTheirTypes() {
        SPUtils.put(context, "token", "abc");
        SPUtils.put(context, "PCTips", true);
        SPUtils.put(context, "count", 3);
        SPUtils.put(context, "time", 5L);
        // The default's type selects the getter, so "" reads a string, false a boolean, 0 an int
        // and 0L a long.
        assertEquals("abc", SPUtils.get(context, "token", ""));
        assertEquals(true, SPUtils.get(context, "PCTips", false));
        assertEquals(3, SPUtils.get(context, "count", 0));
        assertEquals(5L, SPUtils.get(context, "time", 0L));
        // Reading the file directly shows SPUtils writes to FILE_NAME in private mode and stores
        // strings as plain text.
        assertEquals("abc", context.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void removeAndClearFallBackToDefaults() {
        SPUtils.put(context, "token", "abc");
        SPUtils.put(context, "UserInfo", "{}");
        SPUtils.remove(context, "token");
        assertEquals("", SPUtils.get(context, "token", ""));
        // remove of token leaves UserInfo in place. Only the clear below drops it.
        assertEquals("{}", SPUtils.get(context, "UserInfo", ""));
        SPUtils.clear(context);
        assertEquals("", SPUtils.get(context, "UserInfo", ""));
    }
}
