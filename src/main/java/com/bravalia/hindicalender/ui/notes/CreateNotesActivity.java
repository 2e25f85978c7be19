/*
 * Note creation screen, set up only by passing the create_notes string to TitleActivity.
 */
package com.bravalia.hindicalender.ui.notes;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class CreateNotesActivity extends TitleActivity {

    public CreateNotesActivity() {
        super(R.string.create_notes);
    }
}
