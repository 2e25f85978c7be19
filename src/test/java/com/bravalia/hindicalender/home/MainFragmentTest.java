/*
 * Runs HomeActivity against a local HTTP backend serving stub files, then checks MainFragment:
 * sections loaded from the server, drawer items, the festive discount dialog, the pro downgrade
 * and the pro gates. Before each test, the ViewModel factory singleton is cleared and the backend
 * starts on a free port. ApiClient and the panchang base URL are then both pointed at it, and the
 * server stops after the test. Loading runs off the main thread, so waitFor polls a condition
 * while draining the looper instead of idling only once.
 */
package com.bravalia.hindicalender.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.mantra.MantraActivity;
import com.bravalia.hindicalender.settings.SettingsActivity;
import com.bravalia.hindicalender.subsription.SubsriptionActivity;
import com.bravalia.hindicalender.weather.WeatherActivity;
import com.marathi.freecalender.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.Backend;
import config.ApiClient;
import horoscopedetail.TodayHoroscopeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private Application app;
    private HttpServer server;
    /**
     * open sets activity and controller; page and the lifecycle loops read them.
     */
    private HomeActivity activity;
    private ActivityController<HomeActivity> controller;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // AndroidViewModelFactory keeps the first test's Application in a static; each test has its own
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The field is private, so reflection must open it before it can be set to null.
        factory.setAccessible(true);
        factory.set(null, null);
        // Port 0 lets the system pick a free port, which is read back from the server address on
        // the next line.
        server = Backend.start(0, new File("stubs/backend/data"));
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // ApiClient and the panchang URL are set separately; both must reach the same stub server.
        ApiClient.getInstance(app).setBaseUrl(url);
        PreferenceUtills.getInstance(app).setPanchangBaseUrl(url);
        // the first-run tutorial is put off for today
        PreferenceUtills.getInstance(app).setStringPreference("tutorialDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    /**
     * MainFragment may be added and inflated after setup returns, so this waits until it is
     * attached and its binding exists.
     */
    private MainFragment open() throws InterruptedException {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        waitFor(() -> page() != null && page().binding != null);
        return page();
    }

    /**
     * Returns null until a MainFragment is among the fragment manager's fragments.
     */
    private MainFragment page() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) return (MainFragment) fragment;
        }
        return null;
    }

    /**
     * The stub data yields exactly two articles, and the first god row must start MantraActivity
     * with a serializable god extra. In the drawer, the setting item opens SettingsActivity. Rate
     * us followed by the positive button clears the first-review flag, and help in the header
     * shows InfoDialog.
     */
    @Test
    public void sectionsLoadFromTheServerAndTheirClicksOpenTheirScreens() throws Exception {
        MainFragment page = open();
        waitFor(() -> page.binding.homeContent.articlesCard.articlesRecycler.getChildCount() == 2);
        waitFor(() -> page.godListBinding.godRecycler.getChildCount() > 0);
        page.godListBinding.godRecycler.getChildAt(0).performClick();
        Intent mantra = shadowOf(activity).getNextStartedActivity();
        assertEquals(MantraActivity.class.getName(), mantra.getComponent().getClassName());
        assertNotNull(mantra.getSerializableExtra("god"));

        page.onNavigationItemSelected(page.binding.navigationView.getMenu().findItem(R.id.nav_setting));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        page.binding.getRoot().findViewById(R.id.ly_rate_us).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceUtills.getInstance(app).isFirstReview());
        headerView(page).findViewById(R.id.ly_help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog);
    }

    /**
     * Help sits in the drawer's first header view, not in the main layout.
     */
    private static View headerView(MainFragment page) {
        return page.binding.navigationView.getHeaderView(0);
    }

    @Test
    public void festiveSaleShowsTheServersDiscountAndSubscribeOpensThePaywall() throws Exception {
        // discount_status in remote_config turns the sale on before the page opens; the dialog
        // title then comes from the server's discount data.
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putBoolean("discount_status", true).commit();
        MainFragment page = open();
        waitFor(() -> page.homeViewModel.discount.getValue() != null);
        page.onNavigationItemSelected(page.binding.navigationView.getMenu().findItem(R.id.festive_sale));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Festive offer", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.subscribe_button).performClick();
        assertEquals(SubsriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With tutorialStep at 7 and the discount on, three full pause-to-resume cycles must leave
     * exactly one dialog with a subscribe button. A single discount emission is therefore shown
     * once, not once per resume.
     */
    @Test
    public void eachPauseAfterTheTutorialShowsTheDiscountOnce() throws Exception {
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putBoolean("discount_status", true).commit();
        PreferenceUtills.getInstance(app).setIntData("tutorialStep", 7);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(manager);
        // The online network info is kept so it can be restored after the offline open.
        NetworkInfo online = manager.getActiveNetworkInfo();
        // offline while the page opens and resumes, so it loads no discount of its own; the one load below is the one emission
        network.setActiveNetworkInfo(null);
        MainFragment page = open();
        network.setActiveNetworkInfo(online);
        page.homeViewModel.loadDiscount(app);
        waitFor(() -> page.homeViewModel.discount.getValue() != null);
        // Offline again, so none of the resumes below can load a second discount.
        network.setActiveNetworkInfo(null);
        // ActivityController needs restart between stop and start to model returning to a stopped
        // activity.
        for (int i = 0; i < 3; i++) controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Counts every dialog shown during the test that holds subscribe_button.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.subscribe_button) != null).count());
    }

    /**
     * A stored pro flag with no subscription on the stub backend gets cleared, and HomeActivity is
     * restarted with FLAG_ACTIVITY_CLEAR_TOP. Other activities may have started first, so the loop
     * skips them until it finds HomeActivity or the queue runs out.
     */
    @Test
    public void aProAccountWithoutASubscriptionIsDowngradedAndHomeRestarts() throws Exception {
        PreferenceUtills.getInstance(app).setIsProAccount(true);
        open();
        waitFor(() -> !PreferenceUtills.getInstance(app).IsProAccount());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        while (restart != null && !restart.getComponent().getClassName().equals(HomeActivity.class.getName())) {
            restart = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(restart);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /**
     * Without pro, weather goes to SubsriptionActivity and the rashi card adds no
     * TodayHoroscopeFragment. Once pro and in-app pro are both set, weather opens WeatherActivity
     * and the card adds the fragment, with no reopen in between.
     */
    @Test
    public void proGatesTodaysHoroscopeAndWeather() throws Exception {
        MainFragment page = open();
        page.onNavigationItemSelected(page.binding.navigationView.getMenu().findItem(R.id.weather));
        assertEquals(SubsriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page.binding.homeContent.horoscopeCard.horoscopeLayout.findViewById(R.id.ly_rashi_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TodayHoroscopeFragment));

        PreferenceUtills.getInstance(app).setIsProAccount(true);
        PreferenceUtills.getInstance(app).setIsInAppPro(true);
        page.onNavigationItemSelected(page.binding.navigationView.getMenu().findItem(R.id.weather));
        assertEquals(WeatherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page.binding.homeContent.horoscopeCard.horoscopeLayout.findViewById(R.id.ly_rashi_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TodayHoroscopeFragment));
    }

    /**
     * Polls up to 500 times, 20 ms apart, for about 10 seconds, draining the looper each round so
     * results posted back from background threads get delivered. The last idle and assert make a
     * timeout fail the test instead of letting it go on.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
