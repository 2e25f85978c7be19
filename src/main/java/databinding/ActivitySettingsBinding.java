/*
 * Gives settings-screen code typed handles to thirteen views of the settings layout. The
 * constructor resolves every id against the root once. inflate creates the tree without a parent
 * and goes through bind, so both entry points end in the same constructor. A field is null when
 * its id is not in the tree, and fails only when it is used.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class ActivitySettingsBinding extends ViewDataBinding {

    /**
     * The two switches are typed CompoundButton, so any checkable widget under those ids fits, and
     * their checked state and change listeners come from that class.
     */
    public final CompoundButton switchFestival;
    public final CompoundButton switchHoro;
    public final TextView tvChangeRashi;
    public final TextView tvChangelamguage;
    /**
     * Fields typed View here accept any widget. Only the TextView and CompoundButton fields impose
     * a class, and they throw ClassCastException during construction on a mismatch.
     */
    public final View tvLeagal;
    public final View tvCalendarPermission;
    public final View ivBack;
    public final View tvLogout;
    public final View tvRate;
    public final View tvMoreApps;
    public final View tvFeedback;
    public final View tvFb;
    public final TextView tvVersion;

    public ActivitySettingsBinding(View root) {
        super(root);
        switchFestival = root.findViewById(R.id.switch_festival);
        switchHoro = root.findViewById(R.id.switch_horo);
        tvChangeRashi = root.findViewById(R.id.tv_changeRashi);
        tvChangelamguage = root.findViewById(R.id.tv_changelamguage);
        tvLeagal = root.findViewById(R.id.tv_leagal);
        tvCalendarPermission = root.findViewById(R.id.tv_calendar_permission);
        ivBack = root.findViewById(R.id.iv_back);
        tvLogout = root.findViewById(R.id.tvLogout);
        tvRate = root.findViewById(R.id.tvRate);
        tvMoreApps = root.findViewById(R.id.tvMoreApps);
        tvFeedback = root.findViewById(R.id.tvFeedback);
        tvFb = root.findViewById(R.id.tvFb);
        tvVersion = root.findViewById(R.id.tvVersion);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater creates no layout params for the root, so whoever
        // attaches the root decides its size.
        return bind(inflater.inflate(R.layout.activity_settings, null, false));
    }

    public static ActivitySettingsBinding bind(View root) {
        return new ActivitySettingsBinding(root);
    }
}
