/*
 * Holds the one help control of this menu item, found once in the constructor. Only bind exists,
 * so the caller supplies an inflated tree.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class ItemNeedHelpMenuBinding extends ViewDataBinding {

    public final View helpButton;

    public ItemNeedHelpMenuBinding(View root) {
        super(root);
        helpButton = root.findViewById(R.id.help_button);
    }

    public static ItemNeedHelpMenuBinding bind(View root) {
        return new ItemNeedHelpMenuBinding(root);
    }
}
