/*
 * Callbacks the service makes to its bound screen: on each status change, and once a second with
 * position and duration in milliseconds.
 */
package com.lanmevo.mantra.musicplayer

/** What the music player service tells the screen bound to it. */
interface PlayerListener {
    fun onPlaybackStatusChanged(status: MediaPlayerService.PlaybackStatus)

    fun updateProgress(current: Long, total: Long)
}
