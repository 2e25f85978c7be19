/*
 * monitor runs once per launch: it stores the first launch time only once and adds one to the
 * launch count each time. shouldShowRateDialog then compares both values against the thresholds it
 * is given.
 */
package rate;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts the app's launches from its first one, to ask for a rating once it is in use. */
public class RateMonitor {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("rate_monitor", Context.MODE_PRIVATE);
    }

    public static void monitor(Context context) {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains("install_time")) editor.putLong("install_time", System.currentTimeMillis());
        editor.putInt("launch_times", preferences.getInt("launch_times", 0) + 1).apply();
    }

    /** True once the app was installed at least installDays ago and launched launchTimes times. */
    public static boolean shouldShowRateDialog(Context context, int installDays, int launchTimes) {
        SharedPreferences preferences = preferences(context);
        // With no stored install time the elapsed time is zero, so only an installDays of zero or
        // less can pass.
        long installed = preferences.getLong("install_time", System.currentTimeMillis());
        // The 24L makes the product a long. For example, installDays 25 gives 2,160,000,000 ms,
        // which is past the int limit of 2,147,483,647.
        return System.currentTimeMillis() - installed >= installDays * 24L * 60 * 60 * 1000
                && preferences.getInt("launch_times", 0) >= launchTimes;
    }
}
