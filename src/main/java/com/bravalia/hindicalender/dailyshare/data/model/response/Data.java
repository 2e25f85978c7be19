/*
 * Holds one status entry's id, name and language through plain getters and setters; being
 * Serializable, a Data can be put whole into an Intent or Bundle extra.
 */
package com.bravalia.hindicalender.dailyshare.data.model.response;

import java.io.Serializable;

/** A shared daily status, as a deep link names it. */
public class Data implements Serializable {

    private String _id;
    private String name;
    private String language;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
