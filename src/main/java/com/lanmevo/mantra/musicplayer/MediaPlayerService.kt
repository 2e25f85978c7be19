/*
 * Foreground service that plays the playlist saved in PlaylistStorage with one reused MediaPlayer.
 * Every start command and every PlayNewAudio broadcast reloads the list and index from storage and
 * plays that track. Skips move the index, wrap around the list and save it back, so storage and
 * service agree. Preparation is asynchronous: onPrepared starts playback, reports PLAYING and
 * begins a once-a-second progress report to the bound listener. When a track completes, the next
 * one plays.
 */
package com.lanmevo.mantra.musicplayer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.lanmevo.mantra.data.entity.MusicModel
import playlist.PlaylistStorage

/**
 * Plays the playlist kept in PlaylistStorage through Android's MediaPlayer, as a foreground
 * service. A PlayNewAudio broadcast plays the stored track index again; the bound screen
 * controls it and hears of its status and progress through its PlayerListener.
 */
class MediaPlayerService : Service(), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {

    enum class PlaybackStatus { PLAYING, PAUSED }

    inner class LocalBinder : Binder() {
        fun getService(): MediaPlayerService = this@MediaPlayerService
    }

    private val binder = LocalBinder()
    private var mediaPlayer: MediaPlayer? = null
    private var playerListener: PlayerListener? = null
    private lateinit var storage: PlaylistStorage
    private var tracks: List<MusicModel> = emptyList()
    /**
     * Stays at -1 until the first playStoredTrack. playTrack ignores any index outside the list,
     * so nothing plays then.
     */
    private var trackIndex = -1
    /**
     * Milliseconds to seek back to on resume. It is reset to 0 for every new track and updated by
     * pauseMedia and seekTo.
     */
    private var resumePosition = 0
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reposts itself every second for as long as the service lives, but reports only while the
     * player is playing. onPrepared removes any pending run before posting, so a single chain
     * runs.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            mediaPlayer?.takeIf { it.isPlaying }?.let {
                playerListener?.updateProgress(it.currentPosition.toLong(), it.duration.toLong())
            }
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. It receives the broadcast the screen
     * sends for each pick once bound.
     */
    private val playNewAudio = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            playStoredTrack()
        }
    }

    override fun onCreate() {
        super.onCreate()
        storage = PlaylistStorage(this)
        val filter = IntentFilter(ACTION_PLAY_NEW_AUDIO)
        // From API 33 the receiver is registered as not exported, so only this app's broadcasts
        // reach it. Older versions take no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(playNewAudio, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(playNewAudio, filter)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * startForeground comes after playStoredTrack, so its notification already carries the track
     * title. START_NOT_STICKY means the system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        playStoredTrack()
        startForeground(NOTIFICATION_ID, notification())
        return START_NOT_STICKY
    }

    fun setPlayerListener(listener: PlayerListener) {
        playerListener = listener
    }

    private fun playStoredTrack() {
        tracks = storage.loadTrackList()
        trackIndex = storage.loadTrackIndex()
        playTrack()
    }

    private fun playTrack() {
        // An empty list or an out-of-range index, such as -1, returns before touching the player
        // or the notification.
        val track = tracks.getOrNull(trackIndex) ?: return
        PlayerController.getInstance().setCurrentTrack(trackIndex)
        // The player is created once, with this service as its prepared, completion and error
        // listener, and then reused. reset returns it to idle, so a new source can be set even
        // mid-playback.
        val player = mediaPlayer ?: MediaPlayer().also {
            it.setOnPreparedListener(this)
            it.setOnCompletionListener(this)
            it.setOnErrorListener(this)
            mediaPlayer = it
        }
        player.reset()
        resumePosition = 0
        player.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
        // A downloaded copy wins over streaming: the file path is used when the file exists,
        // otherwise the url.
        val file = track.downloadFile(this)
        player.setDataSource(if (file.exists()) file.path else track.url)
        // Returns at once; playback starts in onPrepared.
        player.prepareAsync()
        // Refreshes the foreground notification so its title follows the new track.
        getSystemService(NotificationManager::class.java).notify(NOTIFICATION_ID, notification())
    }

    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
        playerListener?.onPlaybackStatusChanged(PlaybackStatus.PLAYING)
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    override fun onCompletion(mp: MediaPlayer) {
        // At the end of a track the next one plays, wrapping to the first after the last, so the
        // playlist loops.
        skipToNext()
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        playerListener?.onPlaybackStatusChanged(PlaybackStatus.PAUSED)
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion. The screen sees PAUSED.
        return true
    }

    fun pauseMedia() {
        // Only a playing player is paused, and its position is kept for resumeMedia.
        mediaPlayer?.takeIf { it.isPlaying }?.let {
            it.pause()
            resumePosition = it.currentPosition
            playerListener?.onPlaybackStatusChanged(PlaybackStatus.PAUSED)
        }
    }

    fun resumeMedia() {
        // Seeks back to the saved position before starting. A player that is already playing is
        // left alone.
        mediaPlayer?.takeIf { !it.isPlaying }?.let {
            it.seekTo(resumePosition)
            it.start()
            playerListener?.onPlaybackStatusChanged(PlaybackStatus.PLAYING)
        }
    }

    fun skipToNext() {
        if (tracks.isEmpty()) return
        // Wraps forward: with 5 tracks, index 4 becomes 0.
        trackIndex = (trackIndex + 1) % tracks.size
        storage.storeTrackIndex(trackIndex)
        playTrack()
    }

    fun skipToPrevious() {
        if (tracks.isEmpty()) return
        // Adds the size before taking the remainder, so a step back from 0 wraps to the last
        // track: with 5 tracks, (0 - 1 + 5) % 5 = 4.
        trackIndex = (trackIndex - 1 + tracks.size) % tracks.size
        storage.storeTrackIndex(trackIndex)
        playTrack()
    }

    /**
     * Takes a Long but MediaPlayer wants an Int, so the value is narrowed. It is also kept as the
     * resume point, so a paused track resumes there.
     */
    fun seekTo(position: Long) {
        mediaPlayer?.seekTo(position.toInt())
        resumePosition = position.toInt()
    }

    /**
     * Returns 0 when no player exists yet.
     */
    fun getDuration(): Int = mediaPlayer?.duration ?: 0

    /**
     * Channels exist only from API 26 (O). Creating one with an existing id changes nothing, so it
     * is done on every build. The title is the current track's, or the app's label when there is
     * none.
     */
    private fun notification(): Notification {
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Music", NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(tracks.getOrNull(trackIndex)?.title ?: applicationInfo.loadLabel(packageManager))
            .setOngoing(true)
            .build()
    }

    override fun onDestroy() {
        // Stops the progress loop before the player is released, so the task never reads a
        // released player.
        handler.removeCallbacks(progressTask)
        mediaPlayer?.release()
        mediaPlayer = null
        unregisterReceiver(playNewAudio)
        stopForeground(true)
        super.onDestroy()
    }

    companion object {
        const val ACTION_PLAY_NEW_AUDIO = "com.lanmevo.mantra.musicplayer.PlayNewAudio"
        private const val CHANNEL_ID = "music_player"
        private const val NOTIFICATION_ID = 7001
    }
}
