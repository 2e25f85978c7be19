/*
 * Binds one calendar-event row (icon, title and timings) and fills it from a CommonEntity through
 * setItem. inflate and bind both end in the constructor, which looks each id up once. Each setItem
 * call overwrites all three views, so nothing from an earlier item stays.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.hindicalender.network.model.CommonEntity;
import com.marathi.freecalender.R;

public class ItemCalendarEventBinding extends ViewDataBinding {

    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvTimings;

    public ItemCalendarEventBinding(View root) {
        super(root);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvTitle = root.findViewById(R.id.tv_title);
        tvTimings = root.findViewById(R.id.tv_timings);
    }

    public static ItemCalendarEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only. The row is added by hand when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_calendar_event, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemCalendarEventBinding bind(View root) {
        return new ItemCalendarEventBinding(root);
    }

    /** The row's variable "item": icon, title and (when given) timings. */
    public void setItem(CommonEntity item) {
        // item must be non-null, and getIcon must return a drawable resource id.
        ivIcon.setImageResource(item.getIcon());
        tvTitle.setText(item.getTitle());
        tvTimings.setText(item.getTimings());
        // Visibility is set on every call, so a row that hid its timings shows them again for the
        // next item. An empty string counts as present and stays visible.
        tvTimings.setVisibility(item.getTimings() == null ? View.GONE : View.VISIBLE);
    }
}
