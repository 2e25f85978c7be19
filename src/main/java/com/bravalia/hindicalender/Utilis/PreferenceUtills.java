package com.bravalia.hindicalender.Utilis;

import android.content.Context;
import android.content.SharedPreferences;

import com.marathi.freecalender.R;

/** The app's settings, kept in one SharedPreferences file. */
public class PreferenceUtills {

    private static PreferenceUtills instance;
    private final SharedPreferences preferences;
    private final Context context;

    private PreferenceUtills(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("calendar_preferences", Context.MODE_PRIVATE);
    }

    public static PreferenceUtills getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PreferenceUtills(context);
        }
        return instance;
    }

    public String getStringPreference(String key) {
        return preferences.getString(key, null);
    }

    public void setStringPreference(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getIntData(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setIntData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBooleanData(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean isLogin() {
        return preferences.getBoolean("isLogin", false);
    }

    /** The app server; by default the local backend stand-in (R.string.main_base_url). */
    public String getMainBaseUrl() {
        return preferences.getString("mainBaseUrl", context.getString(R.string.main_base_url));
    }

    public void setMainBaseUrl(String url) {
        preferences.edit().putString("mainBaseUrl", url).apply();
    }

    /** The questionnaire's personal data, as JSON (questionaire.data.PersonalDataClass). */
    public String getPersonalData() {
        return preferences.getString("personalData", null);
    }

    public boolean IsProAccount() {
        return preferences.getBoolean("isProAccount", false);
    }
}
