/*
 * Does two separate jobs. fetchHolidays asks the panchang client for one day's holidays and hands
 * the result both to holidaysLiveData and to the caller's callback. The emoji methods keep every
 * user emoji of every month as one JSON list under a single preference key. Each emoji call reads
 * the whole list, filters or changes it, and writes it all back, so the stored list is the only
 * state and nothing is cached in the view model.
 */
package com.bravalia.hindicalender.calendar;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.emoji.EmojiBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import api.PanchangApiClient;
import helper.DataCallback;

/** A day's holidays from the panchang server, and the emojis the user put on days (kept in the preferences). */
public class CalendarViewModel extends AndroidViewModel {

    /**
     * The one preference key that holds all emojis, as a JSON array.
     */
    private static final String EMOJIS = "emojis";

    /**
     * Set with postValue, so the client's callback may run on any thread; observers see the latest
     * result.
     */
    public final MutableLiveData<List<List<HolidaysDaysBean>>> holidaysLiveData = new MutableLiveData<>();

    public CalendarViewModel(@NonNull Application application) {
        super(application);
    }

    /** The holiday lists of the calendar's day. */
    public void fetchHolidays(Calendar calendar, DataCallback callback) {
        // The day is sent both as a Calendar and as "yyyy-MM-dd" text; a failure goes only to the
        // callback, so the live data keeps its last value.
        PanchangApiClient.getInstance().requestHolidays(calendar, Utils.getStringByCalendar(calendar, "yyyy-MM-dd"), holidays -> {
            holidaysLiveData.postValue(holidays);
            callback.onSuccess(holidays);
        }, callback::onFail);
    }

    /** The emojis of a month (0 January). */
    public List<EmojiBean> getEmojis(Context context, int month, int year) {
        List<EmojiBean> monthEmojis = new ArrayList<>();
        for (EmojiBean emoji : allEmojis(context)) {
            // The month is 0-based as in Calendar.MONTH, so callers pass Calendar.get(MONTH)
            // unchanged.
            if (emoji.getMonth() == month && emoji.getYear() == year) monthEmojis.add(emoji);
        }
        return monthEmojis;
    }

    public void saveEmoji(Context context, EmojiBean emoji) {
        List<EmojiBean> emojis = allEmojis(context);
        // Appended without looking for an existing entry, so the same emoji can be stored twice
        // for a day.
        emojis.add(emoji);
        store(context, emojis);
    }

    public void deleteEmoji(Context context, int day, int month, int year, int emoji) {
        List<EmojiBean> emojis = allEmojis(context);
        // Removes every entry that matches all four values, duplicates included; when none match,
        // the unchanged list is still written back.
        emojis.removeIf(e -> e.getDay() == day && e.getMonth() == month && e.getYear() == year && e.getEmoji() == emoji);
        store(context, emojis);
    }

    private static List<EmojiBean> allEmojis(Context context) {
        String json = PreferenceUtills.getInstance(context).getStringPreference(EMOJIS);
        // With no saved value the result is an empty list; the TypeToken tells Gson the element
        // type, which erasure would otherwise lose.
        return json == null ? new ArrayList<>() : new Gson().fromJson(json, new TypeToken<ArrayList<EmojiBean>>() { }.getType());
    }

    private static void store(Context context, List<EmojiBean> emojis) {
        PreferenceUtills.getInstance(context).setStringPreference(EMOJIS, new Gson().toJson(emojis));
    }
}
