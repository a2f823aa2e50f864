/*
 * Formats epoch milliseconds into fixed date and time patterns, and parses or converts date
 * strings, always with Locale.CHINA and the device's default time zone. A new SimpleDateFormat is
 * built on every call, so no formatter is shared between threads.
 */
package com.fennotor.utils.other;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class TimeUtil {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 今天，如 2020-11-07
     */
    public static String getCurrentYearMonthDay() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    /**
     * 毫秒转 yyyy-MM-dd（提交给接口的日期）
     */
    public static String timeToYearMonthDay(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * 毫秒转 yyyy年MM月dd日（界面显示的日期）
     */
    public static String timeToYearMonthDay1(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /**
     * 毫秒转 MM-dd
     */
    public static String timeToMonthDay(long millis) {
        return format("MM-dd", millis);
    }

    /**
     * 毫秒转 HH:mm
     */
    public static String timeToHourMinunt(long millis) {
        return format("HH:mm", millis);
    }

    /**
     * 按 pattern 解析为毫秒；解析失败为 0
     */
    public static long covertToLong(String pattern, String date) {
        try {
            // Only ParseException is caught; a null date string or an invalid pattern still
            // throws.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            // 0 is also a real epoch-zero time, so a caller cannot tell a failed parse from that
            // instant.
            return 0;
        }
    }

    public static String convertToTime(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 把 fromPattern 格式的 time 转成 toPattern 格式
     */
    public static String stringDataStr(String time, String fromPattern, String toPattern) throws ParseException {
        // Parse errors reach the caller. For example, "13:05:00" with "HH:mm:ss" converted to
        // "HH:mm" gives "13:05".
        Date date = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time);
        return new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
    }

    /**
     * 补足两位：5 → "05"，12 → "12"
     */
    public static String appendZero(int value) {
        // Negative values are left as they are: -5 gives "-5".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * 日期（yyyyMMdd 数字）相对区间的位置：早于 start 为 1，在 [start, end] 内为 2，晚于 end 为 3
     */
    public static int betweenTime(long date, long start, long end) {
        // A plain numeric comparison with both bounds counted as inside: with start 100 and end
        // 200, 99 gives 1, 100 and 200 give 2, and 201 gives 3.
        if (date < start) return 1;
        if (date <= end) return 2;
        return 3;
    }
}
