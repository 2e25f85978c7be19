/*
 * Hands the rashi-list title to TitleActivity through the no-argument constructor Android uses to
 * create the activity.
 */
package com.bravalia.hindicalender.horoscope;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class RashiListActivity extends TitleActivity {

    public RashiListActivity() {
        super(R.string.rashi_list);
    }
}
