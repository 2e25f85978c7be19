/*
 * onCreate sets up the static context and the Room database, so the static getters return null
 * until it has run; WorkManager reads its configuration from getWorkManagerConfiguration.
 */
package com;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.work.Configuration;

import com.bravalia.hindicalender.database.db.CalendarDB;

/**
 * The application: gives the app-wide context and the Room database to the helpers, workers and
 * receivers, and WorkManager its configuration (it initialises on demand).
 */
public class CalendarApplication extends Application implements Configuration.Provider {

    public static CalendarApplication instance;
    public static Context context;
    private static CalendarDB database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // The database file opens on first use, and by default Room refuses queries on the main
        // thread, so callers must query from another thread.
        database = Room.databaseBuilder(this, CalendarDB.class, "calendar.db").build();
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Names the app's own package process as WorkManager's default process.
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

    public static CalendarDB getDatabase() {
        return database;
    }

    public static CalendarApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    /** Ends the signed-in session: the user no longer counts as logged in. */
    public void onLogout(Activity activity) {
        // Only clears the isLogin flag that PreferenceUtills.isLogin reads; all other stored
        // settings stay.
        PreferenceUtills.getInstance(this).setBooleanData("isLogin", false);
    }
}
