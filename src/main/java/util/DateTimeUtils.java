package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Event times as the server gives them: date "yyyy-MM-dd" and time "HH:mm", in UTC.
 */
public final class DateTimeUtils {
    public static final TimeZone SERVER_ZONE = TimeZone.getTimeZone("UTC");

    private static SimpleDateFormat format(String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        format.setLenient(false);
        return format;
    }

    private static long startMillis(String date, String time) {
        try {
            return format("yyyy-MM-dd HH:mm", SERVER_ZONE).parse(date + " " + time).getTime();
        } catch (ParseException | NullPointerException e) {
            return Long.MAX_VALUE;
        }
    }

    /** An event is live once its start time has passed; an unreadable time never is. */
    public static boolean isLive(String date, String time) {
        return startMillis(date, time) <= System.currentTimeMillis();
    }

    /** Whether the date is today's date on the server's calendar. */
    public static boolean isToday(String date) {
        return format("yyyy-MM-dd", SERVER_ZONE).format(new Date()).equals(date);
    }

    /**
     * Milliseconds from now until the time today on the server's calendar; 0 once it has passed,
     * -1 for an unreadable time (which never turns live).
     */
    public static long millisUntil(String time) {
        String today = format("yyyy-MM-dd", SERVER_ZONE).format(new Date());
        long start = startMillis(today, time);
        return start == Long.MAX_VALUE ? -1 : Math.max(0, start - System.currentTimeMillis());
    }

    /** Turns the server's "date|time" into the same "date|time" in the device's time zone. */
    public static String toLocal(String dateTime) {
        String[] parts = dateTime.split("\\|");
        long start = parts.length < 2 ? Long.MAX_VALUE : startMillis(parts[0], parts[1]);
        if (start == Long.MAX_VALUE) {
            return dateTime;
        }
        return format("yyyy-MM-dd|HH:mm", TimeZone.getDefault()).format(new Date(start));
    }

    /** "HH:mm" as a 12-hour time, e.g. "18:05" becomes "06:05 PM"; anything else stays as it is. */
    public static String formatTime(String time) {
        try {
            return format("hh:mm a", TimeZone.getDefault()).format(format("HH:mm", TimeZone.getDefault()).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
