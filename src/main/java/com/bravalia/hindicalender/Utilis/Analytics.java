/*
 * Each method only writes one info line under the tag Analytics, built from its arguments; the
 * single instance is created on the first getInstance call.
 */
package com.bravalia.hindicalender.Utilis;

import android.util.Log;

/** Records the app's analytics events in the log; no analytics service is part of this build. */
public class Analytics {

    private static final String TAG = "Analytics";
    private static Analytics instance;

    public static Analytics getInstance() {
        if (instance == null) instance = new Analytics();
        return instance;
    }

    public void logClick(int id, String event, String screen) {
        Log.i(TAG, screen + ": " + event + " (" + id + ")");
    }

    /**
     * Same as logClick, with the category name placed after the event.
     */
    public void logClickCatId(int id, String event, String catName, String screen) {
        Log.i(TAG, screen + ": " + event + " " + catName + " (" + id + ")");
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, name + " = " + value);
    }
}
