/*
 * Holds the horoscope card's views: container, title, sign image and name, description text and a
 * progress view, all resolved once in the constructor. Only bind exists, so the tree must be
 * inflated elsewhere before it is wrapped.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class HoroscopeLayoutMainBinding extends ViewDataBinding {

    public final View horoscopeLayout;
    public final TextView horoscopeTitle;
    public final ImageView rashiImage;
    public final TextView rashiName;
    public final TextView horoscopeDescription;
    /**
     * horoscopeProgress is a plain View, so showing or hiding it works for any widget class under
     * that id.
     */
    public final View horoscopeProgress;

    public HoroscopeLayoutMainBinding(View root) {
        super(root);
        horoscopeLayout = root.findViewById(R.id.horoscope_layout);
        horoscopeTitle = root.findViewById(R.id.horoscope_title);
        rashiImage = root.findViewById(R.id.rashi_image);
        rashiName = root.findViewById(R.id.rashi_name);
        horoscopeDescription = root.findViewById(R.id.horoscope_description);
        horoscopeProgress = root.findViewById(R.id.horoscope_progress);
    }

    public static HoroscopeLayoutMainBinding bind(View root) {
        return new HoroscopeLayoutMainBinding(root);
    }
}
