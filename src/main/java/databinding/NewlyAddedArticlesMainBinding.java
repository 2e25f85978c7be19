/*
 * Binds the newly added articles card: its outer layout, the RecyclerView of articles and the
 * view-all control. MainContentLayoutBinding builds it from articles_card, and each id is looked
 * up once, leaving the field null when the id is absent.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class NewlyAddedArticlesMainBinding extends ViewDataBinding {

    public final View articlesLayout;
    public final RecyclerView articlesRecycler;
    public final View articlesViewAll;

    public NewlyAddedArticlesMainBinding(View root) {
        super(root);
        articlesLayout = root.findViewById(R.id.articles_layout);
        articlesRecycler = root.findViewById(R.id.articles_recycler);
        articlesViewAll = root.findViewById(R.id.articles_view_all);
    }

    public static NewlyAddedArticlesMainBinding bind(View root) {
        return new NewlyAddedArticlesMainBinding(root);
    }
}
