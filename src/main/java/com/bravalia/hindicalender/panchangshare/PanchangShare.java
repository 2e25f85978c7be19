/*
 * Screen for a shared panchang, titled through TitleActivity with the panchang-share string.
 */
package com.bravalia.hindicalender.panchangshare;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A shared panchang, opened with its key under "panchang_share". */
public class PanchangShare extends TitleActivity {

    public PanchangShare() {
        super(R.string.panchang_share);
    }
}
