/*
 * Shows the articles title and any arguments through TitleFragment's text view.
 */
package articlelist;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class ArticleListFragment extends TitleFragment {

    public ArticleListFragment() {
        super(R.string.articles);
    }
}
