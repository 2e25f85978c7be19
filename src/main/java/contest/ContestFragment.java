/*
 * Contest screen that passes R.string.contest to TitleFragment and adds nothing else.
 */
package contest;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class ContestFragment extends TitleFragment {

    public ContestFragment() {
        super(R.string.contest);
    }
}
