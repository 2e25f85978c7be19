/*
 * Persists the playlist as Gson JSON and the current track index as an int, in a private
 * preferences file named playlist. The two keys are written by separate calls, so a reader can see
 * a new list with an old index.
 */
package playlist;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanmevo.mantra.data.entity.MusicModel;

import java.util.ArrayList;
import java.util.List;

/** The playlist the music player plays, and the index of its current track. */
public class PlaylistStorage {

    private final SharedPreferences preferences;

    public PlaylistStorage(Context context) {
        // The application context ties this object to no activity, so none is kept alive through
        // it.
        preferences = context.getApplicationContext().getSharedPreferences("playlist", Context.MODE_PRIVATE);
    }

    public void storeTrackList(List<MusicModel> tracks) {
        preferences.edit().putString("trackList", new Gson().toJson(tracks)).apply();
    }

    public List<MusicModel> loadTrackList() {
        String json = preferences.getString("trackList", null);
        if (json == null) return new ArrayList<>();
        // The anonymous TypeToken subclass keeps the List<MusicModel> element type that erasure
        // would drop, so Gson builds MusicModel objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<MusicModel>>() { }.getType());
    }

    public void storeTrackIndex(int index) {
        preferences.edit().putInt("trackIndex", index).apply();
    }

    public int loadTrackIndex() {
        // -1 stands for no index stored yet.
        return preferences.getInt("trackIndex", -1);
    }
}
