/*
 * Holds one calendar day: its number and weekday are fixed at construction, alongside a DayDetail,
 * three info lists and four lists of stored entities that callers fill through the getters.
 */
package calendarmodel;

import com.bravalia.hindicalender.database.entities.EntityCheckList;
import com.bravalia.hindicalender.database.entities.EntityEvent;
import com.bravalia.hindicalender.database.entities.EntityHoliday;
import com.bravalia.hindicalender.database.entities.EntityNotes;

import java.util.ArrayList;
import java.util.List;

import entity.CalendarEventInfo;
import entity.DayDetail;
import entity.GovHolidayInfo;
import entity.SpecialDayInfo;

/** A day of the calendar (weekday 0 is Sunday) with what is stored for it. */
public class CalendarDayBean {

    private final int day;
    private final int weekday;
    /**
     * Starts as a new DayDetail and is replaced only by a non-null argument, so getDayDetail never
     * returns null.
     */
    private DayDetail dayDetail = new DayDetail();
    /**
     * These three start empty, but the full constructor replaces them with the caller's own lists,
     * so changes made on either side are shared.
     */
    private List<SpecialDayInfo> specialDays = new ArrayList<>();
    private List<GovHolidayInfo> govHolidays = new ArrayList<>();
    private List<CalendarEventInfo> calendarEvents = new ArrayList<>();
    /**
     * These four start empty in both constructors; with no setters, they are filled by adding to
     * the lists the getters return.
     */
    private final List<EntityHoliday> holidays = new ArrayList<>();
    private final List<EntityNotes> notes = new ArrayList<>();
    private final List<EntityCheckList> checkLists = new ArrayList<>();
    private final List<EntityEvent> events = new ArrayList<>();

    public CalendarDayBean(int day, int weekday) {
        this.day = day;
        this.weekday = weekday;
    }

    public CalendarDayBean(int day, int weekday, DayDetail dayDetail, List<SpecialDayInfo> specialDays,
                           List<GovHolidayInfo> govHolidays, List<CalendarEventInfo> calendarEvents) {
        // The chained call sets day and weekday and runs the field initialisers before the
        // optional values are applied.
        this(day, weekday);
        if (dayDetail != null) this.dayDetail = dayDetail;
        this.specialDays = specialDays;
        this.govHolidays = govHolidays;
        this.calendarEvents = calendarEvents;
    }

    public int getDay() { return day; }
    public int getWeekday() { return weekday; }
    public DayDetail getDayDetail() { return dayDetail; }
    public List<SpecialDayInfo> getSpecialDays() { return specialDays; }
    public List<GovHolidayInfo> getGovHolidays() { return govHolidays; }
    public List<CalendarEventInfo> getCalendarEvents() { return calendarEvents; }
    public List<EntityHoliday> getHolidays() { return holidays; }
    public List<EntityNotes> getNotes() { return notes; }
    public List<EntityCheckList> getCheckLists() { return checkLists; }
    public List<EntityEvent> getEvents() { return events; }
}
