/*
 * Holds one event found by the event search: id, title and start date as strings, readable only
 * through getters.
 */
package com.bravalia.hindicalender.search.data;

/** A social event found by the event search, as the server answers it. */
public class Events {

    private String _id;
    private String title;
    private String startDate;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getStartDate() {
        return startDate;
    }
}
