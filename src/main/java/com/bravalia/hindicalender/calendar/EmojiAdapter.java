/*
 * Shows the drawables as tappable image rows and keeps one selected position, drawn on a light
 * grey background. A tap does not change the selection: it reports the tapped position and the
 * current selection to the listener, and the highlight moves only when setSelectedEmoji is called.
 */
package com.bravalia.hindicalender.calendar;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The emoji set of a day; a tap tells the listener the emoji and the one selected before (or the none value). */
public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiHolder> {

    public interface EmojiSelectListener {
        void onEmojiSelected(int emoji, int prevPos);
    }

    /**
     * Drawable resource ids; an emoji is known by its position in this list.
     */
    private final List<Integer> drawableIds;
    private final EmojiSelectListener listener;
    /**
     * Position of the highlighted row; a value outside the list, such as -1, highlights nothing.
     */
    private int selectedEmoji;

    /**
     * selectedEmoji is a position in drawableIds, the same numbering the listener receives.
     */
    public EmojiAdapter(List<Integer> drawableIds, EmojiClickListener host, int selectedEmoji, EmojiSelectListener listener) {
        this.drawableIds = drawableIds;
        this.selectedEmoji = selectedEmoji;
        this.listener = listener;
    }

    public void setSelectedEmoji(int emoji) {
        selectedEmoji = emoji;
        // The whole list is redrawn because both the old and the new highlighted rows change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EmojiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Each row fills the width and is 96 pixels high; these sizes are raw pixels, not dp.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 96));
        image.setPadding(16, 16, 16, 16);
        return new EmojiHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        image.setImageResource(drawableIds.get(position));
        image.setBackgroundColor(position == selectedEmoji ? Color.LTGRAY : Color.TRANSPARENT);
        // The position is read when the tap happens, not when the row is bound, so it stays right
        // after rows move; selectedEmoji is read then too, which gives the selection from before
        // this tap.
        image.setOnClickListener(v -> listener.onEmojiSelected(holder.getAdapterPosition(), selectedEmoji));
    }

    @Override
    public int getItemCount() {
        return drawableIds.size();
    }

    static class EmojiHolder extends RecyclerView.ViewHolder {
        EmojiHolder(ImageView image) {
            super(image);
        }
    }
}
