/*
 * Checks the receiver that, on the daily broadcast, fetches tomorrow's month from the panchang
 * server and posts notifications for tomorrow's festivals and holidays. serve starts a
 * MockWebServer and points the panchang base URL preference at it. The server answers the panchang
 * path with tomorrow's festival list and any other path with a holidays array, or every path with
 * a bare status code. receive calls onReceive directly, waits until the expected number of
 * requests has arrived, then sleeps briefly so notifications posted after the replies are seen.
 * Assertions read the title, text and HomeActivity screen number of each posted notification
 * through the notification manager shadow.
 */
package com.bravalia.hindicalender.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.home.HomeActivity;
import com.marathi.freecalender.TestWork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class TommorrowNotificationReceiverTest {

    private Application app;
    private MockWebServer server;
    private ShadowNotificationManager notifications;
    /**
     * Tomorrow as yyyy-MM-dd, set once in setUp; its first seven characters are the month used in
     * the request paths.
     */
    private String tomorrow;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        tomorrow = Utils.getStringByCalendar(day, "yyyy-MM-dd");
    }

    @After
    public void tearDown() throws Exception {
        // Called unconditionally, so every test must call serve before it ends.
        server.shutdown();
    }

    /** Tomorrow's festivals (a JSON list, or a status code) and holidays, as the panchang server answers. */
    private void serve(String festivals, String holidays) throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A festivals argument made only of digits is a status code returned for every
                // path, which lets a test make the server fail.
                if (festivals.matches("\\d+")) return new MockResponse().setResponseCode(Integer.parseInt(festivals));
                if (request.getPath().startsWith("/panchang/")) {
                    // The body is an object keyed by tomorrow's day string, holding one entry
                    // whose festivals field is the given JSON list.
                    return new MockResponse().setBody("{\"" + tomorrow + "\":[{\"festivals\":" + festivals + "}]}");
                }
                // The holidays reply is an array of two lists: the first holds the given holidays,
                // the second a fixed entry on another day, which must never be posted.
                return new MockResponse().setBody("[[" + holidays + "],[{\"date\":\"1999-01-01T00:00:00\",\"title\":\"Other day\"}]]");
            }
        });
        server.start();
        PreferenceUtills.getInstance(app).setPanchangBaseUrl(server.url("/").toString());
    }

    /** Broadcasts, then waits for the requests and what follows them. */
    private void receive(int requests) throws Exception {
        new TommorrowNotificationReceiver().onReceive(app, new Intent());
        TestWork.until(() -> server.getRequestCount() == requests);
        // The sleep covers work done after the last reply, such as building and posting the
        // notification.
        Thread.sleep(300);
    }

    private static void assertPosted(Notification notification, String title, String text, int screenNumber) {
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, notification.extras.getString(Notification.EXTRA_TEXT));
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        // The content intent may carry a back stack of intents; the last saved one is the screen
        // that opens.
        Intent open = intents[intents.length - 1];
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(screenNumber, open.getIntExtra("screenNumber", 0));
    }

    @Test
    public void postsTomorrowsFestivalsThenItsHolidays() throws Exception {
        serve("[\"Diwali\",\"Bhaubij\"]", "");
        // the daily alarm's broadcast, through the manifest
        Utils.setAlaram();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm set by Utils.setAlaram holds a PendingIntent whose saved intent is broadcast
        // here, so the receiver is reached through the manifest instead of by a direct call.
        app.sendBroadcast(shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Two requests per broadcast, one for the panchang month and one for the holidays month,
        // as the second half checks by path.
        TestWork.until(() -> server.getRequestCount() == 2);
        Thread.sleep(300);
        assertEquals(1, notifications.size());
        // Every festival, including the last, is followed by " , ".
        assertPosted(notifications.getNotification(1), "Tomorrow's festivals", "Diwali , Bhaubij , ", 1);
        server.shutdown();

        serve("[\"Diwali\"]", "{\"date\":\"" + tomorrow + "T00:00:00\",\"title\":\"Laxmi puja\"}");
        receive(2);
        assertEquals("/panchang/" + tomorrow.substring(0, 7), server.takeRequest().getPath());
        assertEquals("/holidays/" + tomorrow.substring(0, 7), server.takeRequest().getPath());
        // Holidays are posted as notification 2 opening screen 2, and festivals as notification 1
        // opening screen 1, so both stay posted.
        assertPosted(notifications.getNotification(2), "Tomorrow's holidays", "Laxmi puja , ", 2);
        // the holiday notice does not replace the festival one
        assertEquals(2, notifications.size());
        assertPosted(notifications.getNotification(1), "Tomorrow's festivals", "Diwali , ", 1);
    }

    @Test
    public void naFestivalsAreLeftOutAndAnEmptyListPostsNothing() throws Exception {
        serve("[\"NA\",\"NA\"]", "");
        receive(2);
        // Entries equal to NA are dropped, and a list left empty posts nothing.
        assertEquals(0, notifications.size());
        server.shutdown();

        serve("[\"NA\",\"Gudi Padwa\"]", "");
        receive(2);
        assertPosted(notifications.getNotification(1), "Tomorrow's festivals", "Gudi Padwa , ", 1);
    }

    @Test
    public void notificationsOffOrAServerFailurePostNothing() throws Exception {
        serve("500", "");
        // With a 500 reply only one request arrives, so the holidays call is never made after the
        // failure.
        receive(1);
        assertEquals(0, notifications.size());

        PreferenceUtills.getInstance(app).setNotofication(false);
        new TommorrowNotificationReceiver().onReceive(app, new Intent());
        Thread.sleep(300);
        // With notifications turned off, no further request arrives, so the count stays at 1 from
        // the earlier run.
        assertEquals(1, server.getRequestCount());
        assertEquals(0, notifications.size());
    }
}
