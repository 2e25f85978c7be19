/*
 * Point-style location: type defaults to "Point", and coordinates stays null until a caller sets
 * it.
 */
package com.dana.socialevent.beens;

import java.util.List;

/** Where a social event takes place: coordinates [longitude, latitude]. */
public class Location {
    public String type = "Point";
    public List<Double> coordinates;

    @Override
    public String toString() {
        return "Location{type=" + type + ", coordinates=" + coordinates + "}";
    }
}
