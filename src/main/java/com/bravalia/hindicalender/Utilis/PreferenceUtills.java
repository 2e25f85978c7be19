/*
 * Wraps the private SharedPreferences file calendar_preferences with typed getters and setters,
 * each key carrying its own default. getInstance keeps one instance per application context.
 * Writes use apply, so later reads see a value at once while the disk write runs in the
 * background. Date keys are either compared with today's yyyy-MM-dd text or, for end dates, parsed
 * from Date.toString form and compared with now.
 */
package com.bravalia.hindicalender.Utilis;

import android.content.Context;
import android.content.SharedPreferences;

import com.marathi.freecalender.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's settings, kept in one SharedPreferences file. */
public class PreferenceUtills {

    /**
     * Reused while the application context matches; a different one builds a new instance.
     */
    private static PreferenceUtills instance;
    private final SharedPreferences preferences;
    /**
     * Holds the application context, so the static instance never holds an activity; it also
     * resolves the default server address.
     */
    private final Context context;

    private PreferenceUtills(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("calendar_preferences", Context.MODE_PRIVATE);
    }

    public static PreferenceUtills getInstance(Context context) {
        // The comparison is by identity: within one process the application context is the same
        // object, so the first instance is kept.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PreferenceUtills(context);
        }
        return instance;
    }

    public String getStringPreference(String key) {
        // Returns null when the key was never written or was removed.
        return preferences.getString(key, null);
    }

    /**
     * Passing null removes the key, so its getter falls back to its default.
     */
    public void setStringPreference(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * defaultValue is returned when the key is missing; a key stored as another type makes
     * SharedPreferences throw ClassCastException.
     */
    public int getIntData(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setIntData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Returns false when unset; keys that need another default go through flag.
     */
    public boolean getBooleanData(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Reads the key that CalendarApplication.onLogout sets to false.
     */
    public boolean isLogin() {
        return preferences.getBoolean("isLogin", false);
    }

    public void setSkip(boolean value) {
        setBooleanData("isSkip", value);
    }

    /** The app server; by default the local backend stand-in (R.string.main_base_url). */
    public String getMainBaseUrl() {
        // The resource value is read on every call and is used until setMainBaseUrl stores an
        // address.
        return preferences.getString("mainBaseUrl", context.getString(R.string.main_base_url));
    }

    public void setMainBaseUrl(String url) {
        preferences.edit().putString("mainBaseUrl", url).apply();
    }

    /** The questionnaire's personal data, as JSON (questionaire.data.PersonalDataClass). */
    public String getPersonalData() {
        // Returns null when nothing has been stored under personalData.
        return preferences.getString("personalData", null);
    }

    public boolean IsProAccount() {
        return preferences.getBoolean("isProAccount", false);
    }

    /**
     * Lets each key choose its default: isFirst and the first-review, rating, first-calendar and
     * festival flags default to true, and the rest to false.
     */
    private boolean flag(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** Whether a date stored as Date.toString() (a reward's or promotion's end) is still ahead. */
    private boolean isDateAhead(String key) {
        // A missing value short-circuits to false before any parsing.
        String date = preferences.getString(key, null);
        try {
            // The US-locale pattern matches Date.toString output, so setValidDate and its kin need
            // that exact form; unparseable text gives false, and a time equal to now does not
            // count as after it.
            return date != null && new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(date).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Engagement counters live under keys the caller chooses and start at 0.
     */
    public int getUserEngageMentCount(String key) { return getIntData(key, 0); }
    public void setUserEngagementCount(String key, int count) { setIntData(key, count); }
    /**
     * Returns an empty string, not null, when no shop address was stored.
     */
    public String getBakthiShopUrl() { return preferences.getString("bakthiShopUrl", ""); }
    public boolean getNotificationCheck() { return flag("notificationCheck", false); }
    public void setNotificationCheck(boolean value) { setBooleanData("notificationCheck", value); }
    public int getBakthiPromotionSize() { return getIntData("bakthiPromotionSize", 0); }
    public void setSizeBakthiPromotion(int size) { setIntData("bakthiPromotionSize", size); }
    /**
     * Starts at 0 until shownBakthiPromotionIndex stores another value.
     */
    public int getShownBakthiPromotionIndex() { return getIntData("shownBakthiPromotionIndex", 0); }
    public void shownBakthiPromotionIndex(int index) { setIntData("shownBakthiPromotionIndex", index); }
    public void setAdPriority(int priority) { setIntData("adPriority", priority); }
    /**
     * Returns 0 when no priority was stored.
     */
    public int getAdPriority() { return getIntData("adPriority", 0); }
    /** The bakthi promotions have all been shown today ("yyyy-MM-dd"). */
    public boolean IsValidBakhtiPromotionDate() { return isToday("bakthiPromotionDate"); }
    /**
     * The date must be stored in yyyy-MM-dd form with zero-padded month and day, or isToday never
     * matches.
     */
    public void setValidPromotionDateForBakthiStore(String date) { setStringPreference("bakthiPromotionDate", date); }
    /** The update banner was not yet answered today. */
    public boolean IsAppUpdateDate() { return !isToday("appUpdateDate"); }
    public void setappUpdateDate(String date) { setStringPreference("appUpdateDate", date); }
    /** The tutorial is put off for today. */
    public boolean IsValidTutorialDate() { return isToday("tutorialDate"); }
    public boolean isTutorial2Done() { return flag("tutorial2Done", false); }

    /**
     * Formats today in the device's time zone as yyyy-MM-dd and compares it with the stored text,
     * so a check passes only on the day it was written and resets after local midnight; a missing
     * key never matches, so IsAppUpdateDate is then true.
     */
    private boolean isToday(String key) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()).equals(preferences.getString(key, null));
    }
    /**
     * Stays true until setIsFirst(false) is stored.
     */
    public boolean IsFirst() { return flag("isFirst", true); }
    public void setIsFirst(boolean value) { setBooleanData("isFirst", value); }
    public void setIsProAccount(boolean value) { setBooleanData("isProAccount", value); }
    public boolean isInAppPro() { return flag("isInAppPro", false); }
    public void setIsInAppPro(boolean value) { setBooleanData("isInAppPro", value); }
    public void setAmazonAffiliate(boolean value) { setBooleanData("amazonAffiliate", value); }
    public boolean getAmazonAffiliate() { return flag("amazonAffiliate", false); }
    public void setAffiliateBaseUrl(String url) { setStringPreference("affiliateBaseUrl", url); }
    public void setBakthiShopUrl(String url) { setStringPreference("bakthiShopUrl", url); }
    public void setPopularItemUrl(String url) { setStringPreference("popularItemUrl", url); }
    public void setBackendBillingUrl(String url) { setStringPreference("backendBillingUrl", url); }
    public void setPanchangBaseUrl(String url) { setStringPreference("panchangBaseUrl", url); }
    /**
     * Ad unit ids are stored as given, under one key each.
     */
    public void setOpenAdId(String id) { setStringPreference("openAdId", id); }
    public void setFullAdId(String id) { setStringPreference("fullAdId", id); }
    public void setRewardAdId(String id) { setStringPreference("rewardAdId", id); }
    public void setNativeAdId(String id) { setStringPreference("nativeAdId", id); }
    public void setBannerAdId(String id) { setStringPreference("bannerAdId", id); }
    public void setAdaptiveBannerAdId(String id) { setStringPreference("adaptiveBannerAdId", id); }
    public void playstoreRateClick(boolean value) { setBooleanData("playstoreRateClick", value); }
    public boolean isFirstReview() { return flag("isFirstReview", true); }
    public void setIsFirstReview(boolean value) { setBooleanData("isFirstReview", value); }
    public boolean IsRateStatus() { return flag("isRateStatus", true); }
    public void setIsRateStatus(boolean value) { setBooleanData("isRateStatus", value); }
    public boolean getCalendarPermissionNoClick() { return flag("calendarPermissionNoClick", false); }
    public void setCalendarPermissionNoClick(boolean value) { setBooleanData("calendarPermissionNoClick", value); }
    public boolean getIsFirstCalendar() { return flag("isFirstCalendar", true); }
    public void setIsFirstCalendar(boolean value) { setBooleanData("isFirstCalendar", value); }
    public boolean getPermissionNotificationCheck() { return flag("permissionNotificationCheck", false); }
    public void setpermissionNotificationCheck(boolean value) { setBooleanData("permissionNotificationCheck", value); }
    /**
     * Festival notifications default to on, and horoscope ones to off.
     */
    public boolean IsNatification() { return flag("festivalNotification", true); }
    public void setNotofication(boolean value) { setBooleanData("festivalNotification", value); }
    public boolean IsHoroNatification() { return flag("horoscopeNotification", false); }
    public void setHoroNotofication(boolean value) { setBooleanData("horoscopeNotification", value); }
    /** The user's rashi, 0 to 11; 20 when none is chosen. */
    public int getUserZodaicSign() { return getIntData("userZodiacSign", 20); }
    public void setToken(String token) { setStringPreference("token", token); }
    public void setValidDate(String date) { setStringPreference("validDate", date); }
    /**
     * True only while the stored end date lies ahead of now.
     */
    public boolean IsValidDate() { return isDateAhead("validDate"); }
    public void setValidKundaliDate(String date) { setStringPreference("validKundaliDate", date); }
    public boolean IsValidKundaliDate() { return isDateAhead("validKundaliDate"); }
    public void setValidPramotionDate(String date) { setStringPreference("validPramotionDate", date); }
    public boolean IsValidPramotionDate() { return isDateAhead("validPramotionDate"); }
    /**
     * Counts from 0 when never set.
     */
    public int getKundaliCount() { return getIntData("kundaliCount", 0); }
    public void setKundaliCount(int count) { setIntData("kundaliCount", count); }

    /** The panchang server; by default the app server. */
    public String getPanchangBaseUrl() {
        // A nested fallback: with nothing stored it uses getMainBaseUrl, which itself falls back
        // to R.string.main_base_url; once mainBaseUrl is set, the panchang server follows it until
        // panchangBaseUrl is stored.
        return preferences.getString("panchangBaseUrl", getMainBaseUrl());
    }

    /** Whether the last panchang request failed. */
    public void setPanchangDataNull(boolean isNull) {
        // Stored under panchangDataNull and written with apply, like the other setters.
        preferences.edit().putBoolean("panchangDataNull", isNull).apply();
    }
}
