/*
 * Weather screen, set up only by passing the weather string resource to TitleActivity.
 */
package com.bravalia.hindicalender.weather;

import com.marathi.freecalender.R;

import base.TitleActivity;

/** A screen that the code only opens. */
public class WeatherActivity extends TitleActivity {

    public WeatherActivity() {
        super(R.string.weather);
    }
}
