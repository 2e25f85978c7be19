/*
 * Shows the player bar for one god's songs. Every button and the seek bar send their action to the
 * host, which must implement PlaylistListener. The bar observes PlayerController's playback status
 * for the play/pause label and its progress for the seek bar. The view starts hidden and appears
 * when the host calls updatePosition with an index into the stored track list.
 */
package com.bravalia.hindicalender.mantra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanmevo.mantra.data.entity.GodModel
import com.lanmevo.mantra.musicplayer.MediaPlayerService
import com.lanmevo.mantra.musicplayer.PlayerController
import com.marathi.freecalender.R
import playlist.PlaylistListener
import playlist.PlaylistStorage

/**
 * The player bar of a god's songs: the playing song, play/pause, previous, next and a seek bar,
 * all through the host's PlaylistListener. It shows once a song is playing (updatePosition).
 */
class MusicControllerFragment(private val godModel: GodModel) : Fragment() {

    interface PlaybackListener {
        fun onPlaybackPositionChanged(position: Int)
    }

    private lateinit var trackTitle: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_music_controller, container, false)
        // The cast throws when the view is created if the host is not a PlaylistListener.
        val listener = requireActivity() as PlaylistListener
        trackTitle = view.findViewById(R.id.tv_track_title)
        view.findViewById<TextView>(R.id.tv_controller_god).text = godModel.godName
        val playPause = view.findViewById<TextView>(R.id.btn_play_pause)
        val seekBar = view.findViewById<SeekBar>(R.id.seek_bar)
        playPause.setOnClickListener { listener.togglePlayback() }
        view.findViewById<View>(R.id.btn_previous).setOnClickListener { listener.skipPrevious() }
        view.findViewById<View>(R.id.btn_next).setOnClickListener { listener.onNextTrack() }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(bar: SeekBar) {}

            // Seeks once, when the finger lifts, rather than on every progress change.
            override fun onStopTrackingTouch(bar: SeekBar) = listener.seekToPercent(bar.progress)
        })
        val controller = PlayerController.getInstance()
        controller.playbackStatus.observe(viewLifecycleOwner) { status ->
            playPause.setText(if (status == MediaPlayerService.PlaybackStatus.PLAYING) R.string.pause else R.string.play)
        }
        // Progress is set as a percent: 30,000 of 120,000 gives 25. A zero total is skipped so
        // there is no division by zero.
        controller.progress.observe(viewLifecycleOwner) { (current, total) ->
            if (total > 0) seekBar.progress = (current * 100 / total).toInt()
        }
        view.visibility = View.GONE
        return view
    }

    fun updatePosition(position: Int) {
        // The position indexes the stored track list. A position outside it returns without
        // changing the title or the visibility.
        val song = PlaylistStorage(requireContext()).loadTrackList().getOrNull(position) ?: return
        trackTitle.text = song.title
        view?.visibility = View.VISIBLE
    }
}
