/*
 * Turns each calendar-provider instance in a time range into a GoogleCalendarEvent, adding day
 * text, a yyyyMMdd number and a today flag derived from the start time. Callers get null, not an
 * empty list, when there is no cursor or access is refused, so they must tell null apart from no
 * events.
 */
package db;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Instances;
import android.text.format.DateUtils;

import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.calendar.data.helper.GoogleCalendarEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/** Reads the device calendar provider (needs READ_CALENDAR). */
public class GoogleCalendarHelper {

    /**
     * getEvents reads these columns by index, so this order is a contract. Adding or moving a
     * column means renumbering every get call.
     */
    private static final String[] PROJECTION = {Instances.CALENDAR_ID, Instances.BEGIN, Instances.END,
            Instances.TITLE, Instances.DESCRIPTION, Instances.DURATION, Instances.ALL_DAY, Instances.DISPLAY_COLOR,
            Instances.EVENT_LOCATION, Instances.EVENT_TIMEZONE, Instances.CALENDAR_DISPLAY_NAME,
            Instances.HAS_ALARM, Instances.RRULE, CalendarContract.Calendars.ACCOUNT_TYPE};

    /** The event instances that start between start and end, or null when the provider can't be read. */
    public static ArrayList<GoogleCalendarEvent> getEvents(Context context, Date start, Date end) {
        // try-with-resources closes the cursor on every path and skips the close when query
        // returns null.
        try (Cursor cursor = Instances.query(context.getContentResolver(), PROJECTION, start.getTime(), end.getTime())) {
            if (cursor == null) return null;
            ArrayList<GoogleCalendarEvent> events = new ArrayList<>();
            Calendar day = Calendar.getInstance();
            while (cursor.moveToNext()) {
                GoogleCalendarEvent event = new GoogleCalendarEvent();
                event.calenderId = cursor.getLong(0);
                event.dateStart = cursor.getLong(1);
                event.dateEnd = cursor.getLong(2);
                event.title = cursor.getString(3);
                event.description = cursor.getString(4);
                event.duration = cursor.getString(5);
                event.eventAllDay = cursor.getInt(6) == 1;
                event.eventColor = cursor.getInt(7);
                event.eventLocation = cursor.getString(8);
                event.eventTimeZone = cursor.getString(9);
                event.eventType = cursor.getString(10);
                // eventType holds the calendar's display name, so every event in a calendar whose
                // name contains holiday in any case, such as Public Holidays, counts as a holiday.
                event.isHoliday = event.eventType != null && event.eventType.toLowerCase().contains("holiday");
                event.isReminder = cursor.getInt(11) == 1;
                event.RRrule = cursor.getString(12);
                event.CALENDER_TYPE = cursor.getString(13);
                day.setTimeInMillis(event.dateStart);
                event.date = Utils.getStringByCalendar(day, "yyyy-MM-dd");
                // The eight digits parse to one int that grows with the date, so days compare
                // numerically, and 99991231 stays under Integer.MAX_VALUE.
                event.mDateInInt = Integer.parseInt(Utils.getStringByCalendar(day, "yyyyMMdd"));
                event.isToday = DateUtils.isToday(event.dateStart);
                events.add(event);
            }
            return events;
        } catch (SecurityException e) {
            return null;
        }
    }
}
