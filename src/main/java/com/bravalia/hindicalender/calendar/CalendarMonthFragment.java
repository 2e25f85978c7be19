/*
 * Builds the month page entirely in code. monthCells lays out seven weekday names, the blanks
 * before the 1st and then the day numbers, and the grid's adapter colours and marks each cell from
 * the lists this fragment holds. onResume reloads those lists for the month's first to last
 * instant on a worker thread, swaps them in on the main thread and redraws, and it also reloads
 * the emojis. A tap on a day builds that day's CalendarDayBean with dayBean and hands it to the
 * zoom popup, and the popup reports emoji changes back through onEmojiChanged. A cell's position
 * links all of these: positions 0 to 6 are headers, and the text of a day cell is its day number.
 */
package com.bravalia.hindicalender.calendar;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.DateUtils;
import com.bravalia.hindicalender.database.db.CalendarDB;
import com.bravalia.hindicalender.emoji.EmojiBean;
import com.bravalia.hindicalender.home.HomeActivity;
import com.marathi.freecalender.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import calendarmodel.CalendarDayBean;
import entity.CalendarEventInfo;
import entity.DayDetail;
import entity.GovHolidayInfo;
import entity.SpecialDayInfo;

/**
 * The calendar page of home: the current month's days under their weekdays (Sundays and government
 * holidays in red), with the emojis put on them. A tapped day opens its CalendarDayZoomFragment over
 * the pages, on the activity's back stack.
 */
public class CalendarMonthFragment extends Fragment implements CalendarDayZoomFragment.EmojiChangeListener {

    /** The emoji set of the day popup, in its order. */
    private static final int[] EMOJIS = {R.drawable.circle_, R.drawable.wrong, R.drawable.square, R.drawable.star, R.drawable.tick};

    /**
     * The month shown, taken from the clock when the fragment is created; every day, range and
     * title here comes from it or from a clone of it, so it is never moved itself.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * The grid's cells in display order, as monthCells builds them; the adapter is backed by this
     * same list, and isGovHoliday, emojiOf and openDay read a cell's day number by parsing its
     * entry here.
     */
    private final List<String> cells = new ArrayList<>();
    /**
     * These four lists hold only the shown month's rows; they start empty so the first draw works
     * before onResume's read returns, and they are replaced whole, never changed in place.
     */
    private List<DayDetail> dayDetails = new ArrayList<>();
    private List<SpecialDayInfo> specialDays = new ArrayList<>();
    private List<GovHolidayInfo> govHolidays = new ArrayList<>();
    private List<CalendarEventInfo> calendarEvents = new ArrayList<>();
    /**
     * This month's emojis only, from CalendarViewModel.getEmojis; emojiOf matches them by day
     * number.
     */
    private List<EmojiBean> emojis = new ArrayList<>();
    /**
     * Created in onCreateView; the post in onResume and onEmojiChanged both call it, so they rely
     * on the view having been built first.
     */
    private ArrayAdapter<String> adapter;

