/*
 * Plain public fields: a date and the horoscope text for it.
 */
package com.hindicalender.horoscope_lib.model;

/** A rashi's horoscope for a date ("dd-MM-yyyy"). */
public class HoroscopeData {

    public String date;
    public String rashiDescription;
}
