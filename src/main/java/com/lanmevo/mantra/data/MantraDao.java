/*
 * Room data access for the gods and music tables: two LiveData queries, one by language and one by
 * god id, inserts that replace on conflict, and an update that deletes and then inserts one god's
 * songs.
 */
package com.lanmevo.mantra.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.lanmevo.mantra.data.entity.GodModel;
import com.lanmevo.mantra.data.entity.MusicModel;

import java.util.List;

@Dao
public interface MantraDao {

    @Query("SELECT * FROM gods WHERE language = :language")
    LiveData<List<GodModel>> getGods(String language);

    @Query("SELECT * FROM music WHERE god_id = :godId")
    LiveData<List<MusicModel>> getMusic(String godId);

    /**
     * REPLACE overwrites any row with the same primary key instead of failing, so inserting a
     * refreshed list twice keeps one copy of each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGods(List<GodModel> gods);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMusic(List<MusicModel> music);

    @Query("DELETE FROM music WHERE god_id = :godId")
    void deleteMusic(String godId);

    /** Replaces the stored songs of a god with the given list. */
    @Transaction
    default void updateMusic(String godId, List<MusicModel> music) {
        // Both steps run in one transaction: a failed insert rolls back the delete, and getMusic
        // observers see the new list without an empty list in between. Songs missing from the new
        // list are gone afterwards.
        deleteMusic(godId);
        insertMusic(music);
    }
}