    /** The cells of a month: weekday names, blanks up to the first day, then the day numbers. */
    static List<String> monthCells(Calendar month) {
        List<String> cells = new ArrayList<>();
        // Short weekday names of the default locale, indexed by the Calendar constants, so index 0
        // is unused and SUNDAY (1) to SATURDAY (7) fill the first row.
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) cells.add(weekdays[day]);
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // One blank for each weekday before the 1st: if the 1st is a Wednesday (DAY_OF_WEEK 4),
        // blanks are added for 1, 2 and 3, so day 1 lands at position 10, in the fourth column.
        for (int blank = Calendar.SUNDAY; blank < first.get(Calendar.DAY_OF_WEEK); blank++) cells.add("");
        // getActualMaximum gives the real length of the month (28 or 29 for February), so no day
        // past the month's end is added and the last row may stay short.
        for (int day = 1; day <= first.getActualMaximum(Calendar.DAY_OF_MONTH); day++) cells.add(String.valueOf(day));
        return cells;
    }

    /** The day of the month with what is stored on that day (events: those running on it). */
    static CalendarDayBean dayBean(Calendar day, List<DayDetail> dayDetails, List<SpecialDayInfo> specialDays,
                                   List<GovHolidayInfo> govHolidays, List<CalendarEventInfo> calendarEvents) {
        // The day runs from its start time to its end time as DateUtils sets them, and every list
        // is filtered against that range with both ends included.
        Calendar start = (Calendar) day.clone();
        DateUtils.getResetToStartTime(start);
        Calendar end = (Calendar) day.clone();
        DateUtils.getResetToEndTime(end);
        DayDetail detail = null;
        // When several details fall on the day, the last one in the list wins, because the loop
        // keeps overwriting.
        for (DayDetail d : dayDetails) if (onDay(d.calendarDate, start, end)) detail = d;
        List<SpecialDayInfo> daySpecials = new ArrayList<>();
        for (SpecialDayInfo s : specialDays) if (onDay(s.date, start, end)) daySpecials.add(s);
        List<GovHolidayInfo> dayHolidays = new ArrayList<>();
        for (GovHolidayInfo h : govHolidays) if (onDay(h.date, start, end)) dayHolidays.add(h);
        List<CalendarEventInfo> dayEvents = new ArrayList<>();
        for (CalendarEventInfo e : calendarEvents) {
            // An event with no end counts as a single instant at its start; an event with no start
            // is never listed, and the null check comes first, so a null end is never compared.
            Date to = e.dateEnd != null ? e.dateEnd : e.dateStart;
            // Overlap test: the event is kept when it starts no later than the day's end and ends
            // no earlier than its start, so an event from the 3rd to the 5th shows on the 3rd, 4th
            // and 5th.
            if (e.dateStart != null && !e.dateStart.after(end.getTime()) && !to.before(start.getTime())) dayEvents.add(e);
        }
        // DAY_OF_WEEK minus one turns Sunday 1 to Saturday 7 into 0 to 6, the same numbering as a
        // cell's column.
        return new CalendarDayBean(day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.DAY_OF_WEEK) - 1,
                detail, daySpecials, dayHolidays, dayEvents);
    }

    private static boolean onDay(Date date, Calendar start, Calendar end) {
        // Both ends are inclusive, and a null date falls on no day.
        return date != null && !date.before(start.getTime()) && !date.after(end.getTime());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(requireContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);
        title.setPadding(0, 24, 0, 24);
        // Full month name of the default locale, then the four-digit year.
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        GridView days = new GridView(requireContext());
        days.setNumColumns(7);
        // Filled here, and the same list goes to the adapter below, so adapter positions and cell
        // entries always match.
        cells.addAll(monthCells(month));
        adapter = new ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, cells) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) super.getView(position, convertView, parent);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 0, 0, 0); // the list item's side padding leaves a seventh of the width no room
                // Column 0 is Sunday, so position % 7 == 0 turns red the Sunday header, every
                // Sunday, and any blank in that column, which shows no text.
                cell.setTextColor(position % 7 == 0 || isGovHoliday(position) ? Color.RED : Color.BLACK);
                int emoji = emojiOf(position);
                // emojiOf gives -1 for no emoji, otherwise an index into EMOJIS.
                Drawable mark = emoji == -1 ? null : ContextCompat.getDrawable(getContext(), EMOJIS[emoji]);
                // a line high, so the cell keeps the height that the grid gives every row
                if (mark != null) mark.setBounds(0, 0, cell.getLineHeight(), cell.getLineHeight());
                // setCompoundDrawables draws the mark within the bounds set above; passing null
                // clears an old mark when a reused cell view now shows a day without an emoji.
                cell.setCompoundDrawables(null, null, null, mark);
                return cell;
            }
        };
        days.setAdapter(adapter);
        // Header and blank positions are filtered out inside openDay.
        days.setOnItemClickListener((parent, view, position, id) -> openDay(view, position));
        page.addView(title);
        page.addView(days);
        return page;
    }

    /** Reads the month's stored data (the sync may have added some) off the main thread, then the emojis. */
    @Override
    public void onResume() {
        super.onResume();
        CalendarDB db = CalendarApplication.getDatabase();
        // The query range runs from the start of the 1st to the end of the last day, so rows at
        // any time on the month's final day are included.
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        DateUtils.getResetToStartTime(first);
        Calendar last = (Calendar) month.clone();
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        DateUtils.getResetToEndTime(last);
        Handler main = new Handler(Looper.getMainLooper());
        // The four DAO reads run off the main thread, and their results reach the fields only
        // through the main-thread post, so the adapter never sees a list change while it draws.
        new Thread(() -> {
            List<DayDetail> details = db.dayDetailDao().getByDate(first.getTime(), last.getTime());
            List<SpecialDayInfo> specials = db.specialDayDao().getByDate(first.getTime(), last.getTime());
            List<GovHolidayInfo> holidays = db.govHolidayDao().getByDate(first.getTime(), last.getTime());
            List<CalendarEventInfo> events = db.calendarEventDao().getByDate(first.getTime(), last.getTime());
            main.post(() -> {
                dayDetails = details;
                specialDays = specials;
                govHolidays = holidays;
                calendarEvents = events;
                // One redraw after all four lists are swapped, so no cell mixes old and new data.
                adapter.notifyDataSetChanged();
            });
        }).start();
        // The emojis are read at once on the main thread, so they can show before the database
        // lists arrive.
        onEmojiChanged();
    }

    @Override
    public void onEmojiChanged() {
        // getEmojis reads the stored emojis afresh on each call, so a change the popup saved is
        // picked up; Calendar.MONTH is 0-based, which is what getEmojis expects.
        emojis = new CalendarViewModel(requireActivity().getApplication())
                .getEmojis(requireContext(), month.get(Calendar.MONTH), month.get(Calendar.YEAR));
        adapter.notifyDataSetChanged();
    }

    /** Whether a government holiday is stored on the day of the cell. */
    private boolean isGovHoliday(int position) {
        // Headers and blanks hold no day number, so they are ruled out before parsing.
        if (cells.get(position).isEmpty() || position < 7) return false;
        Calendar date = Calendar.getInstance();
        // Only the day of the month is compared, which is enough because govHolidays holds only
        // this month's rows, as onResume loads them.
        for (GovHolidayInfo holiday : govHolidays) {
            date.setTime(holiday.date);
            // A row counts only when isGovernmentHoliday is true; any other stored row leaves the
            // day black.
            if (holiday.isGovernmentHoliday() && date.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(cells.get(position))) return true;
        }
        return false;
    }

    private int emojiOf(int position) {
        if (cells.get(position).isEmpty() || position < 7) return -1;
        int day = Integer.parseInt(cells.get(position));
        // The first emoji stored for the day wins, so a day with several emojis shows one.
        for (EmojiBean emoji : emojis) if (emoji.getDay() == day) return emoji.getEmoji();
        return -1;
    }

    private void openDay(View cell, int position) {
        if (position < 7 || cells.get(position).isEmpty()) return;
        // A clone of the shown month with the day set from the cell's text, so it keeps the month
        // and year.
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, Integer.parseInt(cells.get(position)));
        // The tapped cell's on-screen rectangle is where the zoom starts; the whole page's
        // rectangle, with its offset from the screen origin, is where it ends.
        Rect startBounds = new Rect();
        cell.getGlobalVisibleRect(startBounds);
        Rect endBounds = new Rect();
        Point offset = new Point();
        requireView().getGlobalVisibleRect(endBounds, offset);
        // The fragment passes itself as the EmojiChangeListener, so changes made in the popup come
        // back through onEmojiChanged; it also passes the 0-based month, the year and the grid
        // position.
        CalendarDayZoomFragment zoom = CalendarDayZoomFragment.newInstance(startBounds, endBounds, offset, this,
                dayBean(day, dayDetails, specialDays, govHolidays, calendarEvents),
                day.get(Calendar.MONTH), day.get(Calendar.YEAR), position);
        ((HomeActivity) requireActivity()).loadFragment(zoom, "REPLACE_MODE");
    }
}
