/*
 * Room calls these static methods to store a Date as a Long and a List<String> as JSON text, and
 * to read them back; null stays null both ways, and toDate(1500L) is 1.5 seconds after the epoch.
 */
package com.bravalia.hindicalender.database.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

/** Room column types: dates as epoch milliseconds, string lists as JSON. */
public class DateConverter {

    @TypeConverter
    public static Date toDate(Long millis) {
        return millis == null ? null : new Date(millis);
    }

    @TypeConverter
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static List<String> toList(String json) {
        // The anonymous TypeToken keeps the List<String> type past erasure; a null column, or the
        // text null that fromList writes for a null list, reads back as null.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    @TypeConverter
    public static String fromList(List<String> list) {
        return new Gson().toJson(list);
    }
}
