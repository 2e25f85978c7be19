package com;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;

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

    /** Ends the signed-in session: the user no longer counts as logged in. */
    public void onLogout(Activity activity) {
        PreferenceUtills.getInstance(this).setBooleanData("isLogin", false);
    }
}
