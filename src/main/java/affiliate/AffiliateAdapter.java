/*
 * Feeds affiliate items into the shared text list, and passes each tap to the caller's listener
 * together with the tapped item and its position.
 */
package affiliate;

import android.app.Activity;
import android.view.View;

import com.bravalia.hindicalender.bakthi_store.data.AffiliateUIModel;

import java.util.ArrayList;

import helpers.TextAdapter;

/** The popular items, by name. */
public class AffiliateAdapter extends TextAdapter<AffiliateUIModel> {

    public interface OnItemClickListener {
        void onItemClick(int position, AffiliateUIModel item);
    }

    /**
     * Must not be null, because onItemClick calls it without a check.
     */
    private final OnItemClickListener listener;

    public AffiliateAdapter(ArrayList<AffiliateUIModel> items, Activity activity, OnItemClickListener listener) {
        super(items);
        this.listener = listener;
    }

    public void setItems(ArrayList<AffiliateUIModel> items) {
        // Replaces the rows on screen through TextAdapter's setList.
        setList(items);
    }

    @Override
    protected String text(AffiliateUIModel item) {
        return item.getItemName();
    }

    @Override
    protected void onItemClick(View view, int position, AffiliateUIModel item) {
        listener.onItemClick(position, item);
    }
}
