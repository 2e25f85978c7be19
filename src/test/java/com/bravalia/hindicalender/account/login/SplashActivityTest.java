/*
 * Robolectric tests that start the splash screen and check which update dialogs it shows. Each
 * test seeds the "remote_config" shared preferences, or leaves them unset, before building the
 * activity. It then reads the dialogs through ShadowDialog. The main looper is idled after setup
 * and after each click so that posted work runs before the assertions. updateOffer picks out the
 * optional-update dialog by its message text, because more than one dialog can be shown at once.
 */
package com.bravalia.hindicalender.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void expiredBuildShowsOnlyTheForceUpdateDialog() {
        // The view intent carries a deep link with query parameters, so the test also checks that
        // no activity is started from the link while the force-update dialog is up.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/?horoscope=leo&music=song"));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog must be the force-update one: titled with force_update_text,
        // non-cancelable, and with only the positive button visible.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(com.marathi.freecalender.R.string.force_update_text),
                shadowOf(dialog).getTitle().toString());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Tapping the positive button starts a view intent whose URI ends with "id=" plus this
        // package name, the store listing for this app.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("id=" + activity.getPackageName()));
    }

    @Test
    public void heldRemoteVersionAboveThisBuildAlsoOffersTheOptionalUpdate() {
        SplashActivity activity = startWithAnOptionalUpdateHeld();

        // Dismissing the optional offer with its negative button must leave the latest dialog
        // still showing, with no activity started and the splash not finishing.
        AlertDialog optional = updateOffer(activity);
        optional.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(optional.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aColdStartOffersTheOptionalUpdateOnce() {
        SplashActivity activity = startWithAnOptionalUpdateHeld();
        String offer = activity.getString(com.marathi.freecalender.R.string.app_update_info);
        // Every shown dialog carrying the offer message is counted, so an offer raised twice in
        // one start would give 2 and fail.
        int offers = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (offer.contentEquals(shadowOf((AlertDialog) dialog).getMessage())) offers++;
        }
        assertEquals(1, offers);
    }

    @Test
    public void sameVersionOffersNoOptionalUpdate() {
        Context context = RuntimeEnvironment.getApplication();
        // 24102501 is one below the helper's 24102502. commit() writes synchronously, so the
        // values are stored before the activity reads them.
        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
                .putBoolean("app_update_status", true).putInt("app_update_type", 0)
                .putInt("app_current_version", 24102501).commit();
        assertNull(updateOffer(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    /** Starts the splash with a held remote version above this build's code, update type 0. */
    private static SplashActivity startWithAnOptionalUpdateHeld() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
                .putBoolean("app_update_status", true).putInt("app_update_type", 0)
                .putInt("app_current_version", 24102502).commit();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Returns null when no shown dialog has the offer message; sameVersionOffersNoOptionalUpdate
     * relies on that.
     */
    private static AlertDialog updateOffer(SplashActivity activity) {
        String offer = activity.getString(com.marathi.freecalender.R.string.app_update_info);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (offer.contentEquals(shadowOf((AlertDialog) dialog).getMessage())) return (AlertDialog) dialog;
        }
        return null;
    }
}
