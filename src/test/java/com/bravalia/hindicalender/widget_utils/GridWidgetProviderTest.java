/*
 * Checks the month-grid home-screen widget through Robolectric's widget manager shadow. It renders
 * the current month, its buttons step a month and year kept in default shared preferences, the
 * label and a date-change broadcast reset to today, and stepping halts at fixed bounds. Each
 * trigger is followed by TestWork.await on grid_widget_update so the views are read only after
 * that update has run.
 */
package com.bravalia.hindicalender.widget_utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravalia.hindicalender.Utilis.Utils;
import com.marathi.freecalender.R;
import com.marathi.freecalender.TestWork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class GridWidgetProviderTest {

    private Application app;
    private ShadowAppWidgetManager widgets;
    private SharedPreferences prefs;
    private int id;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestWork.init(app);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Makes getViewFor rebuild the views on every update, so later reads see the newest grid
        // and not the first one.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // progress_bar is only the layout the widget is created with; the update awaited next
        // replaces its views.
        id = widgets.createWidget(GridWidgetProvider.class, R.layout.progress_bar);
        TestWork.await(app, "grid_widget_update");
    }

    @After
    public void tearDown() {
        TestWork.clear();
    }

    private String shownMonth() {
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.month_label)).getText().toString();
    }

    /**
     * Performs the click, runs whatever it posted on the main looper, then waits for the resulting
     * update.
     */
    private void click(int viewId) throws Exception {
        widgets.getViewFor(id).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestWork.await(app, "grid_widget_update");
    }

    /**
     * Builds the expected heading from the first day of the month, with the month counted from
     * zero as Calendar does.
     */
    private static String month(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        return Utils.getStringByCalendar(calendar, "MMMM yyyy");
    }

    @Test
    public void updateRendersTheCurrentMonthAndTheButtonsMoveIt() throws Exception {
        Calendar now = Calendar.getInstance();
        assertEquals(month(now.get(Calendar.YEAR), now.get(Calendar.MONTH)), shownMonth());
        // the current month's days, one cell each, in weeks under a weekday header
        View grid = widgets.getViewFor(id).findViewById(R.id.calendar);
        // Only non-empty cells are counted, so a 30-day month must give 30 whatever padding its
        // weeks have.
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), dayCells((ViewGroup) grid));

        click(R.id.prev_month_button);
        now.add(Calendar.MONTH, -1);
        assertEquals(month(now.get(Calendar.YEAR), now.get(Calendar.MONTH)), shownMonth());
        click(R.id.next_month_button);
        click(R.id.next_month_button);
        now.add(Calendar.MONTH, 2);
        assertEquals(month(now.get(Calendar.YEAR), now.get(Calendar.MONTH)), shownMonth());

        // Tapping the label removes the stored month, which sends the widget back to the current
        // month.
        click(R.id.month_label);
        assertFalse(prefs.contains("month"));
        now = Calendar.getInstance();
        assertEquals(month(now.get(Calendar.YEAR), now.get(Calendar.MONTH)), shownMonth());
    }

    /**
     * Child 0 is the weekday header and is skipped. Every other child is a week whose cells count
     * as days when their text is non-empty.
     */
    private static int dayCells(ViewGroup weeks) {
        int days = 0;
        for (int w = 1; w < weeks.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) weeks.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                if (((TextView) week.getChildAt(d)).getText().length() > 0) days++;
            }
        }
        return days;
    }

    @Test
    public void navigationStopsAtTheCodesBoundsAndATimeChangeResets() throws Exception {
        // Starting at the earliest allowed month, a previous click must leave both month and year
        // unchanged.
        prefs.edit().putInt("month", Calendar.JANUARY).putInt("year", 2024).commit();
        click(R.id.prev_month_button);
        assertEquals(Calendar.JANUARY, prefs.getInt("month", -1));
        assertEquals(2024, prefs.getInt("year", -1));

        // Likewise, at the latest allowed month a next click must change nothing.
        prefs.edit().putInt("month", Calendar.DECEMBER).putInt("year", 2025).commit();
        click(R.id.next_month_button);
        assertEquals(Calendar.DECEMBER, prefs.getInt("month", -1));
        assertEquals(2025, prefs.getInt("year", -1));

        // A date-change broadcast resets the stored month to the current one and redraws the grid.
        new GridWidgetProvider().onReceive(app, new Intent(Intent.ACTION_DATE_CHANGED));
        TestWork.await(app, "grid_widget_update");
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.MONTH), prefs.getInt("month", -1));
        assertEquals(month(now.get(Calendar.YEAR), now.get(Calendar.MONTH)), shownMonth());
    }
}
