/*
 * Builds a title and a song list in code, then watches two Repository LiveData. The god list picks
 * the first god once and asks for its music. The music list refills the adapter and hands the same
 * list to the host activity, which must implement PlaylistListener, or the cast throws
 * ClassCastException.
 */
package com.bravalia.hindicalender.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.lanmevo.mantra.Repository;
import com.lanmevo.mantra.data.entity.GodModel;
import com.lanmevo.mantra.data.entity.MusicApiRequest;
import com.lanmevo.mantra.data.entity.MusicModel;
import com.marathi.freecalender.R;

import java.util.List;

import playlist.PlaylistListener;

/**
 * The music page of home (pager page 2): the songs of the first god in the app's language. The
 * list goes to the host's player (PlaylistListener), and a tapped song plays there.
 */
public class MusicPageFragment extends Fragment {

    private Repository repository;
    /**
     * Set by the first non-empty god list; it outlives the view, so a recreated view doesn't
     * request music again.
     */
    private String godId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(requireContext());
        title.setPadding(32, 24, 32, 24);
        title.setTextSize(20);
        title.setText(R.string.music);
        ListView songs = new ListView(requireContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        songs.setAdapter(adapter);
        // The tapped row's position equals the index in the list passed to onMusicListLoaded,
        // because rows are added in list order.
        songs.setOnItemClickListener((parent, view, position, id) -> ((PlaylistListener) requireActivity()).playTrack(position));
        page.addView(title);
        page.addView(songs);

        repository = new Repository(requireActivity().getApplication());
        // Both observers follow the view's lifecycle, so they stop once the view is destroyed and
        // never fill a dead adapter.
        repository.getMusicLiveData().observe(getViewLifecycleOwner(), list -> showSongs(adapter, list));
        repository.getGods(LocaleHelper.getPersistedData(requireContext())).observe(getViewLifecycleOwner(), gods -> {
            // Once a god is chosen, later god lists are ignored; a null or empty list waits for
            // the next one.
            if (godId != null || gods == null || gods.isEmpty()) return;
            GodModel god = gods.get(0);
            godId = god.id;
            title.setText(getString(R.string.music) + ": " + god.getGodName());
            repository.getMusic(new MusicApiRequest(god.id), true);
        });
        return page;
    }

    private void showSongs(ArrayAdapter<String> adapter, List<MusicModel> list) {
        adapter.clear();
        // A null list leaves the page empty and skips onMusicListLoaded, so the host keeps its
        // previous list.
        if (list == null) return;
        for (MusicModel song : list) adapter.add(song.title);
        ((PlaylistListener) requireActivity()).onMusicListLoaded(list);
    }
}
