/*
 * Checks the search screen, which has a people tab and an events tab sharing one text box, one
 * RecyclerView and one empty view. The live test runs the bundled Backend on a free port, seeds
 * two users and one social event with plain HTTP posts, and points ApiClient at it. search types
 * text, taps the button and polls the main looper until the empty view leaves the INVISIBLE state
 * it was reset to, which marks the end of a search. Other tests call the selection callbacks
 * directly to check that a logged-out pick leads to login, and check the toasts for empty text or
 * no network.
 */
package com.bravalia.hindicalender.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.account.login.LoginActivity;
import com.bravalia.hindicalender.account.profile.ProfileViewActivity;
import com.bravalia.hindicalender.account.rest.user.UserBeeen;
import com.bravalia.hindicalender.search.data.Events;
import com.bravalia.hindicalender.search.data.UserResponse;
import com.bravalia.hindicalender.socialEvent.EventDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.marathi.freecalender.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import backend.Backend;
import config.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Blocks until the server answers; the response is closed without its body being read.
     */
    private static void post(String url, String json) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(url)
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build()).execute().close();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times at 25 ms, about five seconds, then returns without failing, so a
        // timeout shows up in the next assertion instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Draining the main looper each round lets network callbacks posted to the main thread
            // run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Types the text, taps search and waits for the list or the empty view. */
    private static RecyclerView search(SearchActivity activity, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.searchEditText)).setText(text);
        View empty = activity.findViewById(R.id.emptyView);
        // INVISIBLE is only a marker: any other visibility set by the screen means the search has
        // finished.
        empty.setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.searchButton).performClick();
        waitFor(() -> empty.getVisibility() != View.INVISIBLE);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out in a fixed 1000 by 1000 box makes the RecyclerView create its
        // item views, so getChildAt(0) can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void findsPeopleAndEventsOnTheServerAndOpensThem() throws Exception {
        HttpServer server = Backend.start(0, new File("stubs/backend/data"));
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ApiClient.getInstance(app).setBaseUrl(base);
            // The first posted user is expected back as users-1 with its city, so the posting
            // order fixes the ids the assertions use.
            post(base + "api/user/check", "{\"userName\":\"Asha Patil\",\"userEmail\":\"asha@example.com\",\"city\":\"Pune\",\"loginType\":1}");
            post(base + "api/user/check", "{\"userName\":\"Ravi Kale\",\"userEmail\":\"ravi@example.com\"}");
            post(base + "socialevent/create", "{\"title\":\"Diwali meet\",\"startDate\":\"2026-11-08\"}");
            // Logged in, a pick opens the profile or event directly instead of the login screen.
            PreferenceUtills.getInstance(app).setBooleanData("isLogin", true);
            SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

            // The lowercase text matches exactly one of the two users.
            RecyclerView list = search(activity, "asha");
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(1, list.getAdapter().getItemCount());
            list.getChildAt(0).performClick();
            // Tapping a person starts ProfileViewActivity with the user in the userBeen extra.
            Intent profile = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProfileViewActivity.class.getName(), profile.getComponent().getClassName());
            UserBeeen user = (UserBeeen) profile.getSerializableExtra("userBeen");
            assertEquals("users-1", user.getUserId());
            assertEquals("Asha Patil", user.getUserName());
            assertEquals("Pune", user.getCity());

            // The events tab searches the same text again: no event is called so.
            View empty = activity.findViewById(R.id.emptyView);
            // The empty view is reset to the marker again, because the tab switch below starts a
            // new search.
            empty.setVisibility(View.INVISIBLE);
            ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
            // Switching to the events tab reruns the same text against events; nothing matches, so
            // the empty view shows and the list is gone.
            waitFor(() -> empty.getVisibility() != View.INVISIBLE);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals(View.GONE, list.getVisibility());

            // Uppercase text still finds the event, so the matching ignores case.
            list = search(activity, "DIWALI");
            assertEquals(1, list.getAdapter().getItemCount());
            list.getChildAt(0).performClick();
            Intent event = shadowOf(activity).getNextStartedActivity();
            assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
            assertEquals("socialevents-1", event.getStringExtra("eventId"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void keyboardDoneOnTheEventsTabSearchesEvents() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        EditText box = activity.findViewById(R.id.searchEditText);
        box.setText("diwali");
        // The keyboard's done action runs the search for the current tab, so the events tab sets
        // an EventAdapter even with no server configured.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() instanceof EventAdapter);
    }

    @Test
    public void loggedOutAProfileOrEventLeadsToLoginWithWhatWasPicked() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Logged out, picking a user starts LoginActivity with class 6 and the user in userBeen,
        // whose userId comes from the _id field.
        activity.onUserSelected(new Gson().fromJson("{\"_id\":\"users-4\",\"userName\":\"Asha\",\"joinDate\":\"2026-12-01\"}", UserResponse.class));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(6, login.getIntExtra("class", 0));
        assertEquals("users-4", ((UserBeeen) login.getSerializableExtra("userBeen")).getUserId());

        // Picking an event while logged out starts login with class 7 and passes the event id
        // instead.
        activity.onEventSelected(new Gson().fromJson("{\"_id\":\"socialevents-3\"}", Events.class));
        login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(7, login.getIntExtra("class", 0));
        assertEquals("socialevents-3", login.getStringExtra("eventId"));
    }

    @Test
    public void emptyTextOrNoNetworkOnlySaySo() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.findViewById(R.id.searchButton).performClick();
        // Empty text shows a toast and starts no search.
        assertEquals("Enter data to search", ShadowToast.getTextOfLatestToast());

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((EditText) activity.findViewById(R.id.searchEditText)).setText("asha");
        // With no active network, the search and the pick that follows only toast and never start
        // a request or an activity.
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals(activity.getString(R.string.no_net_des), ShadowToast.getTextOfLatestToast());
        activity.onUserSelected(new Gson().fromJson("{\"_id\":\"users-4\"}", UserResponse.class));
        // Three toasts in all: the empty text, the search without network, and the pick without
        // network.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.no_net_des), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
