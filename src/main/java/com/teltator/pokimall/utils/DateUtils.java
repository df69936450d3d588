/*
 * Parses and formats dates with SimpleDateFormat using the device's default time zone, and
 * computes day and week boundaries. formatRelativeTime uses those boundaries to pick a display
 * form. Every method creates its own formatter or Calendar, so no formatter state is shared
 * between calls. The pattern strings are public static non-final fields, so reassigning one
 * changes every later call that uses it. Weeks are counted from Monday.
 */
package com.teltator.pokimall.utils;

import com.teltator.pokimall.R;

import com.teltator.pokimall.config.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date util.
 *
 */

public class DateUtils {

    public static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static String DATE_FORMAT = "yyyy-MM-dd";
    public static String TIME_FORMAT = "HH:mm";

    /**
     * currentTimeMillis.
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Parse date time.
     *
     * @param strTime date time String
     * @return date
     */
    public static Date parseDateTime(String strTime) {
        return parseDate(strTime, DATE_TIME_FORMAT);
    }

    /**
     * Parse date time.
     *
     * @param strTime
     *            date time String
     * @return date
     */
    public static Date parseDate(String strTime, String pattern) {
        // When parsing fails, the exception is printed and the current moment is returned, so a
        // caller cannot tell bad input from "now". Parsing is lenient and stops at the end of the
        // pattern: an out-of-range month such as 13 rolls over into the next year, and trailing
        // text is ignored.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = sdf.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Format data String.
     *
     * @param seconds
     *            date time in milliseconds
     * @return date time String
     */
    public static String formatDateTime(long seconds) {
        // The argument goes straight into new Date(long), which takes milliseconds.
        Date date = new Date(seconds);
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
        return sdf.format(date);
    }

    /**
     * Format data English String.
     *
     * @param date date time
     * @return date Foramt is "MMM d yyyy" String
     */
    public static String formatDateEnglish(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d yyyy", Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * 格式化为相对时间
     *
     * @param seconds 当前时间毫秒
     * @return time String
     */
    public static String formatRelativeTime(long seconds) {
        // The branches are checked from the latest boundary back. A timestamp from today at 09:30
        // gives "09:30". One from yesterday at 22:10 gives the yesterday string plus " 22:10". An
        // earlier day this week gives the weekday name and time. Anything older keeps the
        // yyyy-MM-dd form. Timestamps in the future also take the first branch and show only the
        // time.
        String result = formatTime(seconds, DATE_FORMAT);
        // 今天
        if (seconds > todayStartMillis()) {
            result = formatTime(seconds, TIME_FORMAT);
        } else if (seconds > yesterdayStartMillis()) {
            // 昨天
            result = MyApplication.getInstance().getResources().getString(R.string.time_yesterday) + " "
                    + formatTime(seconds, TIME_FORMAT);
        } else if (seconds > thisWeekStartMillis()) {
            // 这星期
            result = weekdayName(seconds) + " " + formatTime(seconds, TIME_FORMAT);
        }
        return result;
    }

    /**
     * Format date as String.
     *
     * @param date
     * @return date String
     */
    public static String formatDate(Date date, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        String formatDate = sdf.format(date);
        return formatDate;
    }

    /**
     * The long is boxed to a Long, which DateFormat.format(Object) accepts as a number of
     * milliseconds.
     */
    public static String formatTime(long millis, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        String formatDate = sdf.format(millis);
        return formatDate;
    }

    /**
     * The order of these set calls does not matter, because Calendar resolves all fields only when
     * getTime is called.
     */
    public static long todayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    /**
     * duration is in seconds. Despite their names, totalSeconds holds whole minutes and
     * totalMinutes holds whole hours. For example, 3725 gives 62 minutes and 5 seconds, then 1
     * hour and 2 minutes, which renders as "01:02:05". Zero and negative values go straight to
     * "00:00:00".
     */
    public static String formatDuration(long duration) {
        if (duration > 0) {
            long totalSeconds = duration / 60;
            String seconds = String.valueOf(duration % 60);
            long totalMinutes = totalSeconds / 60;
            String minutes = String.valueOf(totalSeconds % 60);
            String hour = String.valueOf(totalMinutes % 60);
            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            if (minutes.length() == 1) {
                minutes = "0" + minutes;
            }
            if (seconds.length() == 1) {
                seconds = "0" + seconds;
            }
            return hour + ":" + minutes + ":" + seconds;
        }
        return "00:00:00";
    }

    /**
     * @return 当前礼拜的开始毫秒
     */
    public static long thisWeekStartMillis() {
        // Stepping Sunday back one day keeps it in the week that began the Monday before. For
        // example, Sunday has DAY_OF_WEEK 1, so the calendar moves to Saturday (7), then adds 2 -
        // 7 = -5 days to reach that Monday. Without the step, Sunday would move forward one day to
        // the following Monday.
        Calendar cal = Calendar.getInstance();
        if (1 == cal.get(Calendar.DAY_OF_WEEK)) {//周天首先减去一天
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        cal.setFirstDayOfWeek(Calendar.MONDAY);//设置周一开始
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK);
        // The date moves to Monday and the time of day is reset to midnight. For example, on
        // Wednesday at 15:00 this returns Monday at 00:00.
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day_of_week);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime().getTime();
    }

    /**
     * @return 昨日开始毫秒数
     */
    public static long yesterdayStartMillis() {
        // 86,400,000 ms is 24 hours, so this is today's midnight moved back one day's length.
        return todayStartMillis() - 86400000L;
    }

    /**
     * 星期的名称. <br/>
     */
    public static String weekdayName(long curDate) {
        // Calendar numbers the days 1 (Sunday) to 7 (Saturday), so each value matches exactly one
        // of these branches. Each branch loads its name from string resources.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(curDate);
        String dayStr = "";
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) { // 星期一
            dayStr = MyApplication.getInstance().getResources().getString(R.string.time_monday);
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) { // 星期二
            dayStr = MyApplication.getInstance().getResources().getString(R.string.time_tuesday);
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) { // 星期三
            dayStr = MyApplication.getInstance().getResources().getString(R.string.time_wednesday);
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) { // 星期四
            dayStr = MyApplication.getInstance().getResources().getString(R.string.time_thursday);
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) { // 星期五
            dayStr = MyApplication.getInstance().getResources().getString(R.string.time_friday);
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) { // 星期六
            dayStr = MyApplication.getInstance().getResources().getString(R.string.time_saturday);
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) { // 星期日
            dayStr = MyApplication.getInstance().getResources().getString(R.string.time_sunday);
        }
        return dayStr;
    }
}
