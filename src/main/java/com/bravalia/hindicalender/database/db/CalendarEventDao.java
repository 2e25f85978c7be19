/*
 * Counts, reads, adds and clears calendar_event rows by a dateStart range; the dates are compared
 * as epoch milliseconds through DateConverter.
 */
package com.bravalia.hindicalender.database.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.Date;
import java.util.List;

import entity.CalendarEventInfo;

@Dao
public interface CalendarEventDao {

    /**
     * BETWEEN includes both ends; a count of zero means the range holds no rows yet.
     */
    @Query("SELECT COUNT(*) FROM calendar_event WHERE dateStart BETWEEN :start AND :end")
    int countByDate(Date start, Date end);

    @Query("SELECT * FROM calendar_event WHERE dateStart BETWEEN :start AND :end")
    List<CalendarEventInfo> getByDate(Date start, Date end);

    /**
     * Room's default abort strategy applies, so one repeated key fails the whole list.
     */
    @Insert
    List<Long> insertAll(List<CalendarEventInfo> list);

    @Query("DELETE FROM calendar_event")
    void deleteAll();
}
