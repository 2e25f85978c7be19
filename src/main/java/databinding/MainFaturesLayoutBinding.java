/*
 * Holds the home screen's feature entries for the calendar, holidays and shubhmuhurth, with two of
 * their icons. MainContentLayoutBinding builds it from the features_layout view, so these ids are
 * searched only inside that view's subtree, and any id not found there leaves its field null.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class MainFaturesLayoutBinding extends ViewDataBinding {

    public final View calendarLayout;
    public final View holidayLayout;
    public final View holidayIcon;
    public final View shubhmuhurthLayout;
    public final View shubhmuhurthIcon;

    public MainFaturesLayoutBinding(View root) {
        super(root);
        calendarLayout = root.findViewById(R.id.calendar_layout);
        holidayLayout = root.findViewById(R.id.holiday_layout);
        holidayIcon = root.findViewById(R.id.holiday_icon);
        shubhmuhurthLayout = root.findViewById(R.id.shubhmuhurth_layout);
        shubhmuhurthIcon = root.findViewById(R.id.shubhmuhurth_icon);
    }

    public static MainFaturesLayoutBinding bind(View root) {
        return new MainFaturesLayoutBinding(root);
    }
}
