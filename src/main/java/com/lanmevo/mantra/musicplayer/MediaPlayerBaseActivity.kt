/*
 * Base screen that links the playlist UI to MediaPlayerService and mirrors the service's state
 * into the shared PlayerController. Track picks are saved to PlaylistStorage first, because the
 * service reads both the list and the index from there rather than from the call. The first pick
 * starts and binds the service, and later picks only broadcast. The listener callbacks feed status
 * and progress back into PlayerController for observers.
 */
package com.lanmevo.mantra.musicplayer

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lanmevo.mantra.data.entity.MusicModel
import playlist.PlaylistListener
import playlist.PlaylistStorage

/**
 * A screen that drives the music player: the first track played starts MediaPlayerService in
 * the foreground and binds to it; later tracks reach it through the PlayNewAudio broadcast. The
 * player notification needs the notification permission, asked for on start.
 */
open class MediaPlayerBaseActivity : AppCompatActivity(), PlaylistListener, PlayerListener {
    /**
     * Set only in onServiceConnected, so it stays false between bindService and the connection. A
     * pick in that gap starts the service again instead of broadcasting.
     */
    private var serviceBound = false
    private var playerService: MediaPlayerService? = null
    /**
     * This is the same PlayerController the service writes to, so both sides update one set of
     * LiveData.
     */
    private val playerController = PlayerController.getInstance()
    /**
     * Created in onCreate; playTrack and onMusicListLoaded must not run before it.
     */
    private lateinit var playlistStorage: PlaylistStorage

    /**
     * Registers this screen as the service's PlayerListener once the binder arrives. The cast
     * relies on the service returning its LocalBinder from onBind.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            playerService = (service as MediaPlayerService.LocalBinder).getService()
            serviceBound = true
            playerService?.setPlayerListener(this@MediaPlayerBaseActivity)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playlistStorage = PlaylistStorage(this)
        // Notification permission is asked for at runtime only from API 33 (TIRAMISU); below that,
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
    }

    /**
     * The index is stored before the service starts or is told to play, because playStoredTrack
     * reads it back from storage. On first start, status is set to PLAYING up front, since no
     * listener is attached until binding completes.
     */
    override fun playTrack(position: Int) {
        playlistStorage.storeTrackIndex(position)
        playerController.setCurrentTrack(position)
        if (!serviceBound) {
            playerController.setPlaybackStatus(MediaPlayerService.PlaybackStatus.PLAYING)
            val playerIntent = Intent(this, MediaPlayerService::class.java)
            ContextCompat.startForegroundService(this, playerIntent)
            bindService(playerIntent, serviceConnection, BIND_AUTO_CREATE)
        } else {
            sendBroadcast(Intent(MediaPlayerService.ACTION_PLAY_NEW_AUDIO))
        }
    }

    override fun queueTrack(model: MusicModel) = playerController.setCurrentMusic(model)

    override fun skipPrevious() {
        playerService?.skipToPrevious()
    }

    override fun togglePlayback() {
        // Any status other than PAUSED, including none yet, counts as playing and pauses. With no
        // bound service, the tap does nothing.
        if (playerController.playbackStatus.value == MediaPlayerService.PlaybackStatus.PAUSED) playerService?.resumeMedia()
        else playerService?.pauseMedia()
    }

    override fun onNextTrack() {
        playerService?.skipToNext()
    }

    override fun seekToPercent(percent: Int) {
        // Turns a percentage into milliseconds: 25 percent of a 240000 ms track seeks to 60000.
        // With no MediaPlayer yet, the duration is 0 and so is the target.
        playerService?.let { it.seekTo(percent * it.getDuration() / 100L) }
    }

    override fun setPlaylistPosition(position: Int) = playerController.setCurrentTrack(position)

    /**
     * Stores the list where the service reads it on its next playStoredTrack. A playing service
     * keeps its old list until then.
     */
    override fun onMusicListLoaded(models: List<MusicModel>) = playlistStorage.storeTrackList(models)

    override fun onPlaybackStatusChanged(status: MediaPlayerService.PlaybackStatus) =
        playerController.setPlaybackStatus(status)

    override fun updateProgress(current: Long, total: Long) = playerController.updateProgress(current, total)

    override fun onDestroy() {
        // A bound service is stopped along with the screen, so playback does not outlive it.
        if (serviceBound) {
            playerService?.stopSelf()
            unbindService(serviceConnection)
            serviceBound = false
        }
        super.onDestroy()
    }
}
