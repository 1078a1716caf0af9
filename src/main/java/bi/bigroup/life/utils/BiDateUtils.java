package bi.bigroup.life.utils;

import android.content.Context;

import bi.bigroup.life.R;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date patterns of the app and the helpers that turn server date strings into display text.
 * <p>
 * The main API exchanges ISO local date-times ("yyyy-MM-dd'T'HH:mm:ss", no zone). The chat server
 * uses "yyyy-MM-dd'T'HH:mm:ssZ" in UTC. Display texts are Russian and use dd.MM.yyyy dates.
 * <p>
 * The public SimpleDateFormat constants are shared and not thread-safe: they are meant for the
 * main thread. The static helpers build their own formatters on each call.
 */
public class BiDateUtils {

    /**
     * Main-API date-time, as sent and received: 2018-06-05T04:30:00
     */
    private static final String SERVER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Chat-server date-time, always in UTC: 2018-06-05T04:30:00+0000
     */
    private static final String CHAT_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";

    private static final String SERVER_DAY_PATTERN = "yyyy-MM-dd";
    private static final String DISPLAY_DATE_PATTERN = "dd.MM.yyyy";
    private static final String DISPLAY_DATE_TIME_PATTERN = "dd.MM.yyyy HH:mm";
    private static final String DISPLAY_LONG_DATE_PATTERN = "d MMMM yyyy";
    private static final String TIME_PATTERN = "HH:mm";

    private static final Locale RUSSIAN = new Locale("ru", "RU");

    /**
     * Day part of a server date, e.g. a birth date: parses both "1990-06-15" and
     * "1990-06-15T00:00:00" (the time is ignored), formats "1990-06-15".
     */
    public static final SimpleDateFormat FEED_DATE_FORMAT = serverFormat(SERVER_DAY_PATTERN);

    /**
     * Date-times sent to the main API as query values (news ranges, vacation day counts).
     */
    public static final SimpleDateFormat NEWS_DATE_FORMAT = serverFormat(SERVER_DATE_PATTERN);

    /**
     * A date typed or picked in a form field, e.g. 15.06.2018.
     */
    public static final SimpleDateFormat SERVICES_DATE_FORMAT = displayFormat(DISPLAY_DATE_PATTERN);

    /**
     * A birth date or other date without time, as shown: 15.06.1990.
     */
    public static final SimpleDateFormat BIRTHDATE_DISPLAY_FORMAT = displayFormat(DISPLAY_DATE_PATTERN);

    /**
     * A task or questionnaire date-time, as shown: 15.06.2018 14:30.
     */
    public static final SimpleDateFormat TASKS_SERVICES_DISPLAY_FORMAT = displayFormat(DISPLAY_DATE_TIME_PATTERN);

    /**
     * Server form of a picked date, the value sent to the main API: 2018-06-15T14:30:00.
     */
    public static String getCreatingDate(Date date) {
        if (date == null) return "";
        return serverFormat(SERVER_DATE_PATTERN).format(date);
    }

    /**
     * The current date-time as a task form shows it (TASKS_SERVICES_DISPLAY_FORMAT).
     */
    public static String getTaskSdeskCreationDate() {
        return displayFormat(DISPLAY_DATE_TIME_PATTERN).format(new Date());
    }

    /**
     * A server date as dd.MM.yyyy (club contract dates, protocol results).
     */
    public static String getBirthDateStr(String serverDate) {
        return reformat(serverDate, DISPLAY_DATE_PATTERN);
    }

    /**
     * A server date as dd.MM.yyyy (vacancy close date, meeting protocols).
     */
    public static String getDate(String serverDate) {
        return reformat(serverDate, DISPLAY_DATE_PATTERN);
    }

    /**
     * A server date as a long Russian date, e.g. "5 июня 2018".
     */
    public static String getNewsDate(String serverDate) {
        return reformat(serverDate, DISPLAY_LONG_DATE_PATTERN);
    }

    /**
     * A server date as dd.MM.yyyy (HR requests: vacation start and end).
     */
    public static String getServicesDate(String serverDate) {
        return reformat(serverDate, DISPLAY_DATE_PATTERN);
    }

    /**
     * A server date-time as dd.MM.yyyy HH:mm (tasks, documents, boards).
     */
    public static String getTasksDate(String serverDate) {
        return reformat(serverDate, DISPLAY_DATE_TIME_PATTERN);
    }

