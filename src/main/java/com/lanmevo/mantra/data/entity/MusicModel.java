/*
 * Room row of the music table, keyed by id. The download path is derived from that id, and
 * MediaPlayerService checks it before falling back to url.
 */
package com.lanmevo.mantra.data.entity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.File;

/** A song or mantra of a god (god_id), played from its url or from its downloaded copy. */
@Entity(tableName = "music")
public class MusicModel {

    @PrimaryKey
    @NonNull
    public String id = "";
    public String title;
    public String url;
    public String god_id;

    /** Where a download of this song is kept. */
    public File downloadFile(Context context) {
        // Example: id a1 gives filesDir/mantra/a1.mp3. The mantra folder is not created here.
        return new File(new File(context.getFilesDir(), "mantra"), id + ".mp3");
    }
}
