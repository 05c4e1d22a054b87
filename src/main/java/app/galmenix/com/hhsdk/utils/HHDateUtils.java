package app.galmenix.com.hhsdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server and the screens write them.
 */
public class HHDateUtils {
    public static final String DAY = "yyyy-MM-dd";
    public static final String TIME = "yyyy-MM-dd HH:mm";
    public static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd HH:mm" (or a day, "yyyy-MM-dd") to milliseconds; 0 when it can't be read. */
    public static long timeStr2Long(String time) {
        // the date pickers' "yyyy-M-d" has no time of day
        long millis = timeStr2Long(time, TIME);
        return millis != 0 ? millis : timeStr2Long(time, DAY);
    }

    public static long timeStr2Long(String time, String pattern) {
        if (time == null) return 0;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "yyyy年MM月dd日" to milliseconds. */
    public static long cnTimeStr2Long(String time) {
        return timeStr2Long(time, "yyyy年MM月dd日");
    }

    /** A duration in seconds as mm:ss, or h:mm:ss from an hour on. */
    public static String formatTimeFromLong(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatTime(long millis) {
        return millis <= 0 ? "" : format(new Date(millis), TIME);
    }

    public static String formatDay(long millis) {
        return millis <= 0 ? "" : format(new Date(millis), DAY);
    }

    public static String formatDay(Date date) {
        return format(date, DAY);
    }

    public static String formatDay(Date date, String pattern) {
        return format(date, pattern);
    }

    /** The time of day to show: HH:mm. */
    public static String parseTime(Date date) {
        return format(date, "HH:mm");
    }

    /** The time of day to send: HH:mm:ss. */
    public static String parseNormal(Date date) {
        return format(date, "HH:mm:ss");
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm" to a date; null when neither reads. */
    public static Date str2Date(String time) {
        if (time == null) return null;
        for (String pattern : new String[]{FULL, TIME}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
