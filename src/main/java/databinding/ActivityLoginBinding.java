/*
 * Hand-written binding for the login screen. It covers the pager, the terms checkbox and its text,
 * the progress bar, the help and social-event areas, and the Google, phone and skip choices.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.marathi.freecalender.R;

/** Binding of layout activity_login. */
public class ActivityLoginBinding extends ViewDataBinding {

    public final ViewPager viewPager;
    public final CheckBox termsCheckBox;
    public final TextView termsText;
    public final ProgressBar progressBar;
    public final View lyHelp;
    public final View socialEventLayout;
    public final View tvGoogle;
    public final View tvPhone;
    public final View tvSkip;

    /**
     * Every view is found by id at construction. An id missing from the layout leaves its field
     * null instead of failing.
     */
    public ActivityLoginBinding(View root) {
        super(root);
        viewPager = root.findViewById(R.id.viewPager);
        termsCheckBox = root.findViewById(R.id.termsCheckBox);
        termsText = root.findViewById(R.id.termsText);
        progressBar = root.findViewById(R.id.progressBar);
        lyHelp = root.findViewById(R.id.ly_help);
        socialEventLayout = root.findViewById(R.id.socialEventLayout);
        tvGoogle = root.findViewById(R.id.tvGoogle);
        tvPhone = root.findViewById(R.id.tvPhone);
        tvSkip = root.findViewById(R.id.tvSkip);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    public static ActivityLoginBinding bind(View view) {
        return new ActivityLoginBinding(view);
    }
}
