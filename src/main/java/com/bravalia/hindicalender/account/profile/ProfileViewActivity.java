/*
 * Declares the profile-view screen; its only code passes R.string.profile as the title to
 * TitleActivity.
 */
package com.bravalia.hindicalender.account.profile;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A user's profile, opened with the user's id under "userID". */
public class ProfileViewActivity extends TitleActivity {

    public ProfileViewActivity() {
        super(R.string.profile);
    }
}
