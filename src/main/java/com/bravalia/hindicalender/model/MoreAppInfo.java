/*
 * Holds one entry's id, logo URL, name and package id. The constructor fixes all four, since no
 * setters exist, and Serializable lets the entry travel in bundles and intents.
 */
package com.bravalia.hindicalender.model;

import java.io.Serializable;

/** One entry of the more-apps feed; an id of 0 marks an empty slot. */
public class MoreAppInfo implements Serializable {

    private int id;

    private String url;

    private String appName;

    private String link;

    public MoreAppInfo(int id, String url, String appName, String link) {
        this.id = id;
        this.url = url;
        this.appName = appName;
        this.link = link;
    }

    public int getId() {
        return id;
    }

    /** The logo image's URL. */
    public String getUrl() {
        return url;
    }

    public String getAppName() {
        return appName;
    }

    /** The app's Play Store package id. */
    public String getLink() {
        return link;
    }
}
