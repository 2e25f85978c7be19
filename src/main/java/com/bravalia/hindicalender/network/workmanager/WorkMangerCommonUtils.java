/*
 * Holds one static helper that gives both monthly workers the same Calendar of the present moment
 * and the application context.
 */
package com.bravalia.hindicalender.network.workmanager;

import android.app.Application;
import android.content.Context;

import java.util.Calendar;

public class WorkMangerCommonUtils {

    /** Enqueues the panchang and the Google-calendar sync of the current month. */
    public static void startSyncData(Context context) {
        // The cast holds because an app's application context is its Application instance.
        Application application = (Application) context.getApplicationContext();
        Calendar month = Calendar.getInstance();
        WorkManagerGetPanchang.Companion.startManager(application, month);
        WorkManagerGetGoogleEvent.Companion.startManager(application, month);
    }
}
