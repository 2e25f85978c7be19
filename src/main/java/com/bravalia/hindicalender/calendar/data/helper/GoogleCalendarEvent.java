/*
 * Holds public fields only and has no behaviour; the reader that fills it decides every value.
 */
package com.bravalia.hindicalender.calendar.data.helper;

/** One instance of a device-calendar event, as db.GoogleCalendarHelper reads it. */
public class GoogleCalendarEvent {

    public long calenderId;
    /** The start day, "yyyy-MM-dd". */
    public String date;
    public long dateStart;
    public long dateEnd;
    public String description;
    public String duration;
    public boolean eventAllDay;
    public int eventColor;
    public String eventLocation;
    public String eventTimeZone;
    /** The name of the calendar that holds the event. */
    public String eventType;
    /**
     * Three separate flags, each false unless the reader sets it.
     */
    public boolean isHoliday;
    public boolean isReminder;
    public boolean isToday;
    /** The start day as yyyyMMdd. */
    public int mDateInInt;
    /**
     * The recurrence rule, kept as the raw text read.
     */
    public String RRrule;
    public String title;
    /** The account type of the calendar (for example com.google). */
    public String CALENDER_TYPE;
}
