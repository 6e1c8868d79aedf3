/*
 * Formats times for display: getMesgTime and getDistanceTime turn a past moment into a short label
 * relative to now, and the field-based methods read calendar fields as local wall time and print
 * that instant in a chosen zone. Each formatter is created per call with the default locale.
 */
package com.syvivio.libcommon.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * 会话列表时间：今天显示时:分，昨天显示"昨天"，今年显示月-日，更早显示年-月-日
     */
    public static String getMesgTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        String pattern;
        // Checked first on a clone, so now stays today; comparing YEAR and DAY_OF_YEAR lets a
        // message from the last day of the previous year show "昨天" on the first day of a year, not
        // a full date.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)) {
            return "昨天";
        }
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else {
            pattern = "MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time.getTime());
    }

    /**
     * 距现在多久，参数单位为秒
     */
    public static String getDistanceTime(Long seconds) {
        if (seconds == null) {
            return "";
        }
        // Unix seconds against current millis / 1000: e.g. a diff of 7200 gives 7200 / 3600 =
        // "2小时前", 30 days or more falls back to a date, and a future time gives a negative diff
        // and "刚刚".
        long diff = System.currentTimeMillis() / 1000 - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 60 * 60) {
            return diff / (60 * 60) + "小时前";
        } else if (diff < 30L * 24 * 60 * 60) {
            return diff / (24 * 60 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(seconds * 1000);
    }

    /**
     * 把本地时区的年月日时分（月从1开始）按给定时区和格式输出
     */
    public static String getTimeWithTimeZoneAndFormat(int year, int month, int day, int hour, int minute, TimeZone timeZone, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the seconds and milliseconds getInstance carried, so equal inputs give
        // equal output.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 0);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(calendar.getTime());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 提交给服务器的时间（UTC）
     */
    public static String getUTCTime(int year, int month, int day, int hour, int minute) {
        return getTimeWithTimeZoneAndFormat(year, month, day, hour, minute, TimeZone.getTimeZone("UTC"), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 显示用的本地时间
     */
    public static String getLocalTime(int year, int month, int day, int hour, int minute) {
        return getTimeWithTimeZoneAndFormat(year, month, day, hour, minute, TimeZone.getDefault(), "yyyy-MM-dd HH:mm");
    }
}
