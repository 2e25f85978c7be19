/*
 * Stores the language code in the default SharedPreferences and returns a context whose
 * configuration uses it; onAttach reads the stored code and falls back to the device language.
 */
package com.bravalia.hindicalender.Utilis;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/** Keeps the chosen language and applies it to each context the screens attach. */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context onAttach(Context context) {
        // A null context passes through as null.
        if (context == null) return null;
        return setLocale(context, getPersistedData(context));
    }

    public static String getPersistedData(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(SELECTED_LANGUAGE, language).apply();
        // Also sets the process default locale, so formatting without an explicit locale follows
        // the choice.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // Working on a copy leaves the passed context's configuration untouched; only the returned
        // context carries the new locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
