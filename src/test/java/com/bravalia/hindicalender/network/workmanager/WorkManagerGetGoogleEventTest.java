/*
 * Checks the worker that copies one month of device calendar events into the app database. It runs
 * against a fake calendar provider registered under the calendar authority. setUp installs the
 * provider and zeroes its query counter before each test. run starts the worker for a day inside
 * the provider's month and blocks until the work named after that month finishes. The tests cover
 * storing the single fake event with its title, alarm flag and day; skipping all reading and
 * storing when only read permission is granted; and reading a month only once unless the clear
 * preference is set, which the worker then resets.
 */
package com.bravalia.hindicalender.network.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.marathi.freecalender.TestWork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerGetGoogleEventTest {

    /** The device's calendar: one event, on 20 December 2026 from 10:00 to 11:00. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Static so the tests can read it without holding a provider instance; setUp zeroes it so
         * each test counts only its own runs.
         */
        static int queries;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            queries++;
            Calendar start = Calendar.getInstance();
            start.set(2026, Calendar.DECEMBER, 20, 10, 0, 0);
            // The cursor is built on the caller's projection, so adding values by column name
            // fills only the columns that projection asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = cursor.newRow();
            // The end time is the begin time plus 3,600,000 ms, which is exactly one hour.
            row.add(CalendarContract.Instances.BEGIN, start.getTimeInMillis())
                    .add(CalendarContract.Instances.END, start.getTimeInMillis() + 3_600_000)
                    .add(CalendarContract.Instances.TITLE, "Dentist")
                    .add(CalendarContract.Instances.HAS_ALARM, 1);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestWork.init(app);
        // Registering under CalendarContract.AUTHORITY makes the worker's content resolver queries
        // for calendar instances reach DeviceCalendar.
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        DeviceCalendar.queries = 0;
    }

    @After
    public void tearDown() {
        TestWork.clear();
    }

    private void run() throws Exception {
        Calendar december = Calendar.getInstance();
        december.set(2026, Calendar.DECEMBER, 5);
        WorkManagerGetGoogleEvent.Companion.startManager(app, december);
        // The unique work name is the worker's prefix followed by the month of the passed day in
        // yyyy-MM form, so await must use the same month.
        TestWork.await(app, "WorkManagerGetGoogleEvent2026-12");
    }

    private void grant() {
        // Both read and write are granted here; the permission test grants only read and expects
        // no query at all.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    @Test
    public void storesTheMonthsDeviceCalendarEvents() throws Exception {
        grant();
        run();
        try (Cursor cursor = CalendarApplication.getDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT title, isReminder, date FROM calendar_event")) {
            // Exactly one row, because the provider answers every query with one event.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Dentist", cursor.getString(0));
            assertEquals(1, cursor.getInt(1));
            // The stored date is the event's begin time as a yyyy-MM-dd day string.
            assertEquals("2026-12-20", cursor.getString(2));
        }
    }

    @Test
    public void withoutCalendarPermissionNothingIsReadOrStored() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        run();
        assertEquals(0, DeviceCalendar.queries);
        assertEquals(0, TestWork.count("calendar_event"));
    }

    @Test
    public void aStoredMonthIsNotReadAgainUntilTheClearFlagIsSet() throws Exception {
        grant();
        run();
        // A second run for an already stored month must not query the provider, so the counter
        // stays at 1.
        run();
        assertEquals(1, DeviceCalendar.queries);

        // Setting this flag makes the next run read the month again, so the counter rises to 2.
        // The table still holds one row, so the re-read does not duplicate the event, and the flag
        // is cleared afterwards.
        PreferenceUtills.getInstance(app).setBooleanData("prefClearGoogleCalendar", true);
        run();
        assertEquals(2, DeviceCalendar.queries);
        assertEquals(1, TestWork.count("calendar_event"));
        assertFalse(PreferenceUtills.getInstance(app).getBooleanData("prefClearGoogleCalendar"));
    }
}
