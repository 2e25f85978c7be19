/*
 * Holds the views of the feature-promotion sheet: an icon, a description, an accept Button, and
 * later and close controls, each looked up once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class ExitBottomFeaturesPramoteBinding extends ViewDataBinding {

    public final ImageView featureIcon;
    public final TextView featureDescription;
    public final Button acceptButton;
    public final View laterButton;
    public final View closeButton;

    public ExitBottomFeaturesPramoteBinding(View root) {
        super(root);
        featureIcon = root.findViewById(R.id.feature_icon);
        featureDescription = root.findViewById(R.id.feature_description);
        acceptButton = root.findViewById(R.id.accept_button);
        laterButton = root.findViewById(R.id.later_button);
        closeButton = root.findViewById(R.id.close_button);
    }

    public static ExitBottomFeaturesPramoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach goes straight to LayoutInflater. When it is true, the inflater adds the tree to
        // parent and returns parent itself, so the binding's root is parent and the lookups search
        // all of parent. When it is false, the root is the inflated layout.
        return bind(inflater.inflate(R.layout.exit_bottom_features_pramote, parent, attach));
    }

    public static ExitBottomFeaturesPramoteBinding bind(View root) {
        return new ExitBottomFeaturesPramoteBinding(root);
    }
}
