/*
 * Checks TimeUtil's date formatting, parsing and range tests against instants built by millis in
 * the default time zone. A timestamp is formatted four ways. A pattern mismatch in covertToLong
 * returns 0 instead of throwing. A date is re-rendered between two patterns. Single digits are
 * zero-padded. yyyyMMdd integers are placed before, inside or after an inclusive range as 1, 2 or
 * 3.
 */
package com.fennotor.utils.other;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;

public class TimeUtilTest {

    /**
     * Takes a 1-based month and converts it to Calendar's 0-based one. clear() zeroes seconds and
     * milliseconds so results compare exactly. Calendar.getInstance(Locale) uses the default time
     * zone; the locale sets only calendar conventions.
     */
    private static long millis(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void formatsDatesForRequestsAndForDisplay() {
        long time = millis(2020, 3, 7, 9, 5);
        assertEquals("2020-03-07", TimeUtil.timeToYearMonthDay(time));
        assertEquals("2020年03月07日", TimeUtil.timeToYearMonthDay1(time));
        assertEquals("03-07", TimeUtil.timeToMonthDay(time));
        assertEquals("09:05", TimeUtil.timeToHourMinunt(time));
    }

    @Test
    public void parsesCloseTimeAndFailsToZero() {
        assertEquals(millis(2021, 12, 1, 18, 30), TimeUtil.covertToLong("yyyy-MM-dd HH:mm:ss", "2021-12-01 18:30:00"));
        // Dots do not match the dashed pattern, so parsing fails and 0 comes back.
        assertEquals(0, TimeUtil.covertToLong("yyyy-MM-dd HH:mm:ss", "2021.12.01 18:30:00"));
    }

    @Test
    public void convertsBetweenPatterns() throws Exception {
        assertEquals("2021.12.01", TimeUtil.stringDataStr("2021.12.01 18:30:00", "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd"));
    }

    @Test
    public void appendZeroPadsToTwoDigits() {
        // Single digits get a leading zero; two-digit values are unchanged.
        assertEquals("05", TimeUtil.appendZero(5));
        assertEquals("12", TimeUtil.appendZero(12));
    }

    @Test
    public void betweenTimePlacesDateBeforeInsideOrAfterRange() {
        // Dates are yyyyMMdd integers. 20201106 is before the range, giving 1. Both 20201107 and
        // 20201120 give 2, so both ends are inclusive. 20201121 is after the range, giving 3.
        assertEquals(1, TimeUtil.betweenTime(20201106, 20201107, 20201120));
        assertEquals(2, TimeUtil.betweenTime(20201107, 20201107, 20201120));
        assertEquals(2, TimeUtil.betweenTime(20201120, 20201107, 20201120));
        assertEquals(3, TimeUtil.betweenTime(20201121, 20201107, 20201120));
    }
}
