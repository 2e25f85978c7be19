/*
 * Counts, reads and inserts special_day rows by an inclusive date range; Room runs these
 * synchronously, so callers stay off the main thread unless the database allows main-thread
 * queries.
 */
package com.bravalia.hindicalender.database.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.Date;
import java.util.List;

import entity.SpecialDayInfo;

@Dao
public interface SpecialDayDao {

    @Query("SELECT COUNT(*) FROM special_day WHERE date BETWEEN :start AND :end")
    int countByDate(Date start, Date end);

    @Query("SELECT * FROM special_day WHERE date BETWEEN :start AND :end")
    List<SpecialDayInfo> getByDate(Date start, Date end);

    @Insert
    List<Long> insertAll(List<SpecialDayInfo> list);
}
