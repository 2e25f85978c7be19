/*
 * Room generates this class and its four DAOs, and DateConverter applies to every table. Changing
 * any entity needs a version higher than 1 plus a migration, or Room refuses to open the existing
 * database.
 */
package com.bravalia.hindicalender.database.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import entity.CalendarEventInfo;
import entity.DayDetail;
import entity.GovHolidayInfo;
import entity.SpecialDayInfo;

/** The app's local store: the month data that the sync workers fetch, read by the calendar. */
@Database(entities = {DayDetail.class, GovHolidayInfo.class, SpecialDayInfo.class, CalendarEventInfo.class},
        version = 1, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class CalendarDB extends RoomDatabase {

    public abstract DayDetailDao dayDetailDao();

    public abstract GovHolidayDao govHolidayDao();

    public abstract SpecialDayDao specialDayDao();

    public abstract CalendarEventDao calendarEventDao();
}
