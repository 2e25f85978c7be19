/*
 * Binds each event's title and start date into the platform's two-line list item and sends a
 * tapped event to the listener. The adapter keeps the list by reference, and updateEvents only
 * swaps it.
 */
package com.bravalia.hindicalender.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.search.data.Events;

import java.util.ArrayList;

/** The social events found: title and start date; a tap selects the event. */
public class EventAdapter extends RecyclerView.Adapter<EventAdapter.Holder> {

    public interface EventClickListener {
        void onEventSelected(Events event);
    }

    private final Context context;
    private ArrayList<Events> events;
    private final EventClickListener listener;

    public EventAdapter(Context context, ArrayList<Events> events, EventClickListener listener) {
        this.context = context;
        this.events = events;
        this.listener = listener;
    }

    /**
     * Nothing is notified here, so the rows redraw only when the caller notifies the adapter after
     * the swap.
     */
    public void updateEvents(ArrayList<Events> events) {
        this.events = events;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_2 provides text1 and text2, which Holder reads as the title and the
        // date.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Events event = events.get(position);
        holder.title.setText(event.getTitle());
        holder.date.setText(event.getStartDate());
        // The bound event is captured, so a tap sends the event shown in this row when it was
        // bound.
        holder.itemView.setOnClickListener(v -> listener.onEventSelected(event));
    }

    @Override
    public int getItemCount() {
        // events must be non-null, since neither the constructor nor updateEvents replaces a null
        // list.
        return events.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;

        Holder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            date = view.findViewById(android.R.id.text2);
        }
    }
}
