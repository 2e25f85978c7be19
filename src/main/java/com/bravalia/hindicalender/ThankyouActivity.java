/*
 * Passes R.string.thank_you as its title to the TitleActivity base and adds no behaviour of its
 * own.
 */
package com.bravalia.hindicalender;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** Shown as the app is left from the exit dialog. */
public class ThankyouActivity extends TitleActivity {

    public ThankyouActivity() {
        super(R.string.thank_you);
    }
}
