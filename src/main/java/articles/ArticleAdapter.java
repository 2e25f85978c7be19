/*
 * Lists articles by title through the shared text adapter. A tap reports only the tapped article's
 * _id to the listener.
 */
package articles;

import android.view.View;

import com.bravalia.hindicalender.articlefeature.main.data.Articles;

import java.util.List;

import helpers.TextAdapter;

/** The newly added articles, by title; a tap gives the article's id. */
public class ArticleAdapter extends TextAdapter<Articles.Article> {

    public interface OnArticleClickListener {
        void onArticleClick(String id);
    }

    /**
     * Must not be null, because onItemClick calls it without checking.
     */
    private final OnArticleClickListener listener;

    public ArticleAdapter(List<Articles.Article> articles, OnArticleClickListener listener) {
        super(articles);
        this.listener = listener;
    }

    public void setArticles(List<Articles.Article> articles) {
        // Replaces the articles on screen through TextAdapter's setList.
        setList(articles);
    }

    @Override
    protected String text(Articles.Article item) {
        return item.title;
    }

    @Override
    protected void onItemClick(View view, int position, Articles.Article item) {
        listener.onArticleClick(item._id);
    }
}
