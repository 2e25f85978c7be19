package com.bravalia.hindicalender.dailyshare.ui;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens (DESIGN decision 7). */
public class CategoryDetailsPageActivity extends TitleActivity {

    public CategoryDetailsPageActivity() {
        super(R.string.daily_status);
    }
}
