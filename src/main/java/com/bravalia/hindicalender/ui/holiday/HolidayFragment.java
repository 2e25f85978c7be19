/*
 * Holiday page whose mode constructor picks the title: festival_list for 2 and holiday_list for
 * any other value.
 */
package com.bravalia.hindicalender.ui.holiday;

import android.os.Bundle;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** The holidays page (mode 1 holidays, 2 festivals), a page that the code only opens. */
public class HolidayFragment extends TitleFragment {

    public HolidayFragment() {
        super(R.string.holiday_list);
    }

    public HolidayFragment(int mode) {
        super(mode == 2 ? R.string.festival_list : R.string.holiday_list);
        // Because the mode is kept as the "mode" argument, it is restored with the fragment after
        // recreation, unlike the constructor parameter.
        Bundle arguments = new Bundle();
        arguments.putInt("mode", mode);
        setArguments(arguments);
    }
}
