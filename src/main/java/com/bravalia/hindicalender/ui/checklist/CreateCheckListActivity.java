/*
 * Checklist creation screen, set up only by passing the create_checklist string to TitleActivity.
 */
package com.bravalia.hindicalender.ui.checklist;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class CreateCheckListActivity extends TitleActivity {

    public CreateCheckListActivity() {
        super(R.string.create_checklist);
    }
}
