/*
 * Read-only holder of name, city, location and geo data. It has no setters and no constructor
 * arguments, so the fields stay null until filled from outside.
 */
package com.bravalia.hindicalender.questionaire.data;

import com.bravalia.hindicalender.account.rest.user.Location;
import com.bravalia.hindicalender.cityselection.data.GeoData;

/** The personal data the user gave in the questionnaire (kept as JSON in the settings). */
public class PersonalDataClass {
    private String name;
    private String city;
    private Location location;
    private GeoData geoData;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public Location getLocation() {
        return location;
    }

    public GeoData getGeoData() {
        return geoData;
    }
}
