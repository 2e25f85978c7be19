/*
 * All the work happens in the constructor. It reads the more-apps link, sets Install and Later
 * buttons, stores tomorrow as the next allowed date and shows itself.
 */
package com.bravalia.hindicalender.pramotions;

import android.app.Activity;
import android.app.AlertDialog;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.RemoteConfigUtil;
import com.bravalia.hindicalender.Utilis.Utils;
import com.marathi.freecalender.R;

import java.util.Calendar;

/** Promotes the makers' other apps, at most once a day; it shows itself once built. */
public class PromotionDialog extends AlertDialog {

    public PromotionDialog(Activity activity) {
        super(activity);
        String link = RemoteConfigUtil.getInstance().getMoreAppLink();
        // An empty link or a finishing activity returns before any setup, so nothing is shown and
        // no date is stored.
        if (link.isEmpty() || activity.isFinishing()) return;
        setTitle(R.string.promotion_title);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.install),
                (dialog, which) -> Utils.gotoLink(Utils.getProperUrl(link), activity));
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.later), (dialog, which) -> dismiss());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Tomorrow is stored as Date.toString text, so readers must parse that same format.
        PreferenceUtills.getInstance(activity).setValidPramotionDate(tomorrow.getTime().toString());
        show();
    }
}
