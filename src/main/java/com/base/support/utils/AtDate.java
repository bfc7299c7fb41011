/*
 * Date helpers built on SimpleDateFormat with Locale.CHINA. Each call creates its own formatter.
 * The getCustomDateTime variants format the current moment, the parsing methods turn text into a
 * Date or epoch milliseconds, and getWeekDay renumbers days so the week starts on Monday.
 */
package com.base.support.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AtDate {

    private AtDate() {
    }

    /**
     * 获取系统当前时间 (根据指定的format格式)
     *
     * @param format
     */
    public static String getCustomDateTime(String format) {
        // The calendar only supplies the current instant. The text is rendered in the formatter's
        // time zone, which is the device default.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 根据格式获取时间，解析失败返回 null
     * @param dateStr
     * @param format
     */
    public static Date getDateByFormat(String dateStr, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        Date date = null;
        try {
            // Parsing is lenient by default, and a ParseException leaves the result null.
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * 获得时间
     * @param time
     */
    public static Date getDateMillis(long time){
        return new Date(time);
    }

    /**
     * 获取系统当前时间 (yyyy-MM-dd HH:mm:ss)
     *
     * @return "yyyy-MM-dd HH:mm:ss"
     */
    public static String getDateTime() {
        return getCustomDateTime("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取指定的 时间
     * @param dateStr
     */
    public static Date getDateTime(String dateStr) {
        return getDateByFormat(dateStr, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取系统当前时间 (yyyy-MM-dd)
     *
     * @return (yyyy-MM-dd)
     */
    public static String getDateYmd() {
        return getCustomDateTime("yyyy-MM-dd");
    }

    /**
     * 获取指定时间
     * @param format
     * @param time
     */
    public static String getMillisTime(String format,long time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        return simpleDateFormat.format(getDateMillis(time));
    }

    /**
     * 获取系统当前时间（目前为 HH:mm:ss）
     *
     * @return HH:mm:ss
     */
    public static String getTimeHms() {
        return getCustomDateTime("HH:mm:ss");
    }

    /**
     * 返回毫秒 时间戳
     */
    public static long getTimeMillis() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Epoch milliseconds do not depend on the calendar's time zone.
        return calendar.getTimeInMillis();
    }

    /**
     * 根据时间 返回时间戳，解析失败返回 0
     * @param dateStr 时间
     * @param format 格式
     */
    public static long getTimeMillis(String dateStr, String format) {
        Date date = getDateByFormat(dateStr, format);
        long millis = 0;
        if (date != null) {
            millis = date.getTime();
        }
        // 0 signals a parse failure, which cannot be told apart from the epoch instant itself.
        return millis;
    }

    /**
     * 通过时间得到星期几，周一返回 1，周日返回 7
     *
     * @param date
     */
    public static int getWeekDay(Date date) {
        int day = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Example: Wednesday is 4, and
        // weekdays[3] gives 3.
        int[] weekdays = {7, 1, 2, 3, 4, 5, 6};
        if (week > Calendar.SATURDAY) {
            day = 0;
        } else {
            day = weekdays[week - 1];
        }
        return day;
    }

    /**
     * 判断 时间先后
     * @param time
     * @param otherTime
     * @return true 为time 小于otherTime  否则反之
     */
    public static boolean isBeforeTime(Date time, Date otherTime) {
        // Strict comparison, so equal instants return false.
        return time.before(otherTime);
    }
}
