/*
 * Shows the article title and its arguments through TitleFragment's plain text page.
 */
package article;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** An article, opened from a link with its id under "dataKey". */
public class ArticleFragment extends TitleFragment {

    public ArticleFragment() {
        super(R.string.article);
    }
}
