/*
 * Checks the worker that fills a month's day details, government holidays and fasting days from
 * the panchang server into the database. Each test points the panchang base URL preference at a
 * local server. That server is either the bundled Backend over the stub data directory, or a
 * MockWebServer that serves the same files or fails every call. run starts the worker for the 10th
 * of a month and waits on the work named by its yyyy-MM month. Row counts read through stored show
 * whether a month was saved. The request count shows whether a stored month is fetched again and
 * whether a failed month is asked for again on the next run.
 */
package com.bravalia.hindicalender.network.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.marathi.freecalender.TestWork;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import backend.Backend;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerGetPanchangTest {

    /**
     * A relative path, so the tests resolve it against the working directory and must run from the
     * module directory.
     */
    private static final File DATA = new File("stubs/backend/data");
    private Application app;
    private MockWebServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestWork.init(app);
    }

    @After
    public void tearDown() throws Exception {
        TestWork.clear();
        if (server != null) server.shutdown();
    }

    private void run(int year, int month) throws Exception {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 10);
        WorkManagerGetPanchang.Companion.startManager(app, calendar);
        TestWork.await(app, Utils.getStringByCalendar(calendar, "yyyy-MM"));
    }

    /**
     * True only when all three tables hold exactly these row counts at once.
     */
    private static boolean stored(int days, int holidays, int fastingDays) {
        return TestWork.count("day_detail") == days && TestWork.count("gov_holiday") == holidays
                && TestWork.count("special_day") == fastingDays;
    }

    /**
     * Returns column 0 of the first row, so the query must return at least one row.
     */
    private static String first(String sql) {
        try (Cursor cursor = CalendarApplication.getDatabase().getOpenHelper().getReadableDatabase().query(sql)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** A server on the backend's data files (404 for others), or failing every call; it counts calls. */
    private void startServer(boolean failing) throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Maps a request path to a file by appending .json under DATA, so the mock answers
                // the same files the bundled Backend serves.
                File file = new File(DATA, request.getPath() + ".json");
                try {
                    return failing ? new MockResponse().setResponseCode(500)
                            : new MockResponse().setBody(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
                } catch (Exception e) {
                    // A missing file makes readAllBytes throw, and that becomes a 404 instead of a
                    // failed dispatch.
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        // server.url("/") gives the base with a trailing slash, matching the form used for the
        // bundled Backend's URL.
        PreferenceUtills.getInstance(app).setPanchangBaseUrl(server.url("/").toString());
    }

    @Test
    public void storesTheMonthsDayDetailsHolidaysAndFastingDaysFromTheServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress for the base
        // URL.
        HttpServer backend = Backend.start(0, DATA);
        try {
            PreferenceUtills.getInstance(app).setPanchangBaseUrl("http://127.0.0.1:" + backend.getAddress().getPort() + "/");
            run(2026, Calendar.DECEMBER);
            // The stub month gives 31 day rows, one per day, plus 3 holidays and 5 fasting days.
            TestWork.until(() -> stored(31, 3, 5));
        } finally {
            backend.stop(0);
        }
        // OFFSET 23 in calendarDate order picks the 24th day of the month, whose tithi is checked.
        assertEquals("पौर्णिमा", first("SELECT tithi FROM day_detail ORDER BY calendarDate LIMIT 1 OFFSET 23"));
        // The special day's date is in epoch milliseconds, so dividing by 1000 and formatting in
        // local time yields its day of month, checked together with its symbol.
        assertEquals("24 2", first("SELECT strftime('%d', date / 1000, 'unixepoch', 'localtime') || ' ' || symbol"
                + " FROM special_day WHERE title = 'पौर्णिमा'"));
        assertEquals("3 1", first("SELECT type || ' ' || isSpecial FROM gov_holiday WHERE title = 'दत्त जयंती'"));
    }

    @Test
    public void aSecondRunForAStoredMonthFetchesNothing() throws Exception {
        startServer(false);
        run(2025, Calendar.DECEMBER); // before 2026: the panchang is read synchronously
        // The stub data for this month holds six fasting days, one more than the month in the
        // first test.
        TestWork.until(() -> stored(31, 3, 6));
        // One complete run makes three requests.
        assertEquals(3, server.getRequestCount());

        run(2025, Calendar.DECEMBER);
        // The second run gets 300 ms to make any request; none arrives and the table counts are
        // unchanged.
        Thread.sleep(300);
        assertEquals(3, server.getRequestCount());
        assertTrue(stored(31, 3, 6));
    }

    @Test
    public void aServerFailureStoresNothingAndALaterRunAsksAgain() throws Exception {
        startServer(true);
        Context prefs = app;
        run(2026, Calendar.DECEMBER);
        // The worker records the failed fetch by setting panchangDataNull in calendar_preferences.
        // The test also waits for all three calls to reach the server.
        TestWork.until(() -> prefs.getSharedPreferences("calendar_preferences", Context.MODE_PRIVATE)
                .getBoolean("panchangDataNull", false) && server.getRequestCount() == 3);
        assertTrue(stored(0, 0, 0));

        run(2026, Calendar.DECEMBER);
        // The second run asks all three again, bringing the count to six, so the failure did not
        // mark the month as stored.
        TestWork.until(() -> server.getRequestCount() == 6);
        assertTrue(stored(0, 0, 0));
    }
}
