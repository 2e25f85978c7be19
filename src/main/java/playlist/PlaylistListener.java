/*
 * Lets song lists and controls drive playback through one interface. onMusicListLoaded hands over
 * the loaded tracks, and playTrack and setPlaylistPosition take a list position.
 */
package playlist;

import com.lanmevo.mantra.data.entity.MusicModel;

import java.util.List;

/** What a song list or player control asks of the screen that drives the music player. */
public interface PlaylistListener {

    void playTrack(int position);

    void queueTrack(MusicModel model);

    void skipPrevious();

    void togglePlayback();

    void onNextTrack();

    void seekToPercent(int percent);

    void setPlaylistPosition(int position);

    void onMusicListLoaded(List<MusicModel> models);
}
