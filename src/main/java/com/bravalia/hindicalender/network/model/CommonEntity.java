/*
 * Immutable: the constructor sets all three final fields, and the getters return them unchanged.
 * The icon is held as a plain int, and the timings text may be null.
 */
package com.bravalia.hindicalender.network.model;

/** A row of a day's list: title, icon and, for events, their timings (null otherwise). */
public class CommonEntity {

    private final String title;
    private final int icon;
    private final String timings;

    public CommonEntity(String title, int icon, String timings) {
        this.title = title;
        this.icon = icon;
        this.timings = timings;
    }

    public String getTitle() { return title; }
    public int getIcon() { return icon; }
    public String getTimings() { return timings; }
}
