/*
 * Shows daily-status categories as text rows: the list goes to TextAdapter, and each row is
 * labelled with getName. Taps are forwarded to the listener from setClickListener, and they are
 * ignored until one is set.
 */
package dailystatus;

import android.view.View;

import com.bravalia.hindicalender.dailyshare.data.model.response.Data;

import java.util.List;

import helpers.TextAdapter;

/** The daily-status categories, by name. */
public class CategoryAdapter extends TextAdapter<Data> {

    public interface OnCategoryClickListener {
        void onCategoryClick(View view, Data category);
    }

    private OnCategoryClickListener listener;

    /**
     * Starts with no list; setCategories supplies one later.
     */
    public CategoryAdapter() {
        super(null);
    }

    public void setClickListener(OnCategoryClickListener listener) {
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
        if (listener != null) listener.onCategoryClick(view, item);
    }
}
