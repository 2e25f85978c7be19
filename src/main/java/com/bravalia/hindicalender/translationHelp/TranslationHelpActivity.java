/*
 * Translation help screen, set up only by passing the translation_help string to TitleActivity.
 */
package com.bravalia.hindicalender.translationHelp;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class TranslationHelpActivity extends TitleActivity {

    public TranslationHelpActivity() {
        super(R.string.translation_help);
    }
}
