/*
 * Hand-written binding for the search screen: the tabs, the query field with its search and clear
 * buttons, the results list, the empty view and the back button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.marathi.freecalender.R;

/** Binding of layout activity_search. */
public class ActivitySearchBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final EditText searchEditText;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View backButton;
    public final View searchButton;
    public final View clearButton;

    /**
     * Every view is found by id at construction. An id missing from the layout leaves its field
     * null instead of failing.
     */
    public ActivitySearchBinding(View root) {
        super(root);
        tabLayout = root.findViewById(R.id.tabLayout);
        searchEditText = root.findViewById(R.id.searchEditText);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        backButton = root.findViewById(R.id.backButton);
        searchButton = root.findViewById(R.id.searchButton);
        clearButton = root.findViewById(R.id.clearButton);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_search, null, false));
    }

    public static ActivitySearchBinding bind(View view) {
        return new ActivitySearchBinding(view);
    }
}
