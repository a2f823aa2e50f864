/*
 * Date helpers for ages, durations, and month or day lists used as picker entries. Parsing uses a
 * fresh SimpleDateFormat on each call: "yyyy-MM-dd" for birthdays and "yyyy-MM" for month
 * shifting. The list builders start from the current Calendar and step one month back or one day
 * forward per entry. Each bean gets a display label and a zero-padded numeric id such as yyyyMM or
 * yyyyMMdd.
 */
package com.fennotor.utils.other;

import com.fennotor.bean.daren.CommonScreenBean;
import com.fennotor.bean.main.CourseCalendarDateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {

    public static Date parse(String strDate) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(strDate);
    }


    /**
     * Throws ParseException when the text does not match yyyy-MM-dd.
     */
    public static int getAge(String strDate) throws Exception {
        return getAge(parse(strDate));
    }

    /**
     * 根据生日获取年龄
     *
     * @param birthDay
     * @return
     * @throws Exception
     */
    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        // A birthday later than the current moment is rejected with IllegalArgumentException.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the plain year difference and subtracts one if this year's birthday has not
        // come yet, meaning a later birth month or the same month with a later day. For example,
        // born on the 20th and today the 10th of the same month gives 10 < 20, so one is taken
        // off.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                // monthNow<monthBirth
                age--;
            }
        }

        return age;
    }


    /**
     * 根据秒数获取天数、小时数和分钟数
     *
     * @param time
     * @return
     */
    public static String formatMapTime(long time) {
        // Input is in seconds. For example, 90061 gives day 1, then 3661 % 86400 / 3600 = 1 hour
        // and 3661 % 3600 / 60 = 1 minute, so "1天1时1分". Leftover seconds are dropped.
        long day = time / (24 * 60 * 60);
        long hour = (time % (24 * 60 * 60)) / 3600;
        long minute = (time % 3600) / 60;
        // With no whole day the day part is left out, so 3660 gives "1时1分".
        if (day == 0) {
            // 没有天
            return hour + "时" + minute + "分";
        } else {
            return day + "天" + hour + "时" + minute + "分";
        }
    }




    /**
     * 获取两个时间相差的时间
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static String formatDuring(Date startDate, Date endDate) {
        // The millisecond difference is divided by 1000, which truncates before formatting.
        return formatMapTime((endDate.getTime() - startDate.getTime()) / 1000);
    }

    /**
     * 返回当前天的前一天
     *
     * @return
     */
    public static Date getPreDay() {
        Calendar calendar = Calendar.getInstance();
        // Keeps the current time of day and moves the date back one day, across month and year
        // boundaries.
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static Date getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    /**
     * 减少月份
     *
     * @param strDate
     * @param num
     * @return
     */

    public static String dateReduceMonth(String strDate, int num) {
        // Input must match yyyy-MM, and the result uses the same pattern.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = formatter.parse(strDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar.add carries across years, so January minus one month gives December of the
            // year before.
            cal.add(Calendar.MONTH, -num);
            date = cal.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter.format(date);
    }

    /**
     * 增加月份
     *
     * @param strDate
     * @param num
     * @return
     */

    public static String dateAddMonth(String strDate, int num) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = formatter.parse(strDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.MONTH, num);
            date = cal.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter.format(date);
    }

    /**
     * 获取当前日历时间
     */
    public static Calendar getCurrentCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar;
    }

    /**
     * 月份加减计算
     */
    public static Calendar monthAddNum(Calendar calendar, Integer monthNum) {
        // Shifts the passed calendar in place and returns that same object, so the caller's
        // reference sees the change.
        calendar.add(Calendar.MONTH, monthNum);
        return calendar;
    }

    /**
     * 日历时间转字符串
     *
     * @param calendar
     * @return
     */
    public static String calendarToDateStr(Calendar calendar) {
        // Builds yyyyMM with no separator. MONTH is zero-based, hence +1, and months below 10 get
        // a leading zero, so March gives the year followed by "03".
        if ((calendar.get(Calendar.MONTH) + 1) < 10) {
            return calendar.get(Calendar.YEAR) + "0" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            // The empty string makes + concatenate, so year and month are not summed as ints.
            return calendar.get(Calendar.YEAR) + "" + (calendar.get(Calendar.MONTH) + 1);
        }
    }


    /**
     * 获取前期的时间
     *
     * @param arrayList
     */
    public static void getPreviousYearMonth(List<CommonScreenBean> arrayList, int number) {
        // Appends number entries to the caller's list, newest first, starting with the current
        // month. A number of 0 or less adds nothing.
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < number; i++) {
            CommonScreenBean bean = new CommonScreenBean();
            bean.darenOrderListTypeName = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
            if ((calendar.get(Calendar.MONTH) + 1) < 10) {
                bean.darenOrderListTypeId = calendar.get(Calendar.YEAR) + "0" + (calendar.get(Calendar.MONTH) + 1);
            } else {
                // The leading "" forces string concatenation instead of adding year and month as
                // numbers.
                bean.darenOrderListTypeId = "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1);
            }
            // Stepping back only after the labels are built keeps the first entry on the current
            // month.
            calendar.add(Calendar.MONTH, -1); //设置为上一个月
            arrayList.add(bean);
        }
    }

    /**
     * 获取前期的时间
     *
     * @param arrayList
     */
    public static void getPreviousYearMonthByPlatinumMember(List<CommonScreenBean> arrayList, int offset, int number) {
        Calendar calendar = Calendar.getInstance();
        // Starts offset months back, and the loop from offset to number runs number - offset
        // times. Offset 1 with number 6 yields five months, beginning with last month. An offset
        // not below number adds nothing.
        calendar.add(Calendar.MONTH, -offset); //往前推 offset 个月
        for (int i = offset; i < number; i++) {
            CommonScreenBean bean = new CommonScreenBean();
            bean.darenMemberTypeName = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
            if ((calendar.get(Calendar.MONTH) + 1) < 10) {
                bean.darenMemberTypeTimeId = calendar.get(Calendar.YEAR) + "0" + (calendar.get(Calendar.MONTH) + 1);
            } else {
                bean.darenMemberTypeTimeId = "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1);
            }
            calendar.add(Calendar.MONTH, -1); //设置为上一个月
            arrayList.add(bean);
        }
    }


    /**
     * 获取后期的时间
     *
     * @return
     */
    public static List<CourseCalendarDateBean> getNextYearMonth(int number) {
        // Returns number consecutive days starting today, each with a two-digit day, a weekday
        // label and a yyyyMMdd id.
        List<CourseCalendarDateBean> courseCalendarDateBeans = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        for (int i = 0; i < number; i++) {

            CourseCalendarDateBean calendarDateBean = new CourseCalendarDateBean();
            //日期
            int date = calendar.get(Calendar.DATE);
            String dateStr = "" + date;
            if (date < 10) {
                dateStr = "0" + date;
            }
            calendarDateBean.setDate(dateStr);


            //周几
            if (i == 0) {
                // Only the first entry, today, gets 今日 instead of a weekday name.
                calendarDateBean.setWeek("今日");
            } else {
                String week = "";
                // The seven cases cover every DAY_OF_WEEK value, so week is always set.
                switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.MONDAY:
                        week = "周一";
                        break;
                    case Calendar.TUESDAY:
                        week = "周二";
                        break;
                    case Calendar.WEDNESDAY:
                        week = "周三";
                        break;
                    case Calendar.THURSDAY:
                        week = "周四";
                        break;
                    case Calendar.FRIDAY:
                        week = "周五";
                        break;
                    case Calendar.SATURDAY:
                        week = "周六";
                        break;
                    case Calendar.SUNDAY:
                        week = "周日";
                        break;
                }
                calendarDateBean.setWeek(week);
            }


            //获取日期详情
            int month = calendar.get(Calendar.MONTH) + 1;
            if (month < 10) {
                // dateStr is already two digits, so month 3 and day 5 give the year + "03" + "05".
                calendarDateBean.setDateDetails(calendar.get(Calendar.YEAR) + "0" + month + dateStr);
            } else {
                calendarDateBean.setDateDetails("" + calendar.get(Calendar.YEAR) + month + dateStr);
            }


            // Calendar.add rolls into the next month and year, so the days stay consecutive across
            // month ends.
            calendar.add(Calendar.DATE, +1);
            courseCalendarDateBeans.add(calendarDateBean);
        }

        return courseCalendarDateBeans;
    }
}
