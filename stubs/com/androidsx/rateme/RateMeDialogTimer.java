/*
 * Stand-in for the rate-me dialog library (com.androidsx:rate-me 4.0.x), which no registry here
 * serves.
 * Counts the app's starts and its install date in the "RateThisApp" preferences, and tells when
 * the dialog is due: after so many starts or days, unless the user rated or gave feedback.
 */
package com.androidsx.rateme;

import android.content.Context;
import android.content.SharedPreferences;

public class RateMeDialogTimer {
    private static final String PREFS = "RateThisApp";
    private static final String INSTALL_DATE = "rta_install_date";
    private static final String LAUNCH_TIMES = "rta_launch_times";
    private static final String OPT_OUT = "rta_opt_out";

    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong(INSTALL_DATE, 0) == 0) editor.putLong(INSTALL_DATE, System.currentTimeMillis());
        editor.putInt(LAUNCH_TIMES, prefs.getInt(LAUNCH_TIMES, 0) + 1).apply();
    }

    public static boolean shouldShowRateDialog(Context context, int installDays, int launchTimes) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(OPT_OUT, false)) return false;
        if (prefs.getInt(LAUNCH_TIMES, 0) >= launchTimes) return true;
        long installDate = prefs.getLong(INSTALL_DATE, System.currentTimeMillis());
        return System.currentTimeMillis() - installDate >= installDays * 24L * 60 * 60 * 1000;
    }

    /** The user rated or gave feedback: the dialog is not due again. */
    static void setOptOut(Context context) {
        prefs(context).edit().putBoolean(OPT_OUT, true).apply();
    }

    /** The user put the dialog off: counting starts over. */
    static void clear(Context context) {
        prefs(context).edit().remove(INSTALL_DATE).remove(LAUNCH_TIMES).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
