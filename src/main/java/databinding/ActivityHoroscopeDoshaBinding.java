/*
 * Hand-written binding for the dosha screen: a toolbar bound through its own binding, plus the
 * tabs and the ViewPager2 they go with.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.marathi.freecalender.R;

/** Binding of layout activity_horoscope_dosha. */
public class ActivityHoroscopeDoshaBinding extends ViewDataBinding {

    public final LayoutToolbarBinding toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityHoroscopeDoshaBinding(View root) {
        super(root);
        // The toolbar include gets its own binding, built from the view with that id.
        toolbarLayout = LayoutToolbarBinding.bind(root.findViewById(R.id.toolbarLayout));
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public static ActivityHoroscopeDoshaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_horoscope_dosha, parent, false);
        // Inflates against the parent for layout params but without attaching, then adds the root
        // only when asked. With attachToParent false, placement is left to the caller.
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    public static ActivityHoroscopeDoshaBinding bind(View view) {
        return new ActivityHoroscopeDoshaBinding(view);
    }
}
