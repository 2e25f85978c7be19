/*
 * Declares the profile fragment, passing only R.string.profile as its title to TitleFragment.
 */
package com.bravalia.hindicalender.account.profile;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class ProfileFragment extends TitleFragment {

    public ProfileFragment() {
        super(R.string.profile);
    }
}
