/*
 * Passes R.string.chogadiya as its title to the TitleFragment base and adds no behaviour of its
 * own.
 */
package chogadiya;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class ChogadiyaFragment extends TitleFragment {

    public ChogadiyaFragment() {
        super(R.string.chogadiya);
    }
}
