/*
 * Passes a list title to TitleFragment and, when built with a mode, keeps that mode in its
 * arguments.
 */
package holidays;

import android.os.Bundle;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** The holiday (mode 1) or festival (mode 2) list, a page that the code only opens. */
public class HolidayListFragment extends TitleFragment {

    public HolidayListFragment() {
        super(R.string.holiday_list);
    }

    public HolidayListFragment(int mode) {
        // Any mode other than 2 gets the holiday title. The mode travels in the arguments, which
        // the system restores when it recreates the fragment through the no-argument constructor.
        super(mode == 2 ? R.string.festival_list : R.string.holiday_list);
        Bundle arguments = new Bundle();
        arguments.putInt("mode", mode);
        setArguments(arguments);
    }
}
