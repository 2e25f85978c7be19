/*
 * Holds the social-event section container and its create button, each found once in the
 * constructor. Both are plain View fields, so any widget class fits. Only bind exists, so the tree
 * comes from elsewhere.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class ItemHomeSocialEventCreateBinding extends ViewDataBinding {

    public final View socialEventLayout;
    public final View createEventButton;

    public ItemHomeSocialEventCreateBinding(View root) {
        super(root);
        socialEventLayout = root.findViewById(R.id.social_event_layout);
        createEventButton = root.findViewById(R.id.create_event_button);
    }

    public static ItemHomeSocialEventCreateBinding bind(View root) {
        return new ItemHomeSocialEventCreateBinding(root);
    }
}
