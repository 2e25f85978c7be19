/*
 * Contest detail screen that passes R.string.contest to TitleFragment and adds nothing of its own.
 */
package contest;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class ContestDetailFragment extends TitleFragment {

    public ContestDetailFragment() {
        super(R.string.contest);
    }
}
