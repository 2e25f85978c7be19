/*
 * Lists an event's attachments in a RecyclerView, one item_attach row each. Each row shows the
 * attachment's name, or its URI when it has no name. The adapter works on the very list it is
 * given, so removing a row also removes that item from the caller's list. The optional remove
 * listener then learns which item was removed and from where, and a tap on the rest of the row
 * goes to the click listener.
 */
package com.bravalia.hindicalender.ui.events;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.marathi.freecalender.R;

import java.util.ArrayList;

/** The attachments of an event: each by name, with a button that removes it from the list. */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(AttachmentItem item);
    }

    public interface OnRemoveListener {
        void onRemove(AttachmentItem item, int position);
    }

    private final Activity activity;
    private ArrayList<AttachmentItem> items;
    private final OnItemClickListener clickListener;
    /**
     * Optional and not final: it is set after construction and checked for null before use.
     */
    private OnRemoveListener removeListener;

    /** The last argument names the screen that shows the list; it changes nothing here. */
    public AttachmentAdapter(Activity activity, ArrayList<AttachmentItem> items, OnItemClickListener clickListener, String from) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    public void setOnRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * Unlike a single removal, a new list redraws every row at once.
     */
    public void updateList(ArrayList<AttachmentItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_attach, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AttachmentItem item = items.get(position);
        // With no name, the URI's string form is shown. When both are null, String.valueOf prints
        // "null".
        holder.name.setText(item.getName() != null ? item.getName() : String.valueOf(item.getUri()));
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(item));
        holder.remove.setOnClickListener(v -> {
            // The position is read at click time, not at bind time, because earlier removals shift
            // rows without rebinding them. NO_POSITION means the row has left the adapter, so the
            // click is ignored.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return;
            items.remove(at);
            notifyItemRemoved(at);
            // The listener receives the removed item and the index it had before removal.
            if (removeListener != null) removeListener.onRemove(item, at);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final View remove;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_attach_name);
            remove = view.findViewById(R.id.iv_attach_remove);
        }
    }
}
