/*
 * Gives the mantra screen its root view through the same inflate and bind pair the other bindings
 * use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

/** Binding of R.layout.activity_mantra (no variables; the code reaches no view through it). */
public class ActivityMantraBinding extends ViewDataBinding {

    public ActivityMantraBinding(View root) {
        super(root);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    public static ActivityMantraBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_mantra, null, false));
    }

    public static ActivityMantraBinding bind(View view) {
        return new ActivityMantraBinding(view);
    }
}
