/*
 * Wraps the date-zoom screen: an outside area and the included day-detail card, whose views get
 * their own nested binding.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class FragmentDateZoomBinding extends ViewDataBinding {

    public final View viewOutside;
    public final LayoutDateZoomBinding layoutDayDetail;

    public FragmentDateZoomBinding(View root) {
        super(root);
        viewOutside = root.findViewById(R.id.view_outside);
        // The nested binding searches only within layout_day_detail. If that id is missing, its
        // constructor calls findViewById on null and throws.
        layoutDayDetail = LayoutDateZoomBinding.bind(root.findViewById(R.id.layout_day_detail));
    }

    public static FragmentDateZoomBinding bind(View root) {
        return new FragmentDateZoomBinding(root);
    }
}
