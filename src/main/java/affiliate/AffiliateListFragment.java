/*
 * Shows the bakthi_shop title and any arguments through TitleFragment's text page.
 */
package affiliate;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class AffiliateListFragment extends TitleFragment {

    public AffiliateListFragment() {
        super(R.string.bakthi_shop);
    }
}
