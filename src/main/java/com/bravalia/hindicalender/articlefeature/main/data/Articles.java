/*
 * Has only public fields, so whatever fills it sets the list and each article's id, title and
 * image directly.
 */
package com.bravalia.hindicalender.articlefeature.main.data;

import java.util.List;

/** The newly added articles, as the server lists them. */
public class Articles {

    public List<Article> data;

    public static class Article {
        public String _id;
        public String title;
        public String image;
    }
}
