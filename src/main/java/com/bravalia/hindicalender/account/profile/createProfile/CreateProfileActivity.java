/*
 * Declares the profile-creation screen, passing only R.string.create_profile as its title to
 * TitleActivity.
 */
package com.bravalia.hindicalender.account.profile.createProfile;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class CreateProfileActivity extends TitleActivity {

    public CreateProfileActivity() {
        super(R.string.create_profile);
    }
}
