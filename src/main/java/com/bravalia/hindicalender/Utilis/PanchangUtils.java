/*
 * Chooses a paksha icon from the moon's age, which is the time since a reference new moon wrapped
 * into one synodic month.
 */
package com.bravalia.hindicalender.Utilis;

import com.marathi.freecalender.R;

import java.util.Calendar;

import panchangcallbacks.PanchangIconCallback;

public class PanchangUtils {

    private static final long NEW_MOON_2000 = 947182440000L; // 2000-01-06 18:14 UTC
    private static final double SYNODIC_MONTH_MS = 29.530588853 * 24 * 3600 * 1000;

    /** The icon of the day's paksha: the waxing (shukla) or waning (krishna) moon. */
    public static void setPanchangIcon(Calendar calendar, PanchangIconCallback callback) {
        // Adding the month before the second modulo keeps earlier times positive: one day before
        // the reference gives −1 + 29.53 = 28.53 days, so krishna; five days after gives 5, below
        // about 14.77, so shukla.
        double age = ((calendar.getTimeInMillis() - NEW_MOON_2000) % SYNODIC_MONTH_MS + SYNODIC_MONTH_MS) % SYNODIC_MONTH_MS;
        callback.onIconLoaded(age < SYNODIC_MONTH_MS / 2 ? R.drawable.ic_shukla_paksha : R.drawable.ic_krishna_paksha);
    }
}
