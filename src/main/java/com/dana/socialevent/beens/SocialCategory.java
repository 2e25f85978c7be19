/*
 * Category with an id and a name, readable only through getters; the category picker shows the
 * name and saves the whole object.
 */
package com.dana.socialevent.beens;

/** A category of social events, as the server lists them. */
public class SocialCategory {
    private String _id;
    private String categoryName;

    public String get_id() {
        return _id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
