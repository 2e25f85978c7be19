/*
 * Screen fragment whose only setup is passing the shubh muhurat title string to TitleFragment.
 */
package shub;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** The day's shubh muhurat; opened from home with the day under "ShubFragment". */
public class ShubFragment extends TitleFragment {

    public ShubFragment() {
        super(R.string.shubh_muhurat);
    }
}
