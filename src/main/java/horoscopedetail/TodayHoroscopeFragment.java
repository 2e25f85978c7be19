/*
 * Gives TitleFragment the today_horoscope string resource and adds nothing of its own.
 */
package horoscopedetail;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class TodayHoroscopeFragment extends TitleFragment {

    public TodayHoroscopeFragment() {
        super(R.string.today_horoscope);
    }
}
