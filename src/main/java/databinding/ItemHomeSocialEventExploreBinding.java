/*
 * Wraps the single RecyclerView of this home item, looked up once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class ItemHomeSocialEventExploreBinding extends ViewDataBinding {

    public final RecyclerView eventsRecycler;

    public ItemHomeSocialEventExploreBinding(View root) {
        super(root);
        eventsRecycler = root.findViewById(R.id.events_recycler);
    }

    public static ItemHomeSocialEventExploreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only, and the inflater never attaches the tree. When
        // attachToParent is true the root is added by hand, so parent must then be non-null; the
        // binding still wraps the inflated root.
        View root = inflater.inflate(R.layout.item_home_social_event_explore, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemHomeSocialEventExploreBinding bind(View root) {
        return new ItemHomeSocialEventExploreBinding(root);
    }
}
