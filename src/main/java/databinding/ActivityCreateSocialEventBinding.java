/*
 * Hand-written binding for the create-social-event screen. It finds the toolbar title and binds
 * the form included under R.id.content through that form's own binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

/** Binding of activity_create_social_event: the toolbar title and the included form. */
public class ActivityCreateSocialEventBinding extends ViewDataBinding {
    public final TextView tvToolbarTitle;
    public final ContentCreateSocialEventBinding content;

    public ActivityCreateSocialEventBinding(View root, TextView tvToolbarTitle, ContentCreateSocialEventBinding content) {
        super(root);
        this.tvToolbarTitle = tvToolbarTitle;
        this.content = content;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    public static ActivityCreateSocialEventBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_create_social_event, null, false));
    }

    public static ActivityCreateSocialEventBinding bind(View root) {
        return new ActivityCreateSocialEventBinding(root, root.findViewById(R.id.tv_toolbar_title),
                ContentCreateSocialEventBinding.bind(root.findViewById(R.id.content)));
    }
}
