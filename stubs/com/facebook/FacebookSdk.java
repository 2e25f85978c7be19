/*
 * Stand-in for the Facebook core SDK (com.facebook.android:facebook-core). The served SDK, once
 * initialised, fetches its settings from Facebook's servers, which this build must not reach; the
 * app uses it only for the application context, which this gives.
 */
package com.facebook;

import android.content.Context;

import com.CalendarApplication;

public final class FacebookSdk {

    public static Context getApplicationContext() {
        return CalendarApplication.getAppContext();
    }
}
