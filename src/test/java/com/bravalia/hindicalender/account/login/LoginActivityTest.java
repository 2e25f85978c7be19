/*
 * Drives LoginActivity under Robolectric against a local stub backend started from files in
 * stubs/backend/data. The tests cover the terms check, skip, Google sign-in through a faked
 * account picker, and the screen opened afterwards. The "class" extra names the screen that sent
 * the user to login, and after a successful sign-in the activity routes by it. The first sign-in
 * for an email creates the user on the server and opens profile creation; later sign-ins find the
 * user and follow the route. signIn() and waitFor() carry each test through the asynchronous
 * login, and the assertions read the next started activity.
 */
package com.bravalia.hindicalender.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.account.profile.ProfileViewActivity;
import com.bravalia.hindicalender.account.profile.createProfile.CreateProfileActivity;
import com.bravalia.hindicalender.account.rest.user.UserBeeen;
import com.bravalia.hindicalender.kundali_pdf_download.KundaliPDFDownloadFragment;
import com.bravalia.hindicalender.language_selection.LanguageSelectionActivity;
import com.bravalia.hindicalender.search.SearchActivity;
import com.bravalia.hindicalender.socialEvent.CreateSocialEventActivity;
import com.bravalia.hindicalender.socialEvent.EventDetailActivity;
import com.bravalia.hindicalender.ui.checklist.CreateCheckListActivity;
import com.bravalia.hindicalender.ui.events.CreateEventActivity;
import com.bravalia.hindicalender.ui.holiday.CreateHolidayActivity;
import com.bravalia.hindicalender.ui.notes.CreateNotesActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.marathi.freecalender.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import config.ApiClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port. The ApiClient singleton is pointed at that port
        // so every request in the test reaches this backend, and stopBackend stops it with no
        // delay.
        server = Backend.start(0, new File("stubs/backend/data"));
        ApiClient.getInstance(app).setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    private static LoginActivity open(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private LoginActivity open(int sourceClass) {
        // Sets the "class" extra, the source code that LoginActivity routes on.
        return open(new Intent(app, LoginActivity.class).putExtra("class", sourceClass));
    }

    /** Ticks the terms, taps Google and answers the account picker with this account's result. */
    private static void signIn(LoginActivity activity, Activity picker) {
        activity.getBinding().termsCheckBox.setChecked(true);
        activity.findViewById(R.id.tvGoogle).performClick();
        // Tapping Google starts the sign-in screen for a result. Robolectric also records that
        // start among the plain started activities, so the next line drains it and leaves the
        // queue to the screen opened after login.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        // The picker's stored result code and intent are delivered to the activity as if the
        // sign-in screen had returned them.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static Activity pickedAccount(String email) {
        Activity picker = Robolectric.buildActivity(Activity.class).get();
        // Only built, never shown: it carries RESULT_OK with the account and a success status
        // under the extras the sign-in result is read from.
        picker.setResult(Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account(email, "com.google")))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        return picker;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, idling the main looper each time. It
        // never fails by itself, so the assertions after it catch a timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void googleSignInWithoutPlayServicesEndsInItsFailure() {
        LoginActivity activity = open(20);
        activity.getBinding().termsCheckBox.setChecked(true);
        activity.findViewById(R.id.tvGoogle).performClick();
        // With the terms ticked, the tap shows the progress bar while sign-in runs.
        assertEquals(View.VISIBLE, activity.getBinding().progressBar.getVisibility());

        // The served client's own sign-in screen, with no Play services to hand the request to.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // checkActivities makes Robolectric require the started activity to be declared in the
        // manifest. The hub activity, set up from the request's own intent, finishes at once with
        // no Play services.
        shadowOf(app).checkActivities(true);
        Activity hub = Robolectric.buildActivity(activityClass(request.intent), request.intent).setup().get();
        assertTrue(hub.isFinishing());
        // Feeding the hub's result back must hide the progress bar, keep the screen open and leave
        // the user logged out.
        shadowOf(activity).receiveResult(request.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());

        assertEquals(View.GONE, activity.getBinding().progressBar.getVisibility());
        assertFalse(activity.isFinishing());
        assertFalse(PreferenceUtills.getInstance(app).isLogin());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the activity class named by the intent's component so that it can be built
            // directly.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void googleAndPhoneNeedTheTermsAndPhoneForwardsTheExtras() {
        Calendar day = Calendar.getInstance();
        LoginActivity activity = open(new Intent(app, LoginActivity.class).putExtra("class", 1).putExtra("calendar", day).putExtra("nav", true));
        activity.findViewById(R.id.tvGoogle).performClick();
        // Without the terms, both Google and phone only toast, two toasts in all, and nothing is
        // started.
        assertEquals(activity.getString(R.string.please_check_terms), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tvPhone).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.getBinding().termsCheckBox.setChecked(true);
        activity.findViewById(R.id.tvPhone).performClick();
        // Once the terms are ticked, phone opens PhoneLoginActivity with class, calendar and nav
        // copied across, and the login screen finishes.
        Intent phone = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), phone.getComponent().getClassName());
        assertEquals(1, phone.getIntExtra("class", 0));
        assertEquals(day, phone.getSerializableExtra("calendar"));
        assertTrue(phone.getBooleanExtra("nav", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOpensLanguageSelectionOrReturnsToTheKundaliPdf() {
        LoginActivity activity = open(20);
        // From class 20, skip opens language selection, stores isSkip and keeps the screen open;
        // from class 505 it returns to the kundali PDF screen and finishes.
        activity.findViewById(R.id.tvSkip).performClick();
        assertEquals(LanguageSelectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceUtills.getInstance(app).getBooleanData("isSkip"));
        assertFalse(activity.isFinishing());

        LoginActivity fromKundali = open(505);
        fromKundali.findViewById(R.id.tvSkip).performClick();
        assertEquals(KundaliPDFDownloadFragment.class.getName(), shadowOf(fromKundali).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromKundali.isFinishing());
    }

    @Test
    public void aNewGoogleUserIsCreatedOnTheServerAndMakesItsProfile() throws Exception {
        LoginActivity activity = open(5);
        // The stub backend has no user for this email, so login creates one. The screen opens
        // profile creation with isLogin and the source class, stores the login state and the saved
        // user with the server's id "users-1", and hides the progress bar.
        signIn(activity, pickedAccount("asha@example.com"));
        waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogin", false));
        assertEquals(5, next.getIntExtra("class", 0));
        assertTrue(PreferenceUtills.getInstance(app).isLogin());
        UserBeeen saved = Utils.getUserBeen();
        assertEquals("users-1", saved.getUserId());
        assertEquals(View.GONE, activity.getBinding().progressBar.getVisibility());

        // Signing in again finds the user, so the screen routes by its "class".
        LoginActivity again = open(5);
        signIn(again, pickedAccount("asha@example.com"));
        waitFor(again::isFinishing);
        assertEquals(SearchActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // The returning user gets the success toast and keeps the same saved id.
        assertEquals(again.getString(R.string.sign_in_success), ShadowToast.getTextOfLatestToast());
        assertEquals("users-1", Utils.getUserBeen().getUserId());
    }

    @Test
    public void offlineTheAccountIsKeptButNotChecked() {
        // A null active network makes the app report no network. The account from the picker
        // reaches the screen, but the server is never asked, so the screen stays and nothing is
        // stored; one idle is enough because no request runs.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity activity = open(20);
        signIn(activity, pickedAccount("ravi@example.com"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.no_net_des), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(PreferenceUtills.getInstance(app).isLogin());
    }

    @Test
    public void fromAnEventLoginReturnsOnlyToThatEvent() throws Exception {
        // A first login makes this email a known user, and its profile-creation start is drained,
        // so the second login follows the returning path.
        LoginActivity first = open(20);
        signIn(first, pickedAccount("kiran@example.com"));
        waitFor(first::isFinishing);
        shadowOf(first).getNextStartedActivity();
        LoginActivity activity = open(new Intent(app, LoginActivity.class).putExtra("class", 5)
                .putExtra("isFromEvent", true).putExtra("eventID", "socialevents-3"));
        signIn(activity, pickedAccount("kiran@example.com"));
        waitFor(activity::isFinishing);
        // With isFromEvent set, the event detail screen opens with the same eventID and nothing
        // else is started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("socialevents-3", next.getStringExtra("eventID"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void afterLoginEachSourceClassOpensItsScreen() throws Exception {
        // Insertion order keeps the loop over source classes predictable; each key maps to the
        // screen expected after a returning user's login.
        Map<Integer, Class<?>> routes = new LinkedHashMap<>();
        routes.put(20, LanguageSelectionActivity.class);
        routes.put(0, CreateCheckListActivity.class);
        routes.put(1, CreateNotesActivity.class);
        routes.put(2, CreateEventActivity.class);
        routes.put(3, CreateHolidayActivity.class);
        routes.put(4, CreateSocialEventActivity.class);
        routes.put(5, SearchActivity.class);
        routes.put(6, ProfileViewActivity.class);
        routes.put(7, EventDetailActivity.class);
        routes.put(505, KundaliPDFDownloadFragment.class);
        LoginActivity first = open(20);
        signIn(first, pickedAccount("meera@example.com"));
        waitFor(first::isFinishing);
        // The first login for this email opens profile creation, so every login in the loop after
        // it is a returning one.
        assertEquals(CreateProfileActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        UserBeeen profile = new UserBeeen();
        profile.setUserId("users-9");
        for (Map.Entry<Integer, Class<?>> route : routes.entrySet()) {
            // Every login carries both eventId and userBeen; class 6 must forward the user and
            // class 7 the event id.
            LoginActivity activity = open(new Intent(app, LoginActivity.class).putExtra("class", route.getKey())
                    .putExtra("eventId", "socialevents-2").putExtra("userBeen", profile));
            signIn(activity, pickedAccount("meera@example.com"));
            waitFor(activity::isFinishing);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The class number goes into the failure message, so a wrong route names its source.
            assertEquals("class " + route.getKey(), route.getValue().getName(), next.getComponent().getClassName());
            if (route.getKey() == 6) assertEquals("users-9", ((UserBeeen) next.getSerializableExtra("userBeen")).getUserId());
            if (route.getKey() == 7) assertEquals("socialevents-2", next.getStringExtra("eventId"));
        }
        // A class with no screen only says so and stays.
        LoginActivity other = open(42);
        // Counting toasts first lets the wait end on the new success toast, since this screen
        // never finishes.
        int toasts = ShadowToast.shownToastCount();
        signIn(other, pickedAccount("meera@example.com"));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(other.getString(R.string.sign_in_success), ShadowToast.getTextOfLatestToast());
        assertFalse(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
