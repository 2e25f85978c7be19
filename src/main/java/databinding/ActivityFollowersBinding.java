/*
 * Hand-written binding for the followers screen: the list, back button, title, progress bar and
 * the empty-state views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.marathi.freecalender.R;

/** Binding of layout activity_followers. */
public class ActivityFollowersBinding extends ViewDataBinding {

    public final RecyclerView rvFollowers;
    public final View back;
    public final TextView title;
    public final View progressBar;
    public final View panelEmpty;
    public final View empty;

    /**
     * Every view is found by id when the binding is built. An id missing from the layout leaves
     * its field null instead of failing.
     */
    public ActivityFollowersBinding(View root) {
        super(root);
        rvFollowers = root.findViewById(R.id.rv_followers);
        back = root.findViewById(R.id.back);
        title = root.findViewById(R.id.title);
        progressBar = root.findViewById(R.id.progress_bar);
        panelEmpty = root.findViewById(R.id.panel_empty);
        empty = root.findViewById(R.id.empty);
    }

    public static ActivityFollowersBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.activity_followers, null, false));
    }

    public static ActivityFollowersBinding bind(View view) {
        return new ActivityFollowersBinding(view);
    }
}
