/*
 * Keeps an in-memory table of string settings and exposes typed getters over it. The table is
 * built from a string-array resource of "key=value" defaults, then overlaid with every entry of
 * the "remote_config" shared preferences. getInstance creates a shared instance lazily, and its
 * constructor fills the table once from the application context. fechAndactivate rebuilds the
 * table from the same two sources without any network read, then reports to an optional callback.
 * Getters read the map at call time, so after a rebuild every caller sees the new values.
 */
package com.bravalia.hindicalender.Utilis;

import android.app.Activity;
import android.content.Context;

import com.CalendarApplication;
import com.marathi.freecalender.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's remote settings: defaults from R.array.remote_config_defaults ("key=value"), over
 * which the values held in the "remote_config" preferences apply when they are activated.
 */
public class RemoteConfigUtil {

    /**
     * The shown code calls only remote_config_updated, right after a rebuild; it never calls
     * remote_config_failed.
     */
    public interface IRemoteConfigCallBack {
        void remote_config_updated();

        void remote_config_failed();
    }

    private static RemoteConfigUtil instance;
    /**
     * Raw values keyed by setting name. Parsing happens on each read, so a malformed number fails
     * only when its getter is called.
     */
    private final Map<String, String> values = new HashMap<>();

    public RemoteConfigUtil() {
        // Reads resources and preferences through the application context, so the first
        // getInstance call needs CalendarApplication already set up.
        activate(CalendarApplication.getAppContext());
    }

    public static RemoteConfigUtil getInstance() {
        if (instance == null) instance = new RemoteConfigUtil();
        return instance;
    }

    public void fechAndactivate(Activity activity) {
        fechAndactivate(activity, null);
    }

    /**
     * The rebuild runs on the calling thread before the callback fires, so the callback already
     * sees the new values. A null callback is skipped.
     */
    public void fechAndactivate(Activity activity, IRemoteConfigCallBack callBack) {
        activate(activity);
        if (callBack != null) callBack.remote_config_updated();
    }

    private void activate(Context context) {
        // Defaults go in first and stored preferences second, so a stored value wins. A default
        // "banner_status=true" with a stored false reads as "false".
        for (String entry : context.getResources().getStringArray(R.array.remote_config_defaults)) {
            // Limit 2 keeps any later "=" in the value: "a=b=c" gives key "a" and value "b=c". An
            // entry with no "=" throws ArrayIndexOutOfBoundsException.
            String[] keyValue = entry.split("=", 2);
            values.put(keyValue[0], keyValue[1]);
        }
        for (Map.Entry<String, ?> held : context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getAll().entrySet()) {
            // String.valueOf turns stored ints and booleans into text, so a stored int 2 becomes
            // "2" and reads back through getInt.
            values.put(held.getKey(), String.valueOf(held.getValue()));
        }
    }

    private boolean getBoolean(String key) {
        // Boolean.parseBoolean gives true only for "true" in any case. A missing key or any other
        // text reads as false.
        return Boolean.parseBoolean(values.get(key));
    }

    private int getInt(String key) {
        // A missing key or non-numeric text makes Integer.parseInt throw NumberFormatException, so
        // every int setting needs an entry.
        return Integer.parseInt(values.get(key));
    }

    public boolean getAppUpdateStatus() {
        return getBoolean("app_update_status");
    }

    public int getAppUpdateType() {
        return getInt("app_update_type");
    }

    public int getAppCurrentVersion() {
        return getInt("app_current_version");
    }

    private String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public int getServerType() { return getInt("server_type"); }
    public int getAdTestingType() { return getInt("ad_testing_type"); }
    public String getTest_OPEN_AD_ID() { return getString("test_open_ad_id"); }
    public String getTest_FULL_AD_ID() { return getString("test_full_ad_id"); }
    public String getTest_REWARD_AD_ID() { return getString("test_reward_ad_id"); }
    public String getTest_NATIVE_AD_ID() { return getString("test_native_ad_id"); }
    public String getTest_BANNER_AD_ID() { return getString("test_banner_ad_id"); }
    public String getTest_ADAPTIVE_BANNER_AD_ID() { return getString("test_adaptive_banner_ad_id"); }
    public String getGOOGLE_OPEN_AD_ID() { return getString("google_open_ad_id"); }
    public String getGOOGLE_FULL_AD_ID() { return getString("google_full_ad_id"); }
    public String getGOOGLE_KUNDALI_REWARD_AD_ID() { return getString("google_kundali_reward_ad_id"); }
    public String getGOOGLE_NATIVE_AD_ID() { return getString("google_native_ad_id"); }
    public String getGOOGLE_BANNER_AD_ID() { return getString("google_banner_ad_id"); }
    public String getGOOGLE_ADAPTIVE_BANNER_AD_ID() { return getString("google_adaptive_banner_ad_id"); }
    public String getAPI_AUTH_KEY() { return getString("api_auth_key"); }
    public String getMoreAppLink() { return getString("more_app_link"); }
    public boolean getLandingCalendarGrid() { return getBoolean("landing_calendar_grid"); }
    public boolean isHororewardDailog() { return getBoolean("horoscope_reward_dialog"); }
    public boolean getKundaliStatus() { return getBoolean("kundali_status"); }
    public boolean getDiscountStatus() { return getBoolean("discount_status"); }
    public int getAdPriority() { return getInt("ad_priority"); }
    public boolean getBannerStatus() { return getBoolean("banner_status"); }
    public boolean getDailyStatusDesign() { return getBoolean("daily_status_design"); }
    public boolean getContestStatus() { return getBoolean("contest_status"); }
    public boolean getWeatherStatus() { return getBoolean("weather_status"); }
    public boolean getMusicStatus() { return getBoolean("music_status"); }
    public boolean getInAppPopupStatus() { return getBoolean("in_app_popup_status"); }
}
