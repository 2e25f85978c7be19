/*
 * Declares the phone-login screen, passing only R.string.phone_login as its title to
 * TitleActivity.
 */
package com.bravalia.hindicalender.account.login;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class PhoneLoginActivity extends TitleActivity {

    public PhoneLoginActivity() {
        super(R.string.phone_login);
    }
}
