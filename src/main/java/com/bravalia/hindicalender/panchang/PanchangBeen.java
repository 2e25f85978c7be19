/*
 * Only date has a setter, so the other public fields are filled from outside. getFestivals and
 * getHolidays_list return those lists as they are, which is null if never filled.
 */
package com.bravalia.hindicalender.panchang;

import java.util.List;

/** One day's panchang as the panchang server sends it (each value a list, the first the day's own). */
public class PanchangBeen {

    public String date;
    public List<String> local_date;
    public String chandramasa;
    public List<String> tithi;
    public List<String> nakshatra;
    public List<String> sunrise;
    public List<String> sunset;
    public List<String> moonrise;
    public List<String> moonset;
    public List<String> festivals;
    public List<String> holidays_list;

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getFestivals() {
        return festivals;
    }

    public List<String> getHolidays_list() {
        return holidays_list;
    }
}
