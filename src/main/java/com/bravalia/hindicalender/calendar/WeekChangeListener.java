/*
 * Callbacks for picking a date and for moving between weeks, with the direction given as an int.
 */
package com.bravalia.hindicalender.calendar;

import java.util.Calendar;

public interface WeekChangeListener {

    void onDateSelected(Calendar calendar, String dataString);

    void onWeekChanged(Calendar calendar, Calendar next, int direction);
}
