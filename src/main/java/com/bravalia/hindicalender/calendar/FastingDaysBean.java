/*
 * Both fields stay raw strings; parsing the date is left to the reader.
 */
package com.bravalia.hindicalender.calendar;

/** A fasting day from the server: date as "dd MMMM yyyy EEEE" (English), and its title. */
public class FastingDaysBean {

    public String date;
    public String title;
}
