/*
 * Shop screen whose only code passes the shop string resource to TitleActivity.
 */
package com.bravalia.hindicalender.shop;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class ShopActivity extends TitleActivity {

    public ShopActivity() {
        super(R.string.shop);
    }
}
