package articledetail;

import com.marathi.freecalender.R;

import base.TitleFragment;

/** A screen that the code only opens (DESIGN decision 7). */
public class ArticleDetailFragment extends TitleFragment {

    public ArticleDetailFragment() {
        super(R.string.articles);
    }
}
