/*
 * Drives MainActivity under Robolectric against a MockWebServer that serves two JSON feeds, a
 * more-apps list and an ads config. It checks paging, zoom, tabs, sharing, the rate and exit
 * dialogs, and how the ads config reaches CalenderZoomFragment. Each test calls start(), which
 * builds the activity and blocks until the first page image is drawn and both feeds have been
 * requested, so the feed fields must be changed before that call. Static state in
 * CalenderZoomFragment is reset in setUp because it outlives each activity.
 */
package com.bravalia.hindicalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravalia.hindicalender.CustomView.ZoomImageView;
import com.bravalia.hindicalender.Fragments.CalenderZoomFragment;
import com.bravalia.hindicalender.Utils.NetworkDetector;
import com.bravalia.hindicalender.imageDecrypter.DZGalaryThumbnailManager;
import com.bravalia.hindicalender.imageDecrypter.ImageObj;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The fourth entry has an empty id, name and link; the exit dialog test shows three names and
     * asserts that the fourth slot is hidden.
     */
    private static final String MORE_APPS = "{\"moreapps\":["
            + "{\"id\":\"1\",\"name\":\"Panchang\",\"url\":\"\",\"link\":\"org.example.panchang\"},"
            + "{\"id\":\"2\",\"name\":\"Aarti\",\"url\":\"\",\"link\":\"org.example.aarti\"},"
            + "{\"id\":\"3\",\"name\":\"Rashi\",\"url\":\"\",\"link\":\"org.example.rashi\"},"
            + "{\"id\":\"0\",\"name\":\"\",\"url\":\"\",\"link\":\"\"}]}";
    private static final String ADS = "{\"adsConfig\":[{\"id\":\"1\",\"adsNetwork\":\"1\",\"bannerEnabled\":true,"
            + "\"interstitialEnabled\":true,\"nativeEnabled\":false,\"backbuttonEnabled\":true,\"timerAdEnabled\":false,"
            + "\"offersAdEnabled\":false,\"homeAdEnabled\":true}]}";

    private final MockWebServer server = new MockWebServer();
    /**
     * Per-test feed bodies, read by the dispatcher on each request. A null field makes its path
     * answer 404, and a test edits these fields before start() to shape what the activity fetches.
     */
    private String moreApps = MORE_APPS;
    private String ads = ADS;

    @Before
    public void setUp() throws Exception {
        // Answers only the two feed paths and gives everything else a 404, so an unexpected
        // request fails instead of hanging.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/calendar/2019_marathi.json") && moreApps != null) return new MockResponse().setBody(moreApps);
                if (request.getPath().equals("/calendar/2019_marathi_ads.json") && ads != null) return new MockResponse().setBody(ads);
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The server's root URL, ending in a slash, goes into the feed.host property; tearDown
        // clears it so no later test reaches a stopped server.
        System.setProperty("feed.host", server.url("/").toString());
        // mAdPriority is static and adsConfigReachesTheFragment changes it to FACEBOOK, so it is
        // put back to ADMOB_AD before every test; failedFeedsLeaveNoAdsConfigAndNoMoreApps relies
        // on this starting value.
        CalenderZoomFragment.mAdPriority = CalenderZoomFragment.AdType.ADMOB_AD;
        // May's page: the saved month wins over the current one
        RuntimeEnvironment.getApplication().getSharedPreferences("prefFile", Context.MODE_PRIVATE)
                .edit().putInt("savedmonth", 5).commit();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("feed.host");
        server.shutdown();
    }

    @Test
    public void opensOnTheMonthsPageAndSwitchesTabs() {
        MainActivity activity = start().get();
        assertEquals(0xFF9FA8DA, pagePixel(activity));
        // Waits for the loading dialog shown at start to close before switching tabs.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        WebView web = activity.findViewById(R.id.webview);

        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imgTouch).getVisibility());
        assertEquals("file:///android_asset/festivals/06.html", shadowOf(web).getLastLoadedUrl());
        tabs.getTabAt(2).select();
        assertEquals("file:///android_asset/shub_muhurth/06.html", shadowOf(web).getLastLoadedUrl());
        tabs.getTabAt(0).select();
        // Selecting tab 0 posts work to the main looper, and that work must run before visibility
        // and pixel are read.
        idle();
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(0xFF9FA8DA, pagePixel(activity));
    }

    @Test
    public void pagesAndZoomsWithinTheirBounds() {
        MainActivity activity = start().get();
        ZoomImageView page = activity.findViewById(R.id.imgTouch);
        activity.findViewById(R.id.button2).performClick();
        // Page images load asynchronously, so each round of presses is followed by polling the
        // top-left pixel until the expected page appears.
        await(() -> pagePixel(activity) == 0xFF90CAF9);
        for (int i = 0; i < 8; i++) activity.findViewById(R.id.button).performClick();
        await(() -> pagePixel(activity) == 0xFFE65100);

        // Eight zoom-ins read 8 and one zoom-out reads 7; eight more zoom-outs stop at 0.6 instead
        // of going below it.
        for (int i = 0; i < 8; i++) activity.findViewById(R.id.zoomin).performClick();
        assertEquals(8f, page.getCurrentZoom(), 0.001f);
        activity.findViewById(R.id.zoomout).performClick();
        assertEquals(7f, page.getCurrentZoom(), 0.001f);
        for (int i = 0; i < 8; i++) activity.findViewById(R.id.zoomout).performClick();
        assertEquals(0.6f, page.getCurrentZoom(), 0.001f);
    }

    @Test
    public void aSwipeRightAfterSixLeftStillTriesTheAdAndRestartsTheCount() throws Exception {
        MainActivity activity = start().get();
        // mCount is a private static field, so reflection sets it to 0 first, and a count left by
        // an earlier test cannot affect the result.
        Field count = CalenderZoomFragment.class.getDeclaredField("mCount");
        count.setAccessible(true);
        count.setInt(null, 0);
        for (int i = 0; i < 6; i++) activity.findViewById(R.id.button2).performClick();
        activity.findViewById(R.id.button).performClick();
        // Six button2 clicks followed by one button click must leave the count at 0.
        assertEquals(0, count.getInt(null));
    }

    @Test
    public void aFestivalsPageClosesItsLoadingDialog() {
        MainActivity activity = start().get();
        CalenderZoomFragment festivals = new CalenderZoomFragment();
        Bundle args = new Bundle();
        args.putInt("type", 1);
        festivals.setArguments(args);
        // commitNow attaches the type-1 fragment synchronously, so the dialog state can be read
        // right after without idling the looper.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.pager, festivals).commitNow();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sharesFromTheButtonAndTheMenu() {
        MainActivity activity = start().get();
        activity.findViewById(R.id.fab).performClick();
        // The floating button and the share menu item must each start a chooser wrapping the same
        // ACTION_SEND.
        assertShare(shadowOf(activity).getNextStartedActivity(), activity);
        shadowOf(activity).clickMenuItem(R.id.share);
        assertShare(shadowOf(activity).getNextStartedActivity(), activity);
    }

    @Test
    public void rateDialogComesFromTheMenuTheExitDialogAndTheSecondStart() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        // No rate dialog exists until one is asked for. The one from the star item is not
        // cancelable, so it closes only through its own controls or dismiss().
        assertNull(rateDialog(activity));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_star));
        assertFalse(rateDialog(activity).isCancelable());
        rateDialog(activity).dismiss();

        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog's rate button closes that dialog and shows the rate dialog in its place.
        exit.findViewById(R.id.btn_rate).performClick();
        assertFalse(exit.isShowing());
        assertTrue(rateDialog(activity).getDialog().isShowing());
        rateDialog(activity).dismiss();
        assertNull(rateDialog(activity));

        // Pausing, stopping and restarting the same activity counts as a second start, which shows
        // the rate dialog by itself.
        controller.pause().stop().restart().start();
        assertNotNull(rateDialog(activity));
    }

    @Test
    public void backOpensTheExitDialogWithTheFeedsMoreApps() {
        MainActivity activity = start().get();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The names come from the feed in order. A click on the second slot opens a market URI
        // built from that entry's link, and the fourth, empty entry hides its slot.
        assertEquals("Panchang", ((TextView) exit.findViewById(R.id.first_ad_text)).getText().toString());
        assertEquals("Rashi", ((TextView) exit.findViewById(R.id.third_ad_text)).getText().toString());
        assertEquals(View.GONE, exit.findViewById(R.id.fourth_app).getVisibility());
        exit.findViewById(R.id.sec_app).performClick();
        assertEquals("market://details?id=org.example.aarti", shadowOf(activity).getNextStartedActivity().getDataString());

        // btn_no and img_close only close the dialog; btn_yes is the only control here that
        // finishes the activity.
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        activity.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.img_close).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsConfigReachesTheFragment() {
        MainActivity activity = start().get();
        // With the feed's adsNetwork "1", the static priority changes to FACEBOOK, the AdMob
        // banner is hidden and the banner container holds a Facebook AdView as its first child.
        assertEquals(CalenderZoomFragment.AdType.FACEBOOK, CalenderZoomFragment.mAdPriority);
        assertEquals(View.GONE, activity.findViewById(R.id.admobBanner).getVisibility());
        LinearLayout container = activity.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void failedFeedsLeaveNoAdsConfigAndNoMoreApps() {
        // A 404 for the more-apps feed plus an ads entry without homeAdEnabled leaves no config,
        // the priority at its setUp value and no ads panel in the exit dialog.
        moreApps = null;
        ads = ADS.replace(",\"homeAdEnabled\":true", "");
        MainActivity activity = start().get();
        assertNull(activity.getConfigData());
        assertEquals(CalenderZoomFragment.AdType.ADMOB_AD, CalenderZoomFragment.mAdPriority);
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.exit_popup_ads).getVisibility());

        // Second round, in a freshly built activity: a more-apps entry without a link and an ads
        // feed that is a bare JSON array also leave no config and no exit ads.
        moreApps = MORE_APPS.replace(",\"link\":\"org.example.aarti\"", "");
        ads = "[]";
        activity = start().get();
        assertNull(activity.getConfigData());
        activity.onBackPressed();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.exit_popup_ads).getVisibility());
    }

    @Test
    public void aMoreAppWithAnEmptyIdLeavesTheAdsFeedToBeRead() {
        // Only the id is emptied here, and the config is still read, so an empty id alone does not
        // stop the ads feed.
        moreApps = MORE_APPS.replace("\"id\":\"2\"", "\"id\":\"\"");
        MainActivity activity = start().get();
        assertNotNull(activity.getConfigData());
    }

    @Test
    public void aNetworkGoneBeforeItsInfoIsReadIsNoNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // All networks are cleared and one network is added with null info, as when it drops
        // before its details are read; the detector must answer false.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).addNetwork(ShadowNetwork.newInstance(7), null);
        assertFalse(NetworkDetector.isNetworkAvailable(app));
    }

    @Test
    public void imageDecoderScreenTakesDecodedPages() {
        com.bravalia.hindicalender.imageDecrypter.MainActivity decoder =
                Robolectric.buildActivity(com.bravalia.hindicalender.imageDecrypter.MainActivity.class).setup().get();
        DZGalaryThumbnailManager manager = new DZGalaryThumbnailManager(decoder, decoder);
        ImageObj cover = new ImageObj("01.txt", "images13");
        // The first request for page 1 returns null while decoding runs. Polling then gets a
        // bitmap whose top-left pixel is checked, and the decoder screen must not have finished
        // itself.
        assertNull(manager.getBitmapForDrawable(1, cover));
        await(() -> manager.getBitmapForDrawable(1, cover) != null);
        assertEquals(0xFFE65100, manager.getBitmapForDrawable(1, cover).getPixel(0, 0));
        assertFalse(decoder.isFinishing());
    }

    private static void assertShare(Intent chooser, MainActivity activity) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must end with the store path for this app's package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @SuppressWarnings("deprecation")
    private static android.app.DialogFragment rateDialog(MainActivity activity) {
        // The rate dialog is a platform DialogFragment under the tag "custom-dialog". Pending
        // transactions run first, so a dialog just committed is found and a dismissed one is gone.
        activity.getFragmentManager().executePendingTransactions();
        return (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("custom-dialog");
    }

    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ZoomImageView page = activity.findViewById(R.id.imgTouch);
        // Returns only once the page has a drawable and the server has seen at least two requests,
        // the two feeds. The controller is returned so that a test can drive lifecycle steps.
        await(() -> page.getDrawable() != null && server.getRequestCount() >= 2);
        return controller;
    }

    private static int pagePixel(MainActivity activity) {
        ZoomImageView page = activity.findViewById(R.id.imgTouch);
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        // Reads the top-left pixel of the page bitmap, which tests compare against fixed ARGB
        // values to tell pages apart; the cast needs the drawable to be a BitmapDrawable.
        return bitmap.getPixel(0, 0);
    }

    private static void idle() {
        // Runs every task currently posted to the main looper, so queued callbacks and UI updates
        // take effect before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls the condition every 10 ms, idling the main looper before each check so that posted
     * callbacks can run. It fails with "timed out" after 10 seconds, and an interrupt is rethrown
     * as an AssertionError.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
