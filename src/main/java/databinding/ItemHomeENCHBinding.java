/*
 * Holds the two shortcut views of this home item, events and social, each found once in the
 * constructor. Only bind exists, so the tree comes from elsewhere.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class ItemHomeENCHBinding extends ViewDataBinding {

    public final View eventsShortcut;
    public final View socialShortcut;

    public ItemHomeENCHBinding(View root) {
        super(root);
        eventsShortcut = root.findViewById(R.id.events_shortcut);
        socialShortcut = root.findViewById(R.id.social_shortcut);
    }

    public static ItemHomeENCHBinding bind(View root) {
        return new ItemHomeENCHBinding(root);
    }
}
