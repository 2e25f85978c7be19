/*
 * RecyclerView adapter that shows one review string per row in the platform's simple one-line
 * layout. The rows come from a list the adapter owns and refills through setData.
 */
package subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The paywall's row of reviews. */
public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.Holder> {

    private final List<String> reviews = new ArrayList<>();

    /**
     * Copies data into its own list, so later changes to the caller's list do not show until the
     * next call. data must not be null, and every row is redrawn.
     */
    public void setData(ArrayList<String> data) {
        reviews.clear();
        reviews.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(reviews.get(position));
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
