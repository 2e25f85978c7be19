/*
 * Shared holder of player state as LiveData. The screen and the service write status, track index,
 * current song and progress through the setters, and the UI observes the read-only views. The
 * setters assign value directly, so they must run on the main thread.
 */
package com.lanmevo.mantra.musicplayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanmevo.mantra.data.entity.MusicModel

/** The player's state for the screens to observe: status, current track and progress. */
class PlayerController {
    private val status = MutableLiveData<MediaPlayerService.PlaybackStatus>()
    private val track = MutableLiveData<Int>()
    private val music = MutableLiveData<MusicModel>()
    private val progressData = MutableLiveData<Pair<Long, Long>>()

    val playbackStatus: LiveData<MediaPlayerService.PlaybackStatus> get() = status
    val currentTrack: LiveData<Int> get() = track
    val currentMusic: LiveData<MusicModel> get() = music

    /** The played position and the duration of the current track, in milliseconds. */
    val progress: LiveData<Pair<Long, Long>> get() = progressData

    fun setPlaybackStatus(playbackStatus: MediaPlayerService.PlaybackStatus) {
        status.value = playbackStatus
    }

    fun setCurrentTrack(position: Int) {
        track.value = position
    }

    fun setCurrentMusic(model: MusicModel) {
        music.value = model
    }

    /**
     * Example: 30 seconds into a 4-minute track gives Pair(30000, 240000).
     */
    fun updateProgress(current: Long, total: Long) {
        progressData.value = Pair(current, total)
    }

    companion object {
        private var instance: PlayerController? = null

        /**
         * Created on first use and returned every time after; like the setters, it is meant for
         * the main thread.
         */
        fun getInstance(): PlayerController = instance ?: PlayerController().also { instance = it }
    }
}
