/*
 * Draws one week as seven equal-width text cells, each showing the short weekday over the day
 * number. Only newInstance sets the fields; with no day, onCreateView returns an empty row. Each
 * cell builds its own small CalendarDayBean and passes it, with the cell's date, to the listener
 * when tapped.
 */
package com.bravalia.hindicalender.calendar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravalia.hindicalender.Utilis.Utils;

import java.util.Calendar;

import calendarmodel.CalendarDayBean;

/** The week of the given day, Sunday to Saturday; the given day is marked, and a tap on a day goes to the DayClickListener. */
public class SingleWeekFragment extends Fragment {

    /**
     * The day to show; its week is worked out on a clone, so this Calendar is only read.
     */
    private Calendar day;
    private DayClickListener dayClickListener;

    public static SingleWeekFragment newInstance(Calendar day, DayClickListener dayClickListener,
                                                 WeekChangeListener weekChangeListener, Context context) {
        // The Calendar is kept by reference, so changes the caller makes to it later show at the
        // next onCreateView.
        SingleWeekFragment fragment = new SingleWeekFragment();
        fragment.day = day;
        fragment.dayClickListener = dayClickListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout week = new LinearLayout(requireContext());
        if (day == null) return week;
        Calendar date = (Calendar) day.clone();
        // Steps back to the week's Sunday: on a Thursday (DAY_OF_WEEK 5) it adds 1 - 5 = -4 days,
        // and add rolls over month and year edges as needed.
        date.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - date.get(Calendar.DAY_OF_WEEK));
        // The loop's update part moves the date one day forward after each cell.
        for (int i = 0; i < 7; i++, date.add(Calendar.DAY_OF_MONTH, 1)) {
            TextView cell = new TextView(requireContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            // The newline in the pattern puts the short weekday above the day number.
            cell.setText(Utils.getStringByCalendar(date, "EEE\nd"));
            // Within one week the day-of-year values never repeat, even across a new year, so this
            // matches the given day alone.
            if (date.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) cell.setTextColor(Color.RED);
            // Copied into locals because date keeps moving; the click lambda must capture this
            // cell's values, not the loop's final ones.
            int dayOfMonth = date.get(Calendar.DAY_OF_MONTH), month = date.get(Calendar.MONTH), year = date.get(Calendar.YEAR);
            // Built from only the day number and a 0-based weekday, with Sunday as 0.
            CalendarDayBean bean = new CalendarDayBean(dayOfMonth, date.get(Calendar.DAY_OF_WEEK) - 1);
            cell.setOnClickListener(v -> {
                // A tap with no listener does nothing.
                if (dayClickListener != null) dayClickListener.onDayClick(v, bean, dayOfMonth, month, year);
            });
            // Width 0 with weight 1 splits the row evenly among the seven cells.
            week.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return week;
    }
}
