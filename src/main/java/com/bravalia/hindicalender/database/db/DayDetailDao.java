/*
 * Counts, reads and inserts day_detail rows whose calendarDate lies between start and end,
 * inclusive; @Insert uses Room's default abort strategy, so a repeated key fails the whole list.
 */
package com.bravalia.hindicalender.database.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.Date;
import java.util.List;

import entity.DayDetail;

@Dao
public interface DayDetailDao {

    @Query("SELECT COUNT(*) FROM day_detail WHERE calendarDate BETWEEN :start AND :end")
    int countByDate(Date start, Date end);

    @Query("SELECT * FROM day_detail WHERE calendarDate BETWEEN :start AND :end")
    List<DayDetail> getByDate(Date start, Date end);

    @Insert
    List<Long> insertAll(List<DayDetail> list);
}
