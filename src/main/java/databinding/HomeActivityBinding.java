/*
 * Holds the home screen's bottom navigation, bottom app bar, view pager and an overlay view, each
 * found once in the constructor. inflate builds a parentless tree and passes it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.marathi.freecalender.R;

public class HomeActivityBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;
    public final BottomAppBar bottomAppBar;
    public final ViewPager viewPager;
    public final View overlayLayout;

    public HomeActivityBinding(View root) {
        super(root);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
        bottomAppBar = root.findViewById(R.id.bottom_app_bar);
        viewPager = root.findViewById(R.id.view_pager);
        // overlayLayout is a plain View, so any widget fits. The three typed fields throw
        // ClassCastException if their ids name other classes, and a missing id leaves its field
        // null.
        overlayLayout = root.findViewById(R.id.overlay_layout);
    }

    public static HomeActivityBinding inflate(LayoutInflater inflater) {
        // The root has no parent and no layout params, so the caller must attach it.
        return bind(inflater.inflate(R.layout.home_activity, null, false));
    }

    public static HomeActivityBinding bind(View root) {
        return new HomeActivityBinding(root);
    }
}
