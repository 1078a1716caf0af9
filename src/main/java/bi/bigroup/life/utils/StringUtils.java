package bi.bigroup.life.utils;

import java.util.Locale;

/**
 * Null-safe helpers for strings and boxed values read from server models, and a few texts.
 */
public class StringUtils {

    private static final Locale RUSSIAN = new Locale("ru", "RU");
    private static final String[] SIZE_UNITS = {"Б", "КБ", "МБ", "ГБ", "ТБ"};

    /**
     * True when the string holds some text: not null and not blank.
     */
    public static boolean isStringOk(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * The string itself, or "" for null.
     */
    public static String replaceNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Length of the string, 0 for null.
     */
    public static int length(String value) {
        return value == null ? 0 : value.length();
    }

    /**
     * The value, or 0 for null.
     */
    public static int getOkInt(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * The value, or false for null.
     */
    public static boolean isOkBoolean(Boolean value) {
        return value != null && value;
    }

    /**
     * Member count of a group chat in Russian: "1 участник", "3 участника", "5 участников".
     */
    public static String getCountMembers(int count) {
        return count + " " + russianPlural(count, "участник", "участника", "участников");
    }

    /**
     * A file size for display with one decimal above bytes: "512 Б", "1,5 КБ", "2,0 МБ". Null
     * or a negative size gives "".
     */
    public static String getFileSize(Long bytes) {
        if (bytes == null || bytes < 0) return "";
        if (bytes < 1024) return bytes + " " + SIZE_UNITS[0];
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < SIZE_UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(RUSSIAN, "%.1f %s", size, SIZE_UNITS[unit]);
    }

    /**
     * Picks the Russian plural form for a count: one (1, 21), few (2-4, 22-24) or many (0, 5-20).
     */
    private static String russianPlural(int count, String one, String few, String many) {
        int n = Math.abs(count);
        int lastTwo = n % 100;
        int last = n % 10;
        if (lastTwo >= 11 && lastTwo <= 14) return many;
        if (last == 1) return one;
        if (last >= 2 && last <= 4) return few;
        return many;
    }
}
