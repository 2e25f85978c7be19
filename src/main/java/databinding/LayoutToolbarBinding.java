/*
 * Wraps an inflated layout_toolbar view and looks up its back button and title text once, so
 * callers use fields instead of repeated lookups. inflate builds the view and then wraps it, while
 * bind wraps a view that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.marathi.freecalender.R;

/** Binding of layout layout_toolbar. */
public class LayoutToolbarBinding extends ViewDataBinding {

    public final View backButton;
    public final TextView titleText;

    public LayoutToolbarBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.backButton);
        titleText = root.findViewById(R.id.titleText);
    }

    public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params. The view
        // is added by hand only when asked and when a parent exists.
        View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static LayoutToolbarBinding bind(View view) {
        return new LayoutToolbarBinding(view);
    }
}
