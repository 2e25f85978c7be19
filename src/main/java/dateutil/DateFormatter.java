/*
 * Formats a Calendar's moment with a pattern, in the language given as a locale code and in the
 * device's default time zone rather than the calendar's.
 */
package dateutil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatter {

    public static String format(Calendar calendar, String pattern, String lang) {
        return new SimpleDateFormat(pattern, new Locale(lang)).format(calendar.getTime());
    }
}
