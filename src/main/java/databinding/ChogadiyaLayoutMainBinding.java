/*
 * Holds the day and night text pairs of the chogadiya card plus its container, all resolved once
 * in the constructor. Only bind is offered, so the caller must supply a tree inflated elsewhere.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class ChogadiyaLayoutMainBinding extends ViewDataBinding {

    /**
     * chogadiyaLayout is a plain View, so any container class fits. The four TextView fields throw
     * ClassCastException in the constructor if their id names another widget class.
     */
    public final View chogadiyaLayout;
    public final TextView dayDate;
    public final TextView dayChogadiya;
    public final TextView nightDate;
    public final TextView nightChogadiya;

    public ChogadiyaLayoutMainBinding(View root) {
        super(root);
        chogadiyaLayout = root.findViewById(R.id.chogadiya_layout);
        dayDate = root.findViewById(R.id.day_date);
        dayChogadiya = root.findViewById(R.id.day_chogadiya);
        nightDate = root.findViewById(R.id.night_date);
        nightChogadiya = root.findViewById(R.id.night_chogadiya);
    }

    public static ChogadiyaLayoutMainBinding bind(View root) {
        return new ChogadiyaLayoutMainBinding(root);
    }
}
