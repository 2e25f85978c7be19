package com.bravalia.hindicalender.Utilis;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.CalendarApplication;
import com.bravalia.hindicalender.account.rest.user.UserBeeen;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    /** Opens this app's page in the store, or in the browser when no store app is there. */
    public static void openUpdate(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The signed-in user's profile, kept as JSON in the "profileobj" preference; never null. */
    public static UserBeeen getUserBeen() {
        String json = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getStringPreference("profileobj");
        UserBeeen user = json == null ? null : new Gson().fromJson(json, UserBeeen.class);
        return user == null ? new UserBeeen() : user;
    }

    public static void setUserBeen(UserBeeen user) {
        PreferenceUtills.getInstance(CalendarApplication.getAppContext())
                .setStringPreference("profileobj", new Gson().toJson(user));
    }

    /** Geocodes a place name; a place that can't be found gives an address at 0, 0. */
    public static Address getLocationFromAddress(String place) {
        Address found = new Address(java.util.Locale.getDefault());
        found.setLatitude(0);
        found.setLongitude(0);
        try {
            List<Address> addresses = new Geocoder(CalendarApplication.getAppContext()).getFromLocationName(place, 1);
            if (addresses != null && !addresses.isEmpty()) found = addresses.get(0);
        } catch (IOException e) {
            LogUtil.error("Utils", "no location for " + place + ": " + e.getMessage());
        }
        return found;
    }

    public static String getStringByCalendar(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    public static String getStringeByDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** The date as it reads in India (IST). */
    public static String getStringeByDateIst(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return format.format(date);
    }

    /** The app's language for the server: 0 its code ("mr"), 1 its English name ("Marathi"). */
    public static String getLanguageForServer(int type) {
        String code = LocaleHelper.getPersistedData(CalendarApplication.getContext());
        return type == 0 ? code : new Locale(code).getDisplayLanguage(Locale.ENGLISH);
    }

    public static boolean isNumeric(String text) {
        return text != null && text.matches("-?\\d+");
    }
}
