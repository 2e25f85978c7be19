/*
 * Raises the shown-promotion count in preferences, then shows a plain alert with the shop title
 * and an OK button that only closes it.
 */
package bakthipromotion;

import android.app.Activity;
import android.app.AlertDialog;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.marathi.freecalender.R;

/** The bakthi store's promotion popup: shows itself, and counts the promotion as shown. */
public class BakthiPromotionDialog {

    public BakthiPromotionDialog(Activity activity) {
        PreferenceUtills preferences = PreferenceUtills.getInstance(activity);
        // The count rises when the dialog is constructed, before it is shown, so each new dialog
        // adds one: an index of 2 becomes 3.
        preferences.shownBakthiPromotionIndex(preferences.getShownBakthiPromotionIndex() + 1);
        new AlertDialog.Builder(activity).setTitle(R.string.bakthi_shop)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
