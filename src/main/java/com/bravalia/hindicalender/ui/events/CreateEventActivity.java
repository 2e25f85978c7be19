/*
 * Event creation screen, set up only by passing the create_event string to TitleActivity.
 */
package com.bravalia.hindicalender.ui.events;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class CreateEventActivity extends TitleActivity {

    public CreateEventActivity() {
        super(R.string.create_event);
    }
}
