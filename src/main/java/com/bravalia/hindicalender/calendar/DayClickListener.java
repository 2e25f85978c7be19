/*
 * Implemented by screens that react to a tapped day, such as the listener given to
 * SingleWeekFragment.
 */
package com.bravalia.hindicalender.calendar;

import android.view.View;

import calendarmodel.CalendarDayBean;

/** Told of a tap on a day (month 0 to 11). */
public interface DayClickListener {
    void onDayClick(View view, CalendarDayBean day, int dayOfMonth, int month, int year);
}
