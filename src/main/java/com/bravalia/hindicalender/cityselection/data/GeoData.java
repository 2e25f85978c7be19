package com.bravalia.hindicalender.cityselection.data;

import java.io.Serializable;

/** A place picked in the city selection: its city, district and taluk, and its coordinates. */
public class GeoData implements Serializable {
    private String city;
    private String district;
    private String taluk;
    private String latitude;
    private String longitude;

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTaluk() {
        return taluk;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
