/*
 * Gives TitleFragment the horoscope string resource and adds nothing of its own.
 */
package horoscope;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** Today's horoscope, opened from home after its reward or from a link. */
public class HoroscopeFragment extends TitleFragment {

    public HoroscopeFragment() {
        super(R.string.horoscope);
    }
}
