/*
 * Notes page, set up only by passing the notes string resource to TitleFragment.
 */
package com.bravalia.hindicalender.ui.notes;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class NotesFragment extends TitleFragment {

    public NotesFragment() {
        super(R.string.notes);
    }
}
