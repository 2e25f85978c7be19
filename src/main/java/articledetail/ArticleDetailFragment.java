/*
 * Shows the articles title and any handed arguments as one text page.
 */
package articledetail;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens. */
public class ArticleDetailFragment extends TitleFragment {

    public ArticleDetailFragment() {
        super(R.string.articles);
    }
}
