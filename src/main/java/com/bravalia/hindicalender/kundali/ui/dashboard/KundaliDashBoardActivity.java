/*
 * Kundali dashboard screen whose shown code only passes the kundali string resource to
 * TitleActivity as its title.
 */
package com.bravalia.hindicalender.kundali.ui.dashboard;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** The Kundali features, opened from home for Pro users or after a reward. */
public class KundaliDashBoardActivity extends TitleActivity {

    public KundaliDashBoardActivity() {
        super(R.string.kundali);
    }
}
