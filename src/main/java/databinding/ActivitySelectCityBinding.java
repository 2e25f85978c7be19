/*
 * Keeps the views of the city-selection layout in fields, each looked up once in the constructor.
 * inflate builds the tree with no parent, so the caller must attach it, and passes it to bind,
 * which only constructs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.marathi.freecalender.R;

/** Binding of layout activity_select_city. */
public class ActivitySelectCityBinding extends ViewDataBinding {

    public final TextView tvName;
    /**
     * tvCity and tvContinue are plain View, so any widget class fits those ids. The TextView
     * fields throw ClassCastException during construction if their id names another class.
     */
    public final View tvCity;
    public final View tvContinue;
    public final TextView tvSelectedCity;

    public ActivitySelectCityBinding(View root) {
        super(root);
        tvName = root.findViewById(R.id.tvName);
        tvCity = root.findViewById(R.id.tvCity);
        tvContinue = root.findViewById(R.id.tvContinue);
        tvSelectedCity = root.findViewById(R.id.tvSelectedCity);
    }

    public static ActivitySelectCityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_select_city, null, false));
    }

    public static ActivitySelectCityBinding bind(View view) {
        return new ActivitySelectCityBinding(view);
    }
}
