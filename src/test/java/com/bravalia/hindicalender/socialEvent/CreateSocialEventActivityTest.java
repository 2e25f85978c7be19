/*
 * Drives the social event form through Robolectric by filling its fields, pickers and file lists
 * directly and pressing save, then checks the toasts, the requests sent and what the server ends
 * up holding. Network answers come either from the stub backend started on a free port or from a
 * MockWebServer with a queued script. Each test points the ApiClient singleton at that base URL
 * before building the activity. Saves finish off the main thread, so tests poll with waitFor,
 * which idles the main looper between checks until the activity finishes or its progress dialog
 * closes. Every test starts with a signed-in, unbanned user and UTC as the default zone.
 */
package com.bravalia.hindicalender.socialEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ListView;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.account.rest.user.UserBeeen;
import com.bravalia.hindicalender.ui.events.AttachmentItem;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.marathi.freecalender.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import backend.Backend;
import config.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import viewmodels.EventViewModel;

@RunWith(RobolectricTestRunner.class)
public class CreateSocialEventActivityTest {

    private Application app;
    /**
     * Captured when the test instance is built, before signIn switches the default to UTC, so
     * restoreZone can put the machine's zone back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Also called in the middle of a test to lift a ban: it replaces the stored user with a fresh
     * unbanned one whose id is user-1, and sets UTC again.
     */
    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // With UTC as the default, a picked day at midnight comes out as that same calendar day in
        // the ISO strings the first test compares.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        UserBeeen user = new UserBeeen();
        user.setUserId("user-1");
        Utils.setUserBeen(user);
    }

    @After
    public void restoreZone() {
        // The default TimeZone is JVM-wide, so without this the UTC or Tokyo setting would leak
        // into later test classes.
        TimeZone.setDefault(zone);
    }

    /**
     * Covers the full create path against the stub backend: the banner and an attachment are
     * uploaded, the event is created, and the stored record is read back to check what was kept.
     */
    @Test
    public void validFormUploadsTheBannerAndCreatesTheEventOnTheServer() throws Exception {
        // Port 0 lets the OS choose a free port, and the real port is read back from the server
        // address for the base URL.
        HttpServer server = Backend.start(0, new File("stubs/backend/data"));
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ApiClient.getInstance(app).setBaseUrl(base);
            // The saved personal data supplies the coordinates and geoData that the created event
            // is expected to carry, with the taluk Haveli taken from this JSON.
            app.getSharedPreferences("calendar_preferences", Context.MODE_PRIVATE).edit().putString("personalData",
                    "{\"city\":\"Pune\",\"location\":{\"coordinates\":[18.52,73.85]},\"geoData\":{\"district\":\"Pune\",\"taluk\":\"Haveli\"}}").commit();
            CreateSocialEventActivity activity = fillForm(Robolectric.buildActivity(CreateSocialEventActivity.class).setup().get());
            // Instead of using pickCategory, this test runs the real listing screen from the
            // intent the form fired, so the category comes from the stub backend's list.
            activity.findViewById(R.id.ly_eventCategory).performClick();
            Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
            SocialCategoryListingActivity listing = Robolectric.buildActivity(SocialCategoryListingActivity.class, started).setup().get();
            ListView categories = listing.findViewById(R.id.category_list);
            // The category list loads asynchronously, and the adapter is set only once the answer
            // arrives.
            waitFor(() -> categories.getAdapter() != null);
            // Position 1 is the second row, which the asserts below expect to be the Puja
            // category.
            categories.performItemClick(null, 1, 1);
            // The result carries the listing's result code but no data, so the form must take the
            // chosen category from elsewhere, as pickCategory does through the eventCategoryBeen
            // preference.
            shadowOf(activity).receiveResult(started, shadowOf(listing).getResultCode(), null);
            // Items are added straight to the lists, skipping the system picker; file writes real
            // bytes so the upload has content to send.
            activity.bannerFiles.add(file("banner.png", "image/png", "PNGDATA"));
            activity.attachments.add(file("song.mp3", "audio/mpeg", "MP3"));

            activity.binding.content.btSave.performClick();
            // Saving uploads and posts in the background and finishes the activity only after
            // success, so the asserts wait for that.
            waitFor(activity::isFinishing);

            assertEquals("Succeess", ShadowToast.getTextOfLatestToast());
            // A PUT with an empty JSON body to the update route is used to read the record back,
            // and its response body is parsed as the stored event. socialevents-1 is the id the
            // test expects the stub to have given the first created event.
            JsonObject event = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder()
                    .url(base + "socialevent/update/socialevents-1").put(RequestBody.create("{}", MediaType.parse("application/json")))
                    .build()).execute().body().string()).getAsJsonObject();
            assertEquals("Diwali meet", event.get("title").getAsString());
            assertEquals("Puja", event.getAsJsonObject("categoryId").get("categoryName").getAsString());
            // Day 20 of month index 11 at midnight, in the UTC zone that signIn set.
            assertEquals("2026-12-20T00:00:00.000Z", event.get("startDate").getAsString());
            // Latitude and longitude come out swapped relative to their order in the personal
            // data.
            assertEquals("[73.85,18.52]", event.getAsJsonObject("location").get("coordinates").toString());
            assertEquals("Haveli", event.get("talukName").getAsString());
            // Fetching imageURL proves that the banner bytes themselves reached the backend, not
            // only a link.
            String banner = new OkHttpClient().newCall(new Request.Builder().url(event.get("imageURL").getAsString()).build())
                    .execute().body().string();
            assertEquals("PNGDATA", banner);
            // The attachment keeps the MIME type that was set on its AttachmentItem.
            assertEquals("audio/mpeg", event.getAsJsonArray("attachments").get(0).getAsJsonObject().get("filetype").getAsString());
        } finally {
            // This runs even when an assertion fails, and the 0 means no grace period.
            server.stop(0);
        }
    }

    /**
     * Presses save again and again, filling one field after each toast, so each assert proves that
     * field is checked before every field after it.
     */
    @Test
    public void saveShowsTheFirstMissingFieldInTheFormsOrder() throws Exception {
        // The ban check comes before any field check: with an empty form, the ban toast wins.
        UserBeeen banned = new UserBeeen();
        banned.setIsBanned(true);
        Utils.setUserBeen(banned);
        CreateSocialEventActivity activity = Robolectric.buildActivity(CreateSocialEventActivity.class).setup().get();
        View save = activity.binding.content.btSave;

        save.performClick();
        assertEquals("Your Account is banned", ShadowToast.getTextOfLatestToast());
        // Reinstates an unbanned user and leaves the form as it was.
        signIn();
        save.performClick();
        assertEquals("Title Required", ShadowToast.getTextOfLatestToast());
        activity.binding.content.etTitle.setText("Diwali meet");
        save.performClick();
        assertEquals("Description Required", ShadowToast.getTextOfLatestToast());
        activity.binding.content.etDescription.setText("Lamps and sweets");
        save.performClick();
        assertEquals("Please Select Category", ShadowToast.getTextOfLatestToast());
        pickCategory(activity);
        save.performClick();
        assertEquals("From Date Required", ShadowToast.getTextOfLatestToast());
        pickDate(activity, R.id.ly_fromdate_todate, 20);
        save.performClick();
        assertEquals("To Date Required", ShadowToast.getTextOfLatestToast());
        pickDate(activity, R.id.ly_todate, 21);
        save.performClick();
        assertEquals("From Time Required", ShadowToast.getTextOfLatestToast());
        pickTime(activity, R.id.ly_fromtime_totime, 18);
        save.performClick();
        assertEquals("To Time Required", ShadowToast.getTextOfLatestToast());
        pickTime(activity, R.id.ly_totime, 20);
        save.performClick();
        assertEquals("Location Required", ShadowToast.getTextOfLatestToast());
        activity.binding.content.tvLocation.setText("Pune");
        save.performClick();
        assertEquals("AddressLine Required", ShadowToast.getTextOfLatestToast());
        activity.binding.content.etAddressLine.setText("Temple road");
        // Turning the switch on reveals the recurring row and adds it to the required fields.
        activity.binding.content.switchRecurring.setChecked(true);
        assertEquals(View.VISIBLE, activity.binding.content.lyRecurringTime.getVisibility());
        save.performClick();
        assertEquals("Reccuring Time Required", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ly_reccuringTime).performClick();
        AlertDialog recurring = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the recurring choices is the one the form then shows as Weekly.
        shadowOf(recurring).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Weekly", activity.binding.content.tvRecurringTime.getText().toString());
        // An unchanged toast count after save means validation passed and the request was started,
        // as the showing progress dialog confirms.
        int toasts = ShadowToast.shownToastCount();
        save.performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(activity.progressDialog.isShowing());
        waitFor(() -> !activity.progressDialog.isShowing()); // its answer is not to reach the next test
    }

    @Test
    public void failedUploadsStillCreateTheEventWithoutTheirFiles() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"_id\":\"e1\"}"));
        server.start();
        try {
            ApiClient.getInstance(app).setBaseUrl(server.url("/").toString());
            CreateSocialEventActivity activity = fillForm(Robolectric.buildActivity(CreateSocialEventActivity.class).setup().get());
            // fillForm leaves category and location empty, and both are required.
            pickCategory(activity);
            activity.binding.content.tvLocation.setText("Nashik");
            activity.bannerFiles.add(file("banner.png", "image/png", "PNG"));
            activity.attachments.add(file("notes.txt", "text/plain", "notes"));

            activity.binding.content.btSave.performClick();
            waitFor(activity::isFinishing);

            assertEquals("Succeess", ShadowToast.getTextOfLatestToast());
            assertEquals("/files/upload", server.takeRequest().getPath());
            RecordedRequest attachments = server.takeRequest();
            assertEquals("/files/upload", attachments.getPath());
            // The multipart body names the file, showing the attachment upload was sent and not
            // skipped.
            assertTrue(attachments.getBody().readUtf8().contains("filename=\"notes.txt\""));
            JsonObject created = JsonParser.parseString(server.takeRequest().getBody().readUtf8()).getAsJsonObject();
            // Failed uploads drop their files, leaving no imageURL field and an empty attachments
            // list, yet the event is still created.
            assertFalse(created.has("imageURL"));
            assertEquals(0, created.getAsJsonArray("attachments").size());
            // The address field carries the location text typed into tvLocation.
            assertEquals("Nashik", created.get("address").getAsString());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void editModeFillsTheFormFromTheSelectedEventAndUpdatesIt() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"_id\":\"e7\",\"title\":\"Kirtan night\",\"attachments\":[]}"));
        server.start();
        try {
            ApiClient.getInstance(app).setBaseUrl(server.url("/").toString());
            // Created before the activity and never passed to it. Its selected event at the end
            // shows that the update result is seen by every EventViewModel instance.
            EventViewModel shared = new EventViewModel();
            CreateSocialEventActivity activity = edit();

            assertEquals("Edit Event", activity.binding.tvToolbarTitle.getText().toString());
            assertEquals("Update", activity.binding.content.btSave.getText().toString());
            // Edit mode hides the create-only block and relabels the toolbar and the button.
            assertEquals(View.GONE, activity.binding.content.lyCreateOnly.getVisibility());
            assertEquals("Kirtan", activity.binding.content.etTitle.getText().toString());
            assertEquals("Bhajan and Kirtan", activity.binding.content.tvEventCategory.getText().toString());
            // The stored instant is shown as its calendar day in yyyy-MM-dd form.
            assertEquals("2026-12-20", activity.binding.content.tvFromDate.getText().toString());
            assertEquals("50", activity.binding.content.etUserLimit.getText().toString());
            // The single attachment of the stored event is listed.
            assertEquals(1, activity.binding.content.rvAttachments.getAdapter().getItemCount());

            activity.binding.content.etTitle.setText("Kirtan night");
            activity.binding.content.btSave.performClick();
            waitFor(activity::isFinishing);

            // The first recorded request must be the PUT, so edit mode sends no upload when no new
            // file was added.
            RecordedRequest update = server.takeRequest();
            assertEquals("PUT", update.getMethod());
            assertEquals("/socialevent/update/e7", update.getPath());
            JsonObject sent = JsonParser.parseString(update.getBody().readUtf8()).getAsJsonObject();
            assertEquals("Kirtan night", sent.get("title").getAsString());
            assertEquals("cat-bhajan", sent.get("categoryId").getAsString());
            // The start date goes back as the displayed day string, not as the stored ISO instant.
            assertEquals("2026-12-20", sent.get("startDate").getAsString());
            assertTrue(sent.get("isPrivate").getAsBoolean());
            assertEquals("weekly", sent.get("recurringTime").getAsString());
            // An attachment that was already stored is sent with its existing URL.
            assertEquals("http://127.0.0.1/a.png", sent.getAsJsonArray("attachments").get(0).getAsJsonObject().get("fileurl").getAsString());
            assertEquals("Succeess", ShadowToast.getTextOfLatestToast());
            assertEquals("Kirtan night", shared.getSelectedEvent().getTitle());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void editModeShowsTheStoredDatesOnADeviceEastOfIndia() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        CreateSocialEventActivity activity = edit();
        assertEquals("2026-12-20", activity.binding.content.tvFromDate.getText().toString());
        assertEquals("2026-12-21", activity.binding.content.tvToDate.getText().toString());
    }

    @Test
    public void anUpdateRetriedAfterAFailureSendsTheNewFileOnce() throws Exception {
        MockWebServer server = new MockWebServer();
        // Queue order: the song upload succeeds, the update fails with 500, the song is uploaded
        // again on the retry, then the update succeeds.
        String uploaded = "{\"files\":[{\"url\":\"http://127.0.0.1/b.mp3\",\"fileType\":\"audio/mpeg\"}]}";
        server.enqueue(new MockResponse().setBody(uploaded));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(uploaded));
        server.enqueue(new MockResponse().setBody("{\"_id\":\"e7\",\"attachments\":[]}"));
        server.start();
        try {
            ApiClient.getInstance(app).setBaseUrl(server.url("/").toString());
            CreateSocialEventActivity activity = edit();
            activity.attachments.add(file("song.mp3", "audio/mpeg", "MP3"));
            activity.binding.content.btSave.performClick();
            // After the failure, the dialog closes and the activity stays open, ready for a second
            // save.
            waitFor(() -> !activity.progressDialog.isShowing());
            activity.binding.content.btSave.performClick();
            waitFor(activity::isFinishing);

            // Skips the first upload, the failed update and the second upload.
            for (int i = 0; i < 3; i++) server.takeRequest();
            JsonObject sent = JsonParser.parseString(server.takeRequest().getBody().readUtf8()).getAsJsonObject();
            // Two entries means the stored a.png plus one copy of the song, so the file uploaded
            // on the failed try is not added a second time.
            assertEquals(2, sent.getAsJsonArray("attachments").size());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aSecondBannerPickReplacesTheFirst() {
        CreateSocialEventActivity activity = Robolectric.buildActivity(CreateSocialEventActivity.class).setup().get();
        for (String name : new String[]{"one.png", "two.png"}) {
            Uri uri = Uri.parse("content://photos/" + name);
            RoboCursor cursor = new RoboCursor();
            cursor.setColumnNames(Arrays.asList(OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE));
            cursor.setResults(new Object[][]{{name, "image/png"}});
            shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
            activity.onActivityResult(1030, Activity.RESULT_OK, new Intent().setData(uri));
        }
        // The second pick replaces the first instead of being appended.
        assertEquals(1, activity.bannerFiles.size());
        assertEquals("two.png", activity.bannerFiles.get(0).getName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        CreateSocialEventActivity activity = Robolectric.buildActivity(CreateSocialEventActivity.class).setup().get();
        activity.findViewById(R.id.iv_back).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertFalse(activity.isFinishing());

        sheet.findViewById(R.id.tv_cancle).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Opens the form in edit mode on a stored event with one attachment. */
    private CreateSocialEventActivity edit() {
        // The event is set on a throwaway EventViewModel and the activity still reads it in edit
        // mode, so the selection is held across instances. Its values feed the edit-mode asserts:
        // category cat-bhajan, userLimit 50, private, weekly recurrence, midnight-UTC start and
        // end, and one attachment.
        new EventViewModel().setSelectedEvent(new Gson().fromJson("{\"_id\":\"e7\",\"title\":\"Kirtan\",\"description\":\"Evening\","
                + "\"categoryId\":{\"_id\":\"cat-bhajan\",\"categoryName\":\"Bhajan and Kirtan\"},\"location\":{\"coordinates\":[73.85,18.52]},"
                + "\"address\":\"Pune\",\"address2\":\"Temple road\",\"userLimit\":50,\"isPrivate\":true,\"isRecurring\":true,"
                + "\"recurringTime\":\"weekly\",\"startDate\":\"2026-12-20T00:00:00.000Z\",\"endDate\":\"2026-12-21T00:00:00.000Z\","
                + "\"startTime\":\"18:00\",\"endTime\":\"20:00\",\"attachments\":[{\"_id\":\"a1\",\"fileurl\":\"http://127.0.0.1/a.png\",\"filetype\":\"image/png\"}]}",
                SocialEventResponeBeen.class));
        // The isEdit extra switches the form into edit mode.
        return Robolectric.buildActivity(CreateSocialEventActivity.class,
                new Intent(app, CreateSocialEventActivity.class).putExtra("isEdit", true)).setup().get();
    }

    /**
     * Fills every required field except category and location, which tests add themselves, and
     * leaves recurrence off.
     */
    private CreateSocialEventActivity fillForm(CreateSocialEventActivity activity) {
        activity.binding.content.etTitle.setText("Diwali meet");
        activity.binding.content.etDescription.setText("Lamps and sweets");
        pickDate(activity, R.id.ly_fromdate_todate, 20);
        pickDate(activity, R.id.ly_todate, 21);
        pickTime(activity, R.id.ly_fromtime_totime, 18);
        pickTime(activity, R.id.ly_totime, 20);
        activity.binding.content.etAddressLine.setText("Temple road");
        return activity;
    }

    /**
     * Stores the chosen category in the eventCategoryBeen preference before returning RESULT_OK
     * with an empty intent, so the form has to read it from preferences and not from the result.
     */
    private void pickCategory(CreateSocialEventActivity activity) {
        activity.findViewById(R.id.ly_eventCategory).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        PreferenceUtills.getInstance(activity).setStringPreference("eventCategoryBeen", "{\"_id\":\"cat-puja\",\"categoryName\":\"Puja\"}");
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent());
    }

    /**
     * Month index 11 is December because Calendar months count from zero; only the day varies
     * between calls.
     */
    private static void pickDate(Activity activity, int row, int day) {
        activity.findViewById(row).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2026, 11, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are dispatched through a handler, so the looper is idled before the
        // field is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(Activity activity, int row, int hour) {
        activity.findViewById(row).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The minute is always 30; only the hour varies.
        dialog.updateTime(hour, 30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the content into a cache file and points the item at that file's uri, so uploads read
     * real bytes.
     */
    private AttachmentItem file(String name, String type, String content) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes());
        AttachmentItem item = new AttachmentItem();
        item.setUri(Uri.fromFile(file));
        item.setName(name);
        item.setMimeType(type);
        return item;
    }

    /**
     * Polls for up to 3000 rounds of 20 ms, about a minute, idling the main looper each round so
     * callbacks posted from background threads run. A final idle and assert fail the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
