package calendarmodel;

/** A day of the calendar. */
public class CalendarDayBean {

    private final int day;
    private final int weekday;

    public CalendarDayBean(int day, int weekday) {
        this.day = day;
        this.weekday = weekday;
    }

    public int getDay() { return day; }
    public int getWeekday() { return weekday; }
}
