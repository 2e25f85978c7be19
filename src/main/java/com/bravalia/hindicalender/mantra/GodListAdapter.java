/*
 * Binds each god of the list to a row's name and picture, inflating rows from the given activity.
 * Picasso loads the picture with a placeholder shown while it arrives. A tap passes the row's
 * current position and its god to the listener. setGods swaps the whole list and redraws every
 * row.
 */
package com.bravalia.hindicalender.mantra;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmevo.mantra.data.entity.GodModel;
import com.marathi.freecalender.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/** The gods of the home page: picture and name; a tap goes to the OnGodClickListener. */
public class GodListAdapter extends RecyclerView.Adapter<GodListAdapter.GodHolder> {

    public interface OnGodClickListener {
        void onGodClick(int position, GodModel god);
    }

    private List<GodModel> gods;
    private final Activity activity;
    private final OnGodClickListener listener;

    public GodListAdapter(List<GodModel> gods, Activity activity, OnGodClickListener listener) {
        // A null list becomes an empty one, so getItemCount and binding work before any data is
        // set.
        this.gods = gods == null ? new ArrayList<>() : gods;
        this.activity = activity;
        this.listener = listener;
    }

    public void setGods(List<GodModel> gods) {
        this.gods = gods;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GodHolder(LayoutInflater.from(activity).inflate(R.layout.god_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GodHolder holder, int position) {
        GodModel god = gods.get(position);
        holder.name.setText(god.getGodName());
        // A null or empty image path skips Picasso, so no load is tried for a god without a
        // picture.
        if (god.image != null && !god.image.isEmpty()) {
            Picasso.with(activity).load(god.image).placeholder(R.drawable.god_placeholder).into(holder.image);
        }
        // The position is read when the row is tapped, not when it is bound, so a row moved since
        // binding still reports its present place.
        holder.itemView.setOnClickListener(v -> listener.onGodClick(holder.getAdapterPosition(), god));
    }

    @Override
    public int getItemCount() {
        return gods.size();
    }

    static class GodHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        GodHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_god);
            name = view.findViewById(R.id.tv_god);
        }
    }
}
