/*
 * Keeps the app's Room database of gods and songs in the file mantra.db, and hands out one shared
 * instance of it.
 */
package com.lanmevo.mantra.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanmevo.mantra.data.entity.GodModel;
import com.lanmevo.mantra.data.entity.MusicModel;

@Database(entities = {GodModel.class, MusicModel.class}, version = 1, exportSchema = false)
public abstract class MantraDatabase extends RoomDatabase {

    private static MantraDatabase instance;
    private static Context instanceContext;

    public abstract MantraDao mantraDao();

    // Synchronized, so two threads can't build two databases at once. A new database is built only
    // when none exists yet, or when the application context differs from the one the current
    // database was built with.
    static synchronized MantraDatabase getInstance(Context context) {
        if (instance == null || instanceContext != context.getApplicationContext()) {
            instanceContext = context.getApplicationContext();
            instance = Room.databaseBuilder(instanceContext, MantraDatabase.class, "mantra.db").build();
        }
        return instance;
    }
}
