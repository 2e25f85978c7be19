/*
 * Holiday creation screen, set up only by passing the create_holiday string to TitleActivity.
 */
package com.bravalia.hindicalender.ui.holiday;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class CreateHolidayActivity extends TitleActivity {

    public CreateHolidayActivity() {
        super(R.string.create_holiday);
    }
}
