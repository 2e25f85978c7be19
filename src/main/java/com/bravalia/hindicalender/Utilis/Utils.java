/*
 * Gathers unrelated static helpers used across the app: store and link intents, connectivity and
 * package checks, the stored user profile as JSON, date formatting and parsing, purchase checks,
 * dialogs and the evening notification alarms. The profile helpers pair up, since setUserBeen
 * writes the JSON that getUserBeen reads back under the same key. Link and share helpers funnel
 * into gotoIntent, which logs instead of throwing when no app handles the intent. The two alarm
 * setters share notificationTime and notificationAlarm but use different request codes.
 */
package com.bravalia.hindicalender.Utilis;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.CalendarApplication;
import com.android.billingclient.api.Purchase;
import com.bravalia.hindicalender.account.rest.user.UserBeeen;
import com.bravalia.hindicalender.receivers.TommorrowNotificationReceiver;
import com.google.gson.Gson;
import com.marathi.freecalender.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import rate.RateCallback;
import rating.RateListener;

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
        // getActiveNetworkInfo returns null when there is no network. A missing
        // ConnectivityManager is handled the same way, so both give false.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The signed-in user's profile, kept as JSON in the "profileobj" preference; never null. */
    public static UserBeeen getUserBeen() {
        String json = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getStringPreference("profileobj");
        // Every call parses the stored JSON afresh, so changes to a returned object persist only
        // through setUserBeen.
        UserBeeen user = json == null ? null : new Gson().fromJson(json, UserBeeen.class);
        return user == null ? new UserBeeen() : user;
    }

    public static void setUserBeen(UserBeeen user) {
        PreferenceUtills.getInstance(CalendarApplication.getAppContext())
                .setStringPreference("profileobj", new Gson().toJson(user));
    }

    /** Geocodes a place name; a place that can't be found gives an address at 0, 0. */
    public static Address getLocationFromAddress(String place) {
        // A caller cannot tell this fallback from a real place at 0, 0, except that its
        // coordinates are both zero.
        Address found = new Address(java.util.Locale.getDefault());
        found.setLatitude(0);
        found.setLongitude(0);
        try {
            // Asks for at most one match. The call runs synchronously, so the thread waits on the
            // lookup.
            List<Address> addresses = new Geocoder(CalendarApplication.getAppContext()).getFromLocationName(place, 1);
            if (addresses != null && !addresses.isEmpty()) found = addresses.get(0);
        } catch (IOException e) {
            LogUtil.error("Utils", "no location for " + place + ": " + e.getMessage());
        }
        return found;
    }

    public static String getStringByCalendar(Calendar calendar, String pattern) {
        // Formats in the device's default time zone with English month and day names. The
        // three-argument overload further down uses the calendar's own zone instead.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    /** The calendar's date in the pattern, with names in the language lang. */
    public static String getCurrentDateString(Calendar calendar, String pattern, String lang) {
        return new SimpleDateFormat(pattern, new Locale(lang)).format(calendar.getTime());
    }

    public static String getStringeByDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** The date as it reads in India (IST). */
    public static String getStringeByDateIst(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // IST is UTC+5:30, so an instant at 18:30 UTC formats as 00:00 of the next day.
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return format.format(date);
    }

    /** The app's language for the server: 0 its code ("mr"), 1 its English name ("Marathi"). */
    public static String getLanguageForServer(int type) {
        String code = LocaleHelper.getPersistedData(CalendarApplication.getContext());
        // Any type other than 0 returns the language's name in English.
        return type == 0 ? code : new Locale(code).getDisplayLanguage(Locale.ENGLISH);
    }

    /** Whether the text is a whole number (one that fits an int). */
    public static boolean isNumeric(String text) {
        try {
            // Only whole numbers that fit an int pass: "42" and "+5" are true, while "4.2", null
            // and "3000000000" are false.
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Keeps the screen out of screenshots and recordings. */
    public static void preventCapture(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** Asks the user to rate the app; "rate now" hands over to the callback. */
    public static void rateLauncher(FragmentActivity activity, FragmentManager fragmentManager, RateCallback callback) {
        // Both overloads show the same dialog and differ only in which callback method the
        // positive button runs.
        showRateDialog(activity, callback::onRate);
    }

    public static void rateLauncher(FragmentActivity activity, FragmentManager fragmentManager, RateListener listener) {
        showRateDialog(activity, listener::onRateClicked);
    }

    private static void showRateDialog(FragmentActivity activity, Runnable onRate) {
        // A finishing activity can no longer host a window, so the dialog is skipped rather than
        // shown.
        if (activity.isFinishing()) return;
        new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(R.string.rate_title).setMessage(R.string.rate_msg)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> onRate.run())
                .setNegativeButton(R.string.later, null).show();
    }

    /** A link as typed ("example.com/app") made into one a browser opens. */
    public static String getProperUrl(String url) {
        if (url == null) return "";
        url = url.trim();
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("market://") ? url : "https://" + url;
    }

    public static void gotoLink(String url, Activity activity) {
        gotoIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), activity);
    }

    /** Opens an e-mail to the app's makers, with the app's version in the subject. */
    public static void ContactsUs(Activity activity) {
        // ACTION_SENDTO with a mailto Uri limits the handlers to mail apps. The subject is the app
        // name followed by the feedback string.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.feedback));
        gotoIntent(intent, activity);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details, because only existence matters, and a
            // missing package shows up as NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void redirectToAmazonApp(String url, Activity activity) {
        // setPackage restricts the view intent to that one app. When the app is absent, gotoIntent
        // only logs.
        gotoIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("in.amazon.mShop.android.shopping"), activity);
    }

    public static void gotoLinks(Activity activity, String url) {
        // Normalizes the scheme first, whereas gotoLink and redirectToInstagram pass the string to
        // Uri.parse as given.
        gotoLink(getProperUrl(url), activity);
    }

    public static void redirectToInstagram(Activity activity, String url) {
        gotoLink(url, activity);
    }

    /** Shares the link through WhatsApp. */
    public static void shareViaWhatsApp(Activity activity, Uri link) {
        gotoIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp")
                .putExtra(Intent.EXTRA_TEXT, link.toString()), activity);
    }

    /** Shares the app's store link. */
    public static void shareApp(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                context.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application. A null chooser title keeps the system's default title.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** A server date ("2024-10-25T00:00:00.000Z", UTC); now when it can't be read. */
    public static Date getDateByCalendarNew(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // parse(String) reads from the start and stops after the seconds, so ".000Z" is
            // ignored, and the UTC zone matches that Z. Null input throws inside parse and is
            // caught.
            return format.parse(date);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    public static void scrollToView(ScrollView scrollView, View view) {
        Rect rect = new Rect();
        // Converts the view's own rect into the ScrollView's coordinates, which needs the view to
        // be its descendant. The scroll then brings the view's top edge to the top.
        view.getDrawingRect(rect);
        scrollView.offsetDescendantRectToMyCoords(view, rect);
        scrollView.smoothScrollTo(0, rect.top);
    }

    public static int dpToPx(int dp) {
        // Uses the system display density: 16 dp at density 2.75 gives 44 px after rounding.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private static void gotoIntent(Intent intent, Activity activity) {
        try {
            // Every link and share intent ends here, and a missing handler is logged, never thrown
            // to the caller.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.error("Utils", "no app for " + intent);
        }
    }

    public static boolean isInPurchaseList(List<Purchase> purchases, String sku) {
        for (Purchase purchase : purchases) {
            // getProducts lists the product ids one purchase covers. An empty purchases list gives
            // false.
            if (purchase.getProducts().contains(sku)) return true;
        }
        return false;
    }

    /** Whether one of the purchases is a Pro subscription (the monthly plans or their offer). */
    public static boolean isInSubscriptionPurchaseList(List<Purchase> purchases) {
        // Matches only the exact ids "premium.monthly" and "premium.offer". Any other product id
        // gives false.
        return isInPurchaseList(purchases, "premium.monthly") || isInPurchaseList(purchases, "premium.offer");
    }

    public static String getStringByCalendar(Calendar calendar, String pattern, String lang) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, new Locale(lang));
        // Unlike the two-argument form, this one formats in the calendar's time zone, so a
        // calendar set to another zone prints its own wall time.
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /** A server date ("yyyy-MM-dd'T'HH:mm:ss", any rest ignored) as the local time it names. */
    public static Date getDateByCalendar(String date) {
        // The ParsePosition form returns null instead of throwing on unreadable text. The time is
        // read in the device's default zone, unlike getDateByCalendarNew, which uses UTC.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(date, new ParsePosition(0));
    }

    /** The date in the pattern (English names), or null. */
    public static Date getDateByString(String date, String pattern) {
        // Null or unreadable text gives null, never an exception. Text past the end of the pattern
        // is ignored.
        return date == null ? null : new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date, new ParsePosition(0));
    }

    public static boolean checkVaueContainsInArray(String value, String[] array) {
        // Compares with equals, so a match must be exact and case-sensitive.
        return Arrays.asList(array).contains(value);
    }

    /** Answers of a Yes/No confirmation (takeConfirmation). */
    public interface ConfirmationDialogListner {
        void onclickNo();

        void onclickYes();
    }

    /** Shows the given dialog as a Yes/No question with the message; the answer goes to the listener. */
    public static void takeConfirmation(AlertDialog dialog, String message, ConfirmationDialogListner listener) {
        Context context = dialog.getContext();
        dialog.setMessage(message);
        // AlertDialog buttons dismiss the dialog on click, so the listener needs no dismissal of
        // its own.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.yes), (d, which) -> listener.onclickYes());
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.no), (d, which) -> listener.onclickNo());
        dialog.show();
    }

    /** The daily alarm (at 8 pm, from tomorrow on) of tomorrow's festival and holiday notification. */
    public static void setAlaram() {
        Calendar time = notificationTime();
        time.add(Calendar.DATE, 1);
        // Request code 0 identifies this repeating alarm, so a second call replaces it rather than
        // adding another. Called at 14:00 on day D, it first fires around 20:00 on D+1, then
        // roughly daily.
        alarmManager().setInexactRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, notificationAlarm(0));
    }

    /** Today's notification alarm, when 8 pm has not passed yet. */
    public static void setAlaramToday() {
        Calendar time = notificationTime();
        // Request code 1 keeps this one-shot alarm apart from the repeating one. Called after
        // 20:00, it schedules nothing for today.
        if (time.after(Calendar.getInstance())) {
            alarmManager().set(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), notificationAlarm(1));
        }
    }

    private static Calendar notificationTime() {
        Calendar time = Calendar.getInstance();
        // Only the hour, minute and second change, so 14:23:45.678 becomes 20:00:00.678 on the
        // same date.
        time.set(Calendar.HOUR_OF_DAY, 20);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        return time;
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) CalendarApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent notificationAlarm(int requestCode) {
        Context context = CalendarApplication.getAppContext();
        Intent intent = new Intent(context, TommorrowNotificationReceiver.class);
        // FLAG_IMMUTABLE stops other apps altering the broadcast intent. FLAG_UPDATE_CURRENT
        // reuses any matching PendingIntent, so there is one per request code.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
