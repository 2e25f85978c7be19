/*
 * Works the same way for gov_holiday on its date column: the count tells whether a range is
 * already stored, getByDate returns the rows, and insertAll returns the new row ids in list order.
 */
package com.bravalia.hindicalender.database.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.Date;
import java.util.List;

import entity.GovHolidayInfo;

@Dao
public interface GovHolidayDao {

    @Query("SELECT COUNT(*) FROM gov_holiday WHERE date BETWEEN :start AND :end")
    int countByDate(Date start, Date end);

    @Query("SELECT * FROM gov_holiday WHERE date BETWEEN :start AND :end")
    List<GovHolidayInfo> getByDate(Date start, Date end);

    @Insert
    List<Long> insertAll(List<GovHolidayInfo> list);
}
