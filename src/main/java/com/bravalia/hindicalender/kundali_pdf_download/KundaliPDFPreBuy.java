/*
 * Pre-buy screen for the kundali PDF, titled through TitleActivity's constructor.
 */
package com.bravalia.hindicalender.kundali_pdf_download;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class KundaliPDFPreBuy extends TitleActivity {

    public KundaliPDFPreBuy() {
        super(R.string.kundali_pdf);
    }
}
