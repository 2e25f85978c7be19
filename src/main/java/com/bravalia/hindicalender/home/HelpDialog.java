/*
 * Inflates help_dialog as its content and shows itself with no check on the activity's state, so
 * it must be built only from a live activity.
 */
package com.bravalia.hindicalender.home;

import android.app.Activity;
import android.app.Dialog;

import com.marathi.freecalender.R;

/** The help dialog: it shows itself when made and closes on its button. */
public class HelpDialog extends Dialog {

    public HelpDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.help_dialog);
        setTitle(R.string.help_dialog_title);
        findViewById(R.id.help_close).setOnClickListener(v -> dismiss());
        show();
    }
}