    /**
     * A server date-time relative to today: "сегодня в 14:30", "вчера в 09:05", otherwise
     * "15.06.2018 14:30". Null gives "", and a value that does not parse is returned as it is.
     */
    public static String getDisplayableTime(String serverDate, Context context) {
        if (serverDate == null || serverDate.trim().isEmpty()) return "";
        Date date = parseServerDate(serverDate);
        if (date == null) return serverDate;
        String time = displayFormat(TIME_PATTERN).format(date);
        int daysAgo = daysBetween(date, new Date());
        if (daysAgo == 0) {
            return context.getString(R.string.utils_date_today_at, time);
        } else if (daysAgo == 1) {
            return context.getString(R.string.utils_date_yesterday_at, time);
        }
        return displayFormat(DISPLAY_DATE_TIME_PATTERN).format(date);
    }

    /**
     * Parses a chat-server date. Accepts "2018-06-05T04:30:00+0000", "…Z", "…+00:00", optional
     * milliseconds, and a value without zone, which is taken as UTC. Returns null when the text
     * does not parse.
     */
    public static Date stringToDate(String value) {
        if (value == null) return null;
        String text = value.trim();
        if (text.isEmpty()) return null;
        // Drops the milliseconds, which the patterns below do not hold.
        text = text.replaceFirst("(T\\d{2}:\\d{2}:\\d{2})\\.\\d+", "$1");
        String[] patterns = {CHAT_DATE_PATTERN, "yyyy-MM-dd'T'HH:mm:ssXXX", SERVER_DATE_PATTERN};
        for (String pattern : patterns) {
            // A pattern counts only when it reads the whole text, so a zone suffix is never
            // dropped by the zone-less pattern.
            ParsePosition position = new ParsePosition(0);
            Date date = chatFormat(pattern).parse(text, position);
            if (date != null && position.getIndex() == text.length()) return date;
        }
        return null;
    }

    /**
     * A date in the chat-server form, in UTC: 2018-06-05T04:30:00+0000.
     */
    public static String dateToString(Date date) {
        if (date == null) return "";
        return chatFormat(CHAT_DATE_PATTERN).format(date);
    }

    /**
     * Local time of a chat message, HH:mm. Null gives "".
     */
    public static String dateToHoursAndMinutes(Date date) {
        if (date == null) return "";
        return displayFormat(TIME_PATTERN).format(date);
    }

    /**
     * HH:mm of a date read from a UTC chat string (stringToDate), in the device's zone: the UTC
     * time 04:30 shows as 10:30 in Almaty. Null gives "".
     */
    public static String dateToHoursAndMinutesWUTC(Date date) {
        return dateToHoursAndMinutes(date);
    }

    /**
     * Local date and time, dd.MM.yyyy HH:mm, e.g. for "last seen". Null gives "".
     */
    public static String dateToDateTime(Date date) {
        if (date == null) return "";
        return displayFormat(DISPLAY_DATE_TIME_PATTERN).format(date);
    }

    /**
     * Parses a main-API date: "yyyy-MM-dd'T'HH:mm:ss" (anything after the seconds, such as
     * milliseconds or a zone, is ignored), "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd". Null when none
     * fits.
     */
    static Date parseServerDate(String value) {
        if (value == null) return null;
        String text = value.trim();
        String[] patterns = {SERVER_DATE_PATTERN, "yyyy-MM-dd HH:mm:ss", SERVER_DAY_PATTERN};
        for (String pattern : patterns) {
            try {
                return serverFormat(pattern).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String reformat(String serverDate, String displayPattern) {
        if (serverDate == null || serverDate.trim().isEmpty()) return "";
        Date date = parseServerDate(serverDate);
        if (date == null) return serverDate;
        return displayFormat(displayPattern).format(date);
    }

    /**
     * Whole calendar days from "from" back to "to" in the device's zone: 0 for the same day, 1 for
     * the day before, and -1 for any other distance (including future dates).
     */
    private static int daysBetween(Date from, Date to) {
        Calendar day = Calendar.getInstance();
        day.setTime(from);
        Calendar today = Calendar.getInstance();
        today.setTime(to);
        if (isSameDay(day, today)) return 0;
        day.add(Calendar.DAY_OF_YEAR, 1);
        if (isSameDay(day, today)) return 1;
        return -1;
    }

    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    private static SimpleDateFormat serverFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        return format;
    }

    private static SimpleDateFormat chatFormat(String pattern) {
        SimpleDateFormat format = serverFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static SimpleDateFormat displayFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, RUSSIAN);
        format.setLenient(false);
        return format;
    }
}
