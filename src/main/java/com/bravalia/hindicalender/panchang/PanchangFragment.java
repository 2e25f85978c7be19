/*
 * Panchang screen whose shown code passes the panchang string to TitleFragment as its title.
 */
package com.bravalia.hindicalender.panchang;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class PanchangFragment extends TitleFragment {

    public PanchangFragment() {
        super(R.string.panchang);
    }
}
