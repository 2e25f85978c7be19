/*
 * Checklist page, set up only by passing the checklist string resource to TitleFragment.
 */
package com.bravalia.hindicalender.ui.checklist;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class CheckListFragment extends TitleFragment {

    public CheckListFragment() {
        super(R.string.checklist);
    }
}
