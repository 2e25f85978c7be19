/*
 * Gives TitleFragment the festival_detail string resource and adds nothing of its own.
 */
package festivaldetail;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class FestivalDetailFragment extends TitleFragment {

    public FestivalDetailFragment() {
        super(R.string.festival_detail);
    }
}
