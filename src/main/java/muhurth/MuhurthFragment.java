/*
 * Gives TitleFragment the shubhmuhurth string resource and adds nothing more.
 */
package muhurth;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class MuhurthFragment extends TitleFragment {

    public MuhurthFragment() {
        super(R.string.shubhmuhurth);
    }
}
