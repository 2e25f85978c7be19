/*
 * Builds an AlertDialog with one OK button that dismisses it, and skips show() for a finishing
 * activity so that no window attaches to a closing one.
 */
package com.bravalia.hindicalender.home;

import android.app.Activity;
import android.app.AlertDialog;

import com.marathi.freecalender.R;

/** Tells what the app offers; it shows itself once built. */
public class InfoDialog extends AlertDialog {

    public InfoDialog(Activity activity) {
        super(activity);
        setTitle(R.string.info_title);
        setMessage(activity.getString(R.string.info_msg));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.ok), (dialog, which) -> dismiss());
        if (!activity.isFinishing()) show();
    }
}
