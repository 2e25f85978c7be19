/*
 * Hand-written binding for the numerology form. It covers the title, back and calculate buttons,
 * the name input and the male and female options. The date of birth, time and place rows each have
 * an icon, a label and a text view that shows the chosen value, and place also has a button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.marathi.freecalender.R;

/** Binding of layout activity_numerology. */
public class ActivityNumerologyBinding extends ViewDataBinding {

    public final TextView titleText;
    public final View backButton;
    public final View calculateButton;
    public final CompoundButton maleOption;
    public final CompoundButton femaleOption;
    public final EditText nameInput;
    public final View dobIcon;
    public final View dobLabel;
    public final TextView dobText;
    public final View timeIcon;
    public final View timeLabel;
    public final TextView timeText;
    public final View placeIcon;
    public final View placeButton;
    public final TextView placeText;

    /**
     * Every view is found by id at construction. An id missing from the layout leaves its field
     * null instead of failing, so the layout's ids must match these.
     */
    public ActivityNumerologyBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.titleText);
        backButton = root.findViewById(R.id.backButton);
        calculateButton = root.findViewById(R.id.calculateButton);
        maleOption = root.findViewById(R.id.maleOption);
        femaleOption = root.findViewById(R.id.femaleOption);
        nameInput = root.findViewById(R.id.nameInput);
        dobIcon = root.findViewById(R.id.dobIcon);
        dobLabel = root.findViewById(R.id.dobLabel);
        dobText = root.findViewById(R.id.dobText);
        timeIcon = root.findViewById(R.id.timeIcon);
        timeLabel = root.findViewById(R.id.timeLabel);
        timeText = root.findViewById(R.id.timeText);
        placeIcon = root.findViewById(R.id.placeIcon);
        placeButton = root.findViewById(R.id.placeButton);
        placeText = root.findViewById(R.id.placeText);
    }

    /**
     * Inflates against the parent for layout params but without attaching, then adds the root only
     * when attachToParent is true and a parent exists.
     */
    public static ActivityNumerologyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_numerology, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static ActivityNumerologyBinding bind(View view) {
        return new ActivityNumerologyBinding(view);
    }
}
