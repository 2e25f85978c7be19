/*
 * Robolectric test that plays a stored three-track playlist through MediaPlayerService and checks
 * each control. It registers a 60-second duration for each fake URL with ShadowMediaPlayer, then
 * saves the list with index 1 in PlaylistStorage; the service is expected to start on that track.
 * After every call whose effect is asynchronous, idle() runs the main looper so the callbacks land
 * before the asserts. The private mediaPlayer field is read by reflection to inspect the shadow
 * player, and the listener records each status change in statuses.
 */
package com.lanmevo.mantra.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.lanmevo.mantra.data.entity.MusicModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import playlist.PlaylistStorage;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {

    /**
     * Every PlaybackStatus the listener receives, in order, so the exact PLAYING, PAUSED, PLAYING
     * sequence can be compared in one assert.
     */
    private final List<MediaPlayerService.PlaybackStatus> statuses = new ArrayList<>();

    @Test
    public void playsPausesSkipsAndSeeksTheStoredPlaylist() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<MusicModel> tracks = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            MusicModel track = new MusicModel();
            track.id = "t" + i;
            track.url = "http://127.0.0.1/t" + i + ".mp3";
            tracks.add(track);
            // Without registered media info the shadow player cannot prepare these URLs; 60000 is
            // the duration that getDuration must report, and the 0 gives no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        PlaylistStorage storage = new PlaylistStorage(app);
        storage.storeTrackList(tracks);
        // Starting on the middle track lets the skips below show wrap-around both ways: next goes
        // 1 to 2, next again wraps 2 to 0, and previous wraps 0 back to 2.
        storage.storeTrackIndex(1);

        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        service.setPlayerListener(new PlayerListener() {
            public void onPlaybackStatusChanged(MediaPlayerService.PlaybackStatus status) {
                statuses.add(status);
            }

            public void updateProgress(long current, long total) {
            }
        });
        // The command is delivered directly with an empty intent and startId 1, so playback starts
        // from the stored list and index alone.
        service.onStartCommand(new Intent(), 0, 1);
        idle();
        MediaPlayer player = player(service);
        assertTrue(player.isPlaying());
        assertEquals(source(1), shadowOf(player).getDataSource());
        assertEquals(60000, service.getDuration());

        // Pause and resume are asserted without idling, so they must change the player state
        // synchronously.
        service.pauseMedia();
        assertFalse(player.isPlaying());
        service.resumeMedia();
        assertTrue(player.isPlaying());
        assertEquals(List.of(MediaPlayerService.PlaybackStatus.PLAYING, MediaPlayerService.PlaybackStatus.PAUSED,
                MediaPlayerService.PlaybackStatus.PLAYING), statuses);

        service.seekTo(30000);
        idle();
        // The seek is checked only after idling, because the shadow player finishes seeking on the
        // looper.
        assertEquals(30000, player.getCurrentPosition());

        service.skipToNext();
        idle();
        assertEquals(source(2), shadowOf(player).getDataSource());
        service.skipToNext();
        idle();
        assertEquals(source(0), shadowOf(player).getDataSource());
        service.skipToPrevious();
        idle();
        // After the backward wrap the new index must be both persisted in storage and published
        // through PlayerController's current track.
        assertEquals(2, storage.loadTrackIndex());
        assertEquals(Integer.valueOf(2), PlayerController.Companion.getInstance().getCurrentTrack().getValue());

        // The index moves from 2 to 0 before the broadcast, so the check that track 0 is playing
        // proves the service reloaded the stored index when the broadcast arrived.
        storage.storeTrackIndex(0);
        app.sendBroadcast(new Intent("com.lanmevo.mantra.musicplayer.PlayNewAudio"));
        idle();
        assertEquals(source(0), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    /**
     * Builds the same URL as the setup loop, so the DataSource compares equal to the one the
     * player was given.
     */
    private static DataSource source(int track) {
        return DataSource.toDataSource("http://127.0.0.1/t" + track + ".mp3");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The field is private, so it is read by name; renaming mediaPlayer in the service breaks this
     * lookup with NoSuchFieldException.
     */
    private static MediaPlayer player(MediaPlayerService service) throws Exception {
        Field field = MediaPlayerService.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(service);
    }
}
