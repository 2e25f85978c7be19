/*
 * Holds only the list of coordinate numbers from the server. The list is null when absent, and the
 * class is Serializable so a UserBeeen holding it can be serialized.
 */
package com.bravalia.hindicalender.account.rest.user;

import java.io.Serializable;
import java.util.List;

/** A user's place as the server keeps it: a point given by its coordinates. */
public class Location implements Serializable {

    private List<Double> coordinates;

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }
}
