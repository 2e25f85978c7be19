/*
 * Gives TitleActivity the daily-status title through the public no-argument constructor Android
 * needs to create an activity.
 */
package com.bravalia.hindicalender.dailyshare.ui;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class CategoryDetailsPageActivity extends TitleActivity {

    public CategoryDetailsPageActivity() {
        super(R.string.daily_status);
    }
}
