/*
 * Shows daily-status categories as cards: the list goes to TextAdapter, and each card is labelled
 * with getName. Taps reach the listener from setClickListener with statusType always false. They
 * are ignored until a listener is set.
 */
package dailystatus;

import android.view.View;

import com.bravalia.hindicalender.dailyshare.data.model.response.Data;

import java.util.List;

import helpers.TextAdapter;

/** The daily-status categories as cards; a tap says whether it came from a notification (never here). */
public class CategoryCardAdapter extends TextAdapter<Data> {

    public interface OnCardClickListener {
        void onCardClick(View view, Data category, Boolean statusType);
    }

    private OnCardClickListener listener;

    /**
     * Starts with no list; setCategories supplies one later.
     */
    public CategoryCardAdapter() {
        super(null);
    }

    public void setClickListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    public void setCategories(List<Data> categories) {
        setList(categories);
    }

    @Override
    protected String text(Data item) {
        return item.getName();
    }

    @Override
    protected void onItemClick(View view, int position, Data item) {
        if (listener != null) listener.onCardClick(view, item, false);
    }
}
