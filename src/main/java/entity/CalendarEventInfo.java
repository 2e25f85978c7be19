/*
 * Room row for one device-calendar event. Room assigns id on insert when it is left at 0. The Date
 * fields are stored only through type converters registered on the database, and the build fails
 * without them. getStartTime and getEndTime return dateStart and dateEnd, the event's span.
 */
package entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/** A device-calendar event copied by the Google-event sync (fields as GoogleCalendarEvent's). */
@Entity(tableName = "calendar_event")
public class CalendarEventInfo {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public long calenderId;
    public String date;
    public Date dateStart;
    public Date dateEnd;
    public Date startTime;
    public String description;
    public String duration;
    public boolean eventAllDay;
    public int eventColor;
    public String eventLocation;
    public String eventTimeZone;
    public String eventType;
    public boolean isHoliday;
    public boolean isReminder;
    public boolean isToday;
    public int mDateInInt;
    public String RRrule;
    public String title;
    public String CALENDER_TYPE;

    public boolean isAllDay() {
        return eventAllDay;
    }

    public Date getStartTime() {
        return dateStart;
    }

    public Date getEndTime() {
        return dateEnd;
    }

    public String getTitle() {
        return title;
    }
}
