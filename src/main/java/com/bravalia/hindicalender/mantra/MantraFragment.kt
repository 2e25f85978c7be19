/*
 * Lists one god's songs with a download button on each row. onCreateView observes the repository's
 * music list and the player's current track, then asks the repository for the list, passing
 * whether a refresh is due. Downloads run on OkHttp threads and report back through mainHandler,
 * so the map of running downloads and the adapter are changed only on the main thread. Each row's
 * label and enabled state come from that map and from whether the song's file already exists.
 */
package com.bravalia.hindicalender.mantra

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmevo.mantra.Repository
import com.lanmevo.mantra.data.LocalRepository
import com.lanmevo.mantra.data.entity.GodModel
import com.lanmevo.mantra.data.entity.MusicApiRequest
import com.lanmevo.mantra.data.entity.MusicModel
import com.lanmevo.mantra.musicplayer.PlayerController
import com.marathi.freecalender.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import playlist.PlaylistListener
import java.io.File
import java.io.IOException

/**
 * The songs of the god given as the "god" argument (refreshed from the server once a day), each
 * with a download for offline playing. A tapped song goes to the host (SongSelectionListener),
 * which selects it here: it plays through the host's PlaylistListener, and the playing track is
 * reported to the host's MusicControllerFragment.PlaybackListener.
 */
class MantraFragment : Fragment() {

    interface SongSelectionListener {
        fun onSongSelected(somgId: String)
    }

    /**
     * Maps a song id to its running call. An entry means the song is downloading, and finished
     * removes it.
     */
    private val activeDownloads = HashMap<String, Call>()
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val adapter = SongAdapter()
    private var songs: List<MusicModel> = emptyList()
    private var selectedId: String? = null
    private lateinit var emptyView: TextView

    /**
     * Returns the live map itself, so callers see downloads as they start and end.
     */
    fun getActiveDownloads(): Map<String, Call> = activeDownloads

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mantra, container, false)
        // The "god" argument is required: with no arguments, or a value of another type, this
        // throws before the view is built.
        val god = requireArguments().getSerializable("god") as GodModel
        view.findViewById<TextView>(R.id.tv_god_name).text = god.godName
        emptyView = view.findViewById(R.id.tv_empty)
        val songList = view.findViewById<RecyclerView>(R.id.rv_songs)
        songList.layoutManager = LinearLayoutManager(requireContext())
        songList.adapter = adapter

        val repository = Repository(requireActivity().application)
        val cacheKey = "music_" + god.id
        // True when the cached list is more than a day old. For example, a list cached 25 hours
        // ago gives 90,000,000 ms, which is above 86,400,000, so a refresh is due.
        val shouldUpdate = System.currentTimeMillis() - LocalRepository(requireActivity().application)
            .getCacheTime(cacheKey) > DateUtils.DAY_IN_MILLIS
        repository.musicLiveData.observe(viewLifecycleOwner) { list ->
            songs = list ?: emptyList()
            emptyView.visibility = if (songs.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
            (activity as? PlaylistListener)?.onMusicListLoaded(songs)
            // The cache time is renewed only when a non-null list arrives and a refresh was due,
            // so after a null list the next open is still due.
            if (list != null && shouldUpdate) repository.updateCache(cacheKey, System.currentTimeMillis())
        }
        // currentTrack is an index into songs, and a position past the end of the list is ignored.
        PlayerController.getInstance().currentTrack.observe(viewLifecycleOwner) { position ->
            val song = songs.getOrNull(position) ?: return@observe
            selectedId = song.id
            adapter.notifyDataSetChanged()
            (activity as? MusicControllerFragment.PlaybackListener)?.onPlaybackPositionChanged(position)
        }
        repository.getMusic(MusicApiRequest(god.id), shouldUpdate)
        return view
    }

    fun selectSong(songId: String) {
        val position = songs.indexOfFirst { it.id == songId }
        // An unknown id gives -1, and nothing plays.
        if (position >= 0) (activity as? PlaylistListener)?.playTrack(position)
    }

    fun cancelDownloads() {
        activeDownloads.values.forEach { it.cancel() }
        // Once the map is cleared, the cancelled calls' callbacks find no entry in finished, so
        // they show no failure toast.
        activeDownloads.clear()
    }

    private fun download(song: MusicModel) {
        val file = song.downloadFile(requireContext())
        val call = client.newCall(Request.Builder().url(song.url).build())
        // The call is registered before enqueue, so the row shows the downloading label at once.
        activeDownloads[song.id] = call
        adapter.notifyDataSetChanged()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = finished(song, false)

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path. A non-success HTTP status gives false
                // without writing anything.
                val saved = response.use {
                    it.isSuccessful && try {
                        // Bytes go to a .part file first and are renamed only when complete, so a
                        // half-written file never counts as downloaded.
                        val part = File(file.path + ".part")
                        file.parentFile?.mkdirs()
                        part.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                        // A failed rename returns false and is reported as a failed download.
                        part.renameTo(file)
                    } catch (e: IOException) {
                        false
                    }
                }
                finished(song, saved)
            }
        })
    }

    private fun finished(song: MusicModel, saved: Boolean) {
        mainHandler.post {
            // remove returns null for downloads cleared by cancelDownloads, and those stay silent.
            // isAdded keeps requireContext from running after the fragment has left.
            if (activeDownloads.remove(song.id) != null && isAdded) {
                adapter.notifyDataSetChanged()
                if (!saved) Toast.makeText(requireContext(), R.string.download_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private inner class SongAdapter : RecyclerView.Adapter<SongAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.tv_song_title)
            val download: TextView = view.findViewById(R.id.tv_download)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_song, parent, false))

        override fun getItemCount() = songs.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val song = songs[position]
            holder.title.text = song.title
            // The song that currentTrack last reported is highlighted in grey.
            holder.itemView.setBackgroundColor(if (song.id == selectedId) Color.LTGRAY else Color.TRANSPARENT)
            holder.itemView.setOnClickListener { (activity as? SongSelectionListener)?.onSongSelected(song.id) }
            val downloaded = song.downloadFile(holder.itemView.context).exists()
            holder.download.setText(when {
                activeDownloads.containsKey(song.id) -> R.string.downloading
                downloaded -> R.string.downloaded
                else -> R.string.download
            })
            // The button is off while the song's call runs and after its file exists, so a tap
            // cannot start the same song's download again.
            holder.download.isEnabled = !downloaded && !activeDownloads.containsKey(song.id)
            holder.download.setOnClickListener { download(song) }
        }
    }
}
