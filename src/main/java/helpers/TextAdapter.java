/*
 * Subclasses supply each row's text and click handling, and every row is a plain TextView created
 * in code rather than inflated.
 */
package helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list that shows each item as a line of text; a tap on an item goes to onItemClick. */
public abstract class TextAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items;

    protected TextAdapter(List<T> items) {
        // A null list becomes an empty one, so counting and binding never meet null. A list that
        // is given is kept rather than copied, so outside changes show at the next redraw.
        this.items = items == null ? new ArrayList<>() : items;
    }

    protected void setList(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    protected abstract String text(T item);

    protected abstract void onItemClick(View view, int position, T item);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // setPadding takes pixels, so this is 24 px on every side whatever the screen density.
        text.setPadding(24, 24, 24, 24);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        ((TextView) holder.itemView).setText(text(item));
        // The item is captured at bind time, while the position is read at click time. After an
        // unbound change the two can differ, and the position is -1 once the row has been removed.
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
