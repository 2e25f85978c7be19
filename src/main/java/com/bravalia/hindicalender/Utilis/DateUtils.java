/*
 * Both methods change the given Calendar in place and keep its date and time zone, so a start and
 * end pair brackets one whole day.
 */
package com.bravalia.hindicalender.Utilis;

import java.util.Calendar;

public class DateUtils {

    /** Moves the calendar to the start of its day. */
    public static void getResetToStartTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** Moves the calendar to the end of its day. */
    public static void getResetToEndTime(Calendar calendar) {
        // The end is the day's last millisecond, so inclusive ranges miss nothing.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }
}
