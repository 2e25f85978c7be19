/*
 * Holds the banner slider's views: its container, a placeholder image, the ViewPager of banners
 * and a container for page indicators, each found once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class LayoutBannerSliderBinding extends ViewDataBinding {

    public final View sliderLayout;
    public final View placeholderImage;
    public final ViewPager bannerPager;
    /**
     * indicatorContainer is typed ViewGroup, so callers can add and remove indicator views at
     * runtime.
     */
    public final ViewGroup indicatorContainer;

    public LayoutBannerSliderBinding(View root) {
        super(root);
        sliderLayout = root.findViewById(R.id.slider_layout);
        placeholderImage = root.findViewById(R.id.placeholder_image);
        bannerPager = root.findViewById(R.id.banner_pager);
        indicatorContainer = root.findViewById(R.id.indicator_container);
    }

    public static LayoutBannerSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only. The root is attached below only when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_banner_slider, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LayoutBannerSliderBinding bind(View root) {
        return new LayoutBannerSliderBinding(root);
    }
}
