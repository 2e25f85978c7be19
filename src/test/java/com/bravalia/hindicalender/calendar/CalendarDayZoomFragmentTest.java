/*
 * Tests the month view's day popup, CalendarDayZoomFragment, and how a day's data is gathered. The
 * first test stores one day's panchang, holidays, fasts and events in the Room database. It serves
 * an extra holiday from a MockWebServer set as the panchang base URL, opens HomeActivity, taps the
 * 10th in the month grid, and follows the popup's buttons. The other tests host the popup in a
 * bare FragmentActivity through open(). They check that emoji marks are saved through
 * CalendarViewModel, that the popup is restored after recreation, and that fasts get fallback
 * labels. After each transaction or click the main looper is idled so that commits and posted work
 * finish.
 */
package com.bravalia.hindicalender.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.database.db.CalendarDB;
import com.bravalia.hindicalender.emoji.EmojiBean;
import com.bravalia.hindicalender.home.HomeActivity;
import com.bravalia.hindicalender.panchang.PanchangFragment;
import com.bravalia.hindicalender.ui.notes.NotesFragment;
import com.marathi.freecalender.R;
import com.marathi.freecalender.TestWork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import calendarmodel.CalendarDayBean;
import entity.CalendarEventInfo;
import entity.DayDetail;
import entity.GovHolidayInfo;
import entity.SpecialDayInfo;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CalendarDayZoomFragmentTest {

    /**
     * Builds a date in December 2026 at the given day and hour; Calendar.set leaves the current
     * milliseconds in place, so matching must not rely on exact instants.
     */
    private static Date at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, day, hour, 0, 0);
        return c.getTime();
    }

    @Test
    public void aTappedDayOpensItsPopupWithTheDaysDataWhoseButtonsOpenTheirScreensAndCloseReturnsToTheMonth() throws Exception {
        // Midnight on the 10th of the current month; the milliseconds are kept from the current
        // time.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 10);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        DayDetail detail = new DayDetail();
        detail.calendarDate = day.getTime();
        detail.tithi = "पौर्णिमा";
        detail.sunrise = "06:55";
        GovHolidayInfo holiday = new GovHolidayInfo();
        holiday.date = day.getTime();
        holiday.title = "Republic Day";
        SpecialDayInfo fast = new SpecialDayInfo();
        fast.date = day.getTime();
        fast.title = "Purnima";
        fast.symbol = 2;
        SpecialDayInfo unnamedFast = new SpecialDayInfo(); // no keyword names its symbol
        unnamedFast.date = day.getTime();
        unnamedFast.title = "संकष्टी चतुर्थी";
        unnamedFast.symbol = SymbolDrawables.getSymbol(unnamedFast.title);
        CalendarEventInfo event = new CalendarEventInfo();
        event.title = "Dentist";
        event.eventAllDay = true;
        // 36,000,000 ms is 10 hours after midnight; the event is flagged all-day, so its label
        // must be "All day" rather than a time.
        event.dateStart = new Date(day.getTimeInMillis() + 36_000_000L);
        CalendarEventInfo timed = new CalendarEventInfo(); // as the Google-event sync stores it
        timed.title = "Sitar class";
        timed.startTime = day.getTime();
        // startTime stays at midnight while dateStart and dateEnd carry the times; the expected
        // label "05:30 PM - 06:45 PM" matches dateStart and dateEnd.
        timed.dateStart = new Date(day.getTimeInMillis() + 63_000_000L); // 17:30
        timed.dateEnd = new Date(day.getTimeInMillis() + 67_500_000L); // 18:45
        CalendarDB db = CalendarApplication.getDatabase();
        // The inserts run on another thread and are joined, so every row exists before
        // HomeActivity loads the month.
        Thread store = new Thread(() -> {
            db.dayDetailDao().insertAll(Arrays.asList(detail));
            db.govHolidayDao().insertAll(Arrays.asList(holiday));
            db.specialDayDao().insertAll(Arrays.asList(fast, unnamedFast));
            db.calendarEventDao().insertAll(Arrays.asList(event, timed));
        });
        store.start();
        store.join();
        MockWebServer server = new MockWebServer();
        // The served body is a JSON array nested in an outer array, with one holiday dated the
        // same day at T00:00:00.
        String holidayList = "[[{\"date\":\"" + Utils.getStringByCalendar(day, "yyyy-MM-dd") + "T00:00:00\",\"title\":\"Bank holiday\"}]]";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only paths starting with /holidays/ succeed; every other request gets a 404.
                return request.getPath().startsWith("/holidays/") ? new MockResponse().setBody(holidayList) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // This must be set before HomeActivity is built, so its holiday request goes to the mock
        // server.
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication()).setPanchangBaseUrl(server.url("/").toString());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        CalendarMonthFragment month = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof CalendarMonthFragment) month = (CalendarMonthFragment) page;
        }
        // The month grid is the second child of the month fragment's root view.
        GridView grid = (GridView) ((ViewGroup) month.getView()).getChildAt(1);
        // monthCells gives the grid's cell labels, so indexOf("10") finds the 10th's position
        // after any leading cells.
        int tenth = CalendarMonthFragment.monthCells(day).indexOf("10");
        // Waits until the 10th's cell text turns red, which the test takes as the stored data
        // having loaded, before tapping it.
        TestWork.until(() -> ((TextView) grid.getAdapter().getView(tenth, null, grid)).getCurrentTextColor() == Color.RED);
        grid.performItemClick(grid.getAdapter().getView(tenth, null, grid), tenth, tenth);
        idle();

        Fragment popup = home.getSupportFragmentManager().findFragmentByTag(CalendarDayZoomFragment.class.getName());
        View card = popup.getView();
        assertEquals("10", text(card, R.id.tv_date));
        assertEquals("पौर्णिमा", text(card, R.id.tv_tithi));
        assertEquals("06:55", text(card, R.id.tv_sunrise));
        ViewGroup fasts = card.findViewById(R.id.layout_special_days);
        // The fasts are listed in insert order. The second fast shows its title even though its
        // symbol comes from SymbolDrawables.getSymbol.
        assertEquals("Purnima", ((TextView) fasts.getChildAt(0)).getText().toString());
        assertEquals("संकष्टी चतुर्थी", ((TextView) fasts.getChildAt(1)).getText().toString());
        ViewGroup holidays = card.findViewById(R.id.layout_holidays);
        // The stored holiday is listed first and the served one second; the wait covers the
        // network reply.
        TestWork.until(() -> holidays.getChildCount() == 2);
        assertEquals("Republic Day", ((TextView) holidays.getChildAt(0)).getText().toString());
        assertEquals("Bank holiday", ((TextView) holidays.getChildAt(1)).getText().toString());
        RecyclerView events = card.findViewById(R.id.rv_events);
        events.measure(0, 0);
        events.layout(0, 0, 1000, 1000);
        assertEquals("Dentist", text(events.getChildAt(0), R.id.tv_title));
        assertEquals("All day", text(events.getChildAt(0), R.id.tv_timings));
        assertEquals("Sitar class", text(events.getChildAt(1), R.id.tv_title));
        assertEquals("05:30 PM - 06:45 PM", text(events.getChildAt(1), R.id.tv_timings));

        // Notes opens in main_container; after each back press the popup is looked up again by its
        // tag instead of reusing the old view.
        card.findViewById(R.id.btnNotes).performClick();
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof NotesFragment);
        home.onBackPressed();
        idle();
        popup = home.getSupportFragmentManager().findFragmentByTag(CalendarDayZoomFragment.class.getName());
        popup.getView().findViewById(R.id.tv_panchang_title).performClick();
        idle();
        Fragment panchang = home.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(panchang instanceof PanchangFragment);
        // The Panchang screen gets the tapped day, 10, in its "day" argument.
        assertEquals(10, panchang.getArguments().getInt("day"));
        home.onBackPressed();
        idle();
        popup = home.getSupportFragmentManager().findFragmentByTag(CalendarDayZoomFragment.class.getName());
        popup.getView().findViewById(R.id.btn_close).performClick();
        idle();
        // Close empties main_container and leaves the pager on page 1, the month.
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.main_container));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        server.shutdown();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDayTakesOnlyWhatIsStoredOnIt() {
        DayDetail tenth = new DayDetail(), eleventh = new DayDetail();
        tenth.calendarDate = at(10, 0);
        eleventh.calendarDate = at(11, 0);
        SpecialDayInfo fast = new SpecialDayInfo(), otherFast = new SpecialDayInfo();
        fast.date = at(10, 0);
        otherFast.date = at(9, 0);
        GovHolidayInfo holiday = new GovHolidayInfo(), otherHoliday = new GovHolidayInfo();
        holiday.date = at(10, 5);
        otherHoliday.date = at(11, 0);
        CalendarEventInfo running = new CalendarEventInfo(), later = new CalendarEventInfo();
        running.dateStart = at(9, 20);
        running.dateEnd = at(10, 1);
        later.dateStart = at(11, 9);
        Calendar day = Calendar.getInstance();
        day.setTime(at(10, 12));

        // The input lists are given in mixed order on purpose. Items are matched by calendar day,
        // not instant: the holiday at 05:00 on the 10th is kept. The event running from 20:00 on
        // the 9th to 01:00 on the 10th is kept because it spans the day. Items on the 9th or 11th
        // are dropped.
        CalendarDayBean bean = CalendarMonthFragment.dayBean(day, Arrays.asList(eleventh, tenth),
                Arrays.asList(otherFast, fast), Arrays.asList(holiday, otherHoliday), Arrays.asList(running, later));

        assertEquals(10, bean.getDay());
        assertEquals(4, bean.getWeekday()); // Thursday; Sunday is 0
        assertEquals(tenth, bean.getDayDetail());
        assertEquals(Arrays.asList(fast), bean.getSpecialDays());
        assertEquals(Arrays.asList(holiday), bean.getGovHolidays());
        assertEquals(Arrays.asList(running), bean.getCalendarEvents());
        assertEquals(0, bean.getNotes().size());
    }

    @Test
    public void anEmojiIsAddedRemovedOrReplacedAndClosesThePopup() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array, so the listener lambda can increment the count.
        int[] changes = {0};
        // A separate view model reads the stored emojis for December 2026 to check what the popup
        // saved.
        CalendarViewModel store = new CalendarViewModel(activity.getApplication());

        // An unmarked day shows "Mark the day". Picking the row at position 2 stores emoji 2,
        // calls the listener once and removes the popup tagged "zoom".
        CalendarDayZoomFragment popup = open(activity, () -> changes[0]++);
        assertEquals("Mark the day", label(popup));
        pick(popup, 2);
        assertEquals(1, changes[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("zoom"));
        assertEmojis(store.getEmojis(activity, Calendar.DECEMBER, 2026), 2);

        popup = open(activity, () -> changes[0]++);
        // A marked day shows "Remove emoji" with its current emoji visible; picking a different
        // one replaces it, leaving only 4.
        assertEquals("Remove emoji", label(popup));
        assertEquals(View.VISIBLE, popup.getView().findViewById(R.id.iv_selected_emoji).getVisibility());
        pick(popup, 4);
        assertEmojis(store.getEmojis(activity, Calendar.DECEMBER, 2026), 4);

        // Picking the emoji already stored removes it, leaving nothing. The expected count of four
        // across three picks means one of the picks notifies more than once.
        pick(open(activity, () -> changes[0]++), 4);
        assertEmojis(store.getEmojis(activity, Calendar.DECEMBER, 2026));
        assertEquals(4, changes[0]);
    }

    @Test
    public void anOpenPopupComesBackWhenItsActivityIsRecreated() {
        // After recreate the popup must come back under its "zoom" tag and still save to day 10 of
        // December 2026.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        open(controller.get(), () -> { });
        controller.recreate();
        idle();
        CalendarDayZoomFragment popup = (CalendarDayZoomFragment) controller.get().getSupportFragmentManager().findFragmentByTag("zoom");
        pick(popup, 1);
        assertEmojis(new CalendarViewModel(controller.get().getApplication()).getEmojis(controller.get(), Calendar.DECEMBER, 2026), 1);
    }

    @Test
    public void aFastWithoutASymbolIsStillLabelled() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SpecialDayInfo fast = new SpecialDayInfo();
        fast.title = "Vrat";
        // With symbol -1 the fast must still show its title as a label.
        fast.symbol = -1;
        CalendarDayZoomFragment popup = CalendarDayZoomFragment.newInstance(null, null, null, () -> { },
                new CalendarDayBean(10, 4, null, Arrays.asList(fast), new ArrayList<>(), new ArrayList<>()), Calendar.DECEMBER, 2026, 15);
        // commitNow builds the view at once, so no looper idle is needed before reading it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, popup).commitNow();
        ViewGroup fasts = popup.getView().findViewById(R.id.layout_special_days);
        assertEquals("Vrat", ((TextView) fasts.getChildAt(0)).getText().toString());
    }

    /**
     * Adds the popup for day 10 of December 2026 under the tag "zoom" on the back stack. commit()
     * is asynchronous, so the idle before returning is needed for getView to work.
     */
    private static CalendarDayZoomFragment open(FragmentActivity activity, CalendarDayZoomFragment.EmojiChangeListener listener) {
        CalendarDayZoomFragment popup = CalendarDayZoomFragment.newInstance(null, null, null, listener,
                new CalendarDayBean(10, 4), Calendar.DECEMBER, 2026, 15);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, popup, "zoom")
                .addToBackStack(null).commit();
        idle();
        return popup;
    }

    private static String label(CalendarDayZoomFragment popup) {
        return ((TextView) popup.getView().findViewById(R.id.tv_emoji_label)).getText().toString();
    }

    /**
     * Lays out the emoji list so rows exist, clicks the row at the given position and idles; the
     * tests expect the stored value to equal that position.
     */
    private static void pick(CalendarDayZoomFragment popup, int emoji) {
        RecyclerView emojis = popup.getView().findViewById(R.id.rv_emojis);
        emojis.measure(0, 0);
        emojis.layout(0, 0, 1000, 1000);
        emojis.getChildAt(emoji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every stored mark must be on day 10, and the emoji values must match the given ones in
     * order; with no values given, nothing may be stored.
     */
    private static void assertEmojis(List<EmojiBean> stored, int... emojis) {
        List<Integer> found = new ArrayList<>();
        for (EmojiBean bean : stored) {
            assertEquals(10, bean.getDay());
            found.add(bean.getEmoji());
        }
        List<Integer> expected = new ArrayList<>();
        for (int emoji : emojis) expected.add(emoji);
        assertEquals(expected, found);
    }
}
