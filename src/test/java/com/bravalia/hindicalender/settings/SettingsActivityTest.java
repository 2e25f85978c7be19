/*
 * Checks the settings screen built by open. It covers the item labels and visibilities on a fresh
 * install, the language item, and the festival switch with its notification permission round trip.
 * It also covers the rating dialog, the calendar access item shown after an earlier refusal, and
 * logout. Results are read from activity.binding, from the intents the shadow recorded, and from
 * PreferenceUtills. The permission tests feed request code 1001 back by calling
 * onRequestPermissionsResult directly, including on a recreated activity, so the grant turns the
 * switch on in whichever instance receives it.
 */
package com.bravalia.hindicalender.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.home.CalendarPermissionDialog;
import com.bravalia.hindicalender.home.HomeActivity;
import com.bravalia.hindicalender.language_selection.LanguageSelectionActivity;
import com.marathi.freecalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import databinding.ActivitySettingsBinding;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void itemsShowTheSettingsAndActOnThem() {
        SettingsActivity activity = open();
        ActivitySettingsBinding binding = activity.binding;
        // With no rashi chosen, the item shows its label followed by the none string inside " (
        // ... )".
        assertEquals(activity.getString(R.string.set_rashi) + " ( " + activity.getString(R.string.none) + " )", binding.tvChangeRashi.getText().toString());
        // Logged out, the logout item is hidden; with no earlier refusal of calendar access, the
        // calendar permission item is hidden too.
        assertEquals(View.GONE, binding.tvLogout.getVisibility());
        assertEquals(View.GONE, binding.tvCalendarPermission.getVisibility());
        assertFalse(binding.switchFestival.isChecked());

        binding.tvChangelamguage.performClick();
        Intent language = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), language.getComponent().getClassName());
        // The default passed here is true, so this assertion needs the language screen to be
        // opened with status explicitly false.
        assertFalse(language.getBooleanExtra("status", true));

        // Android 13+: the festival switch asks for the notification permission, and the grant turns it on.
        binding.switchFestival.performClick();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The result uses code 1001, the notification request's code; the grant turns the switch
        // on and saves the notification preference.
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(binding.switchFestival.isChecked());
        assertTrue(PreferenceUtills.getInstance(app).IsNatification());

        // The rating item opens an AppCompat AlertDialog, whose positive button clears
        // isFirstReview once the looper has run.
        binding.tvRate.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceUtills.getInstance(app).isFirstReview());
    }

    @Test
    public void aNotificationGrantThatReachesARecreatedScreenTurnsOnItsSwitch() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        controller.get().binding.switchFestival.performClick();
        // recreate replaces the activity, so the grant below reaches an instance that never made
        // the request.
        SettingsActivity activity = controller.recreate().get();
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.binding.switchFestival.isChecked());
        assertTrue(PreferenceUtills.getInstance(app).IsNatification());
    }

    @Test
    public void calendarAccessIsOfferedAgainAfterANoAndLogoutLeavesForHome() {
        // The earlier refusal flag makes the calendar permission item visible, and the login flag
        // makes the logout item visible.
        PreferenceUtills.getInstance(app).setCalendarPermissionNoClick(true);
        PreferenceUtills.getInstance(app).setBooleanData("isLogin", true);
        SettingsActivity activity = open();
        activity.binding.tvCalendarPermission.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CalendarPermissionDialog);
        // The dialog's positive button requests READ_CALENDAR and clears the refusal flag.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(PreferenceUtills.getInstance(app).getCalendarPermissionNoClick());

        // Confirming logout clears isLogin, starts HomeActivity and finishes the settings screen.
        activity.binding.tvLogout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceUtills.getInstance(app).isLogin());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
