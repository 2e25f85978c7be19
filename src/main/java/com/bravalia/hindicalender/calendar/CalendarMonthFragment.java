package com.bravalia.hindicalender.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The calendar page of home: the current month's days under their weekdays. */
public class CalendarMonthFragment extends Fragment {

    /** The cells of a month: weekday names, blanks up to the first day, then the day numbers. */
    static List<String> monthCells(Calendar month) {
        List<String> cells = new ArrayList<>();
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) cells.add(weekdays[day]);
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        for (int blank = Calendar.SUNDAY; blank < first.get(Calendar.DAY_OF_WEEK); blank++) cells.add("");
        for (int day = 1; day <= first.getActualMaximum(Calendar.DAY_OF_MONTH); day++) cells.add(String.valueOf(day));
        return cells;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(requireContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);
        title.setPadding(0, 24, 0, 24);
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(today.getTime()));
        GridView days = new GridView(requireContext());
        days.setNumColumns(7);
        days.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, monthCells(today)));
        page.addView(title);
        page.addView(days);
        return page;
    }
}
