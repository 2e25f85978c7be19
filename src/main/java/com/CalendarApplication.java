package com;

import android.app.Application;
import android.content.Context;

/**
 * The application: gives the app-wide context to the helpers, workers and receivers.
 */
public class CalendarApplication extends Application {

    public static CalendarApplication instance;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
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
}
