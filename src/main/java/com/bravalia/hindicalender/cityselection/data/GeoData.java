/*
 * Carries one picked place, with every value as a string, coordinates included, and a getter and
 * setter for each field. Every field starts null; CitySelectionFragment always sets the name and
 * sets the others only when the place is found.
 */
package com.bravalia.hindicalender.cityselection.data;

import java.io.Serializable;

/** A place picked in CitySelectionFragment: its name, district, taluk and coordinates. */
public class GeoData implements Serializable {

    private String city;
    private String district;
    private String taluk;
    /**
     * Coordinates are text, so readers must parse them and handle null.
     */
    private String latitude;
    private String longitude;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTaluk() {
        return taluk;
    }

    public void setTaluk(String taluk) {
        this.taluk = taluk;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
