/*
 * Passes R.string.bakthi_shop as its title to the TitleActivity base and adds no behaviour of its
 * own.
 */
package com.bravalia.hindicalender;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class BharathCalendarShop extends TitleActivity {

    public BharathCalendarShop() {
        super(R.string.bakthi_shop);
    }
}
