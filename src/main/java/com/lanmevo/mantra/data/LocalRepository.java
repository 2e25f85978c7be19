/*
 * Room-backed store for gods and songs, plus a small timestamp cache. Reads return the DAO's
 * LiveData directly. Every write is queued on the database's query executor, so callers never wait
 * on disk and see the new rows through their LiveData. Cache times are kept in the private
 * "mantra_cache" preferences.
 */
package com.lanmevo.mantra.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.lanmevo.mantra.data.entity.GodModel;
import com.lanmevo.mantra.data.entity.MusicApiRequest;
import com.lanmevo.mantra.data.entity.MusicModel;

import java.util.List;

/** The local store of gods and songs (Room; its LiveData re-emit after each write). */
public class LocalRepository {

    private final MantraDatabase database;
    private final SharedPreferences cache;

    public LocalRepository(Application application) {
        database = MantraDatabase.getInstance(application);
        cache = application.getSharedPreferences("mantra_cache", Context.MODE_PRIVATE);
    }

    public LiveData<List<GodModel>> getGods(String language) {
        return database.mantraDao().getGods(language);
    }

    public LiveData<List<MusicModel>> getMusic(MusicApiRequest request) {
        // Only the request's god field is used to choose the rows.
        return database.mantraDao().getMusic(request.god);
    }

    public void insertGods(List<GodModel> gods) {
        database.getQueryExecutor().execute(() -> database.mantraDao().insertGods(gods));
    }

    public void insertMusic(List<MusicModel> music) {
        database.getQueryExecutor().execute(() -> database.mantraDao().insertMusic(music));
    }

    public void updateMusic(List<MusicModel> music) {
        // The god id comes from the first song, so the list must hold at least one song, and the
        // whole list replaces that god's stored songs.
        database.getQueryExecutor().execute(() -> database.mantraDao().updateMusic(music.get(0).god_id, music));
    }

    /** Keeps the time a cached list was last refreshed. */
    public void updateCache(String cacheKey, long timeStamp) {
        // apply writes in the background: this object can read the new value at once, but it
        // reaches disk later.
        cache.edit().putLong(cacheKey, timeStamp).apply();
    }

    public long getCacheTime(String cacheKey) {
        // A key that was never written returns 0, which is older than any real timestamp.
        return cache.getLong(cacheKey, 0L);
    }
}
