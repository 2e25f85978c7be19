/*
 * Raw holiday text; getSymbol maps the title through SymbolDrawables to an index into
 * holidaySymbols.
 */
package com.bravalia.hindicalender.calendar;

/** A holiday from the server: date as "yyyy-MM-dd'T'HH:mm:ss", and its title. */
public class HolidaysDaysBean {

    public String date;
    public String title;

    public String getTitle() {
        return title;
    }

    public int getSymbol() {
        return SymbolDrawables.getSymbolResId(title);
    }
}
