/*
 * Formats the current time or a given date as text, and counts whole days between two yyyy-MM-dd
 * strings. Each call builds its own formatter, so no formatter is shared between calls.
 * currentDateTimeString uses java.time on API 26 and above, and falls back to currentDateTime if
 * anything throws.
 */
package com.lorvevia.api.util;

import android.os.Build;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class DateUtils {

    /**
     * A null date formats the current moment. An invalid pattern makes the SimpleDateFormat
     * constructor throw IllegalArgumentException to the caller.
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            date = new Date();
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String dateString = sdf.format(date);
        return dateString;
    }

    public static String currentDateTime() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Returns 0 when end is before start or when either string fails to parse, so callers cannot
     * tell an error apart from equal dates.
     */
    public static int daysBetween(String start, String end){
        try{
            Calendar cal = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();

            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start));
            cal2.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(end));

            long timeStart = cal.getTimeInMillis();
            long timeEnd = cal2.getTimeInMillis();
            long diff = timeEnd - timeStart;
            if (diff < 0) {
                diff = 0;
            } else {
                diff = Math.abs(diff);
            }
            // Integer division drops any partial day. For example, two midnights 172800000 ms
            // apart divide by 86400000 to give 2.
            long betweenDays = diff / (24 * 60 * 60 * 1000);

            return (int) betweenDays;

        } catch (ParseException e){
            e.printStackTrace();
            return 0;
        }
    }

    public static String currentDateTimeString() {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                // The date part and the time part each call now() separately. ISO_LOCAL_TIME can
                // include fractional seconds, which the pre-26 format does not.
                return ZonedDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE) + " " +
                        ZonedDateTime.now().format(DateTimeFormatter.ISO_LOCAL_TIME);
            } else {
                // This branch pins the formatter to the default zone explicitly and returns a
                // plain "yyyy-MM-dd HH:mm:ss" string.
                TimeZone tz = TimeZone.getDefault();
                Calendar cd = Calendar.getInstance(tz);
                java.util.Date datetime = cd.getTime();
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdf.setTimeZone(tz);
                return sdf.format(datetime);
            }
        } catch (Exception e) {
            return DateUtils.currentDateTime();
        }
    }
}
