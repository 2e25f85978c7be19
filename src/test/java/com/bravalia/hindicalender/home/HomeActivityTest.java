/*
 * Drives HomeActivity under Robolectric to check its bottom tabs, music playback through
 * MediaPlayerService, notification and widget scheduling, the calendar permission flow, routing
 * from extras and links, the back-press exit sequence, rewarded content and the rate prompt. Each
 * test builds the activity with open or an ActivityController, then drains the main looper with
 * idle so posted work has run before it asserts. State travels through PreferenceUtills and
 * SharedPreferences. Tests seed these before launch and read them back after actions, while the
 * ViewPager index read by page shows which screen won.
 */
package com.bravalia.hindicalender.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.account.profile.ProfileViewActivity;
import com.bravalia.hindicalender.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.bravalia.hindicalender.panchang.PanchangFragment;
import com.bravalia.hindicalender.subsription.SubsriptionActivity;
import com.bravalia.hindicalender.ui.holiday.HolidayFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanmevo.mantra.musicplayer.MediaPlayerService;
import com.marathi.freecalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import horoscope.HoroscopeFragment;
import playlist.PlaylistStorage;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Application context shared with PreferenceUtills, PlaylistStorage, WorkManager and the
     * system service shadows, so values the activity writes can be read back here.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs the full create, start and resume lifecycle with the given intent, then drains the
     * looper so dialogs and fragment commits posted during startup exist before the caller
     * asserts.
     */
    private HomeActivity open(Intent intent) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Robolectric's paused looper queues posted messages; idle runs everything due now without
     * moving the clock, so delayed work stays pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tests expect home at 0, calendar at 1, music at 2 and explore at 3.
     */
    private static int page(HomeActivity activity) {
        return activity.binding.viewPager.getCurrentItem();
    }

    /**
     * Unlike the next test, this one does not mark the first calendar visit as done, so selecting
     * calendar switches the page directly. playTrack(1) must start the service, store index 1
     * through PlaylistStorage and set PLAYING on the controller. Startup must also have enqueued
     * the widget and notification work.
     */
    @Test
    public void tabsSwitchPagesMusicPlaysThroughTheServiceAndTheWorkIsScheduled() throws Exception {
        HomeActivity activity = open(new Intent());
        activity.binding.bottomNavigation.setSelectedItemId(R.id.calendar);
        assertEquals(1, page(activity));
        activity.binding.bottomNavigation.setSelectedItemId(R.id.music);
        assertEquals(2, page(activity));
        activity.binding.bottomNavigation.setSelectedItemId(R.id.explore);
        assertEquals(3, page(activity));
        activity.binding.bottomNavigation.setSelectedItemId(R.id.home);
        assertEquals(0, page(activity));

        activity.playTrack(1);
        assertEquals(MediaPlayerService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(1, new PlaylistStorage(app).loadTrackIndex());
        assertEquals(MediaPlayerService.PlaybackStatus.PLAYING, activity.playerController.getPlaybackStatus().getValue());

        // Granting request 1001 for POST_NOTIFICATIONS clears the first-run flag and leaves at
        // least one alarm scheduled. The grant array must match the permission array in length.
        activity.onRequestPermissionsResult(1001, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(PreferenceUtills.getInstance(app).IsFirst());
        assertFalse(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());

        // get() blocks on each future; a non-empty list means work was enqueued under that tag or
        // unique name, whatever its current state.
        WorkManager work = WorkManager.getInstance(app);
        assertFalse(work.getWorkInfosByTag("grid_widget_update").get().isEmpty());
        assertFalse(work.getWorkInfosForUniqueWork("set_notification").get().isEmpty());
    }

    /**
     * The service is built first and its binder registered, so the activity's bindService connects
     * to this instance. After recreate, a new HomeActivity exists, and togglePlayback on it must
     * reach the service without throwing. Nothing is asserted, so the test passes as long as no
     * exception is thrown.
     */
    @Test
    public void musicControlsReachTheServiceAgainAfterTheScreenIsRecreated() {
        MediaPlayerService service = Robolectric.setupService(MediaPlayerService.class);
        // Any bindService to this component now connects to the binder that onBind returned.
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlayerService.class), service.onBind(null));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().playTrack(0);
        idle();
        controller.recreate();
        idle();
        controller.get().togglePlayback();
        // Pausing, stopping and destroying the recreated instance exercises its unbind path as
        // well.
        controller.pause().stop().destroy();
    }

    /**
     * Once the first calendar visit is marked done, selecting calendar leaves the pager on home
     * and shows CalendarPermissionDialog instead.
     */
    @Test
    public void laterCalendarVisitsAskForThePermissionFirst() {
        PreferenceUtills.getInstance(app).setIsFirstCalendar(false);
        HomeActivity activity = open(new Intent());
        activity.binding.bottomNavigation.setSelectedItemId(R.id.calendar);
        assertEquals(0, page(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CalendarPermissionDialog);

        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button must request READ_CALENDAR first. The result below passes two
        // grants, so it assumes the request holds two permissions.
        idle();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.READ_CALENDAR", asked[0]);
        // Granting under request code 1012 moves the pager to calendar and clears the calendar
        // no-click preference.
        activity.onRequestPermissionsResult(1012, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, page(activity));
        assertFalse(PreferenceUtills.getInstance(app).getCalendarPermissionNoClick());
    }

    @Test
    public void extrasScreenNumbersAndLinksOpenTheirScreens() {
        // The link query carries from=profileview and id=u7; the extras carry screen number 2 and
        // a Calendar under the PanchangFragment key.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/?from=profileview&id=u7"))
                .putExtra("screenNumber", 2).putExtra("PanchangFragment", Calendar.getInstance());
        HomeActivity activity = open(intent);
        // Screen number 2 with a Calendar extra puts PanchangFragment in main_container straight
        // after setup.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof PanchangFragment);

        // Advancing the clock by 2000 ms runs the delayed work: HolidayFragment is now on top, and
        // the profile screen has been started with the link's id as userID.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HolidayFragment);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u7", profile.getStringExtra("userID"));

        // Back pops the holiday fragment and uncovers the panchang fragment added earlier.
        activity.onBackPressed();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof PanchangFragment);
    }

    /**
     * With pro set, the first back press shows the exit confirmation and sets app_exit_pramotion
     * to 1. Each later press shows a bottom sheet and advances the counter modulo 4: the loop
     * expects 2, then 3, then 0, so the next cycle starts over. The last sheet's accept button
     * moves the pager to calendar.
     */
    @Test
    public void exitFlowCyclesThroughTheConfirmationAndThreeFeatureSheets() {
        PreferenceUtills.getInstance(app).setIsProAccount(true);
        HomeActivity activity = open(new Intent());
        activity.onBackPressed();
        idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.exit_msg), message.getText().toString());
        assertEquals(1, PreferenceUtills.getInstance(app).getIntData("app_exit_pramotion", 0));

        for (int count = 1; count <= 3; count++) {
            activity.onBackPressed();
            assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
            assertEquals((count + 1) % 4, PreferenceUtills.getInstance(app).getIntData("app_exit_pramotion", 0));
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.accept_button).performClick();
        assertEquals(1, page(activity));
    }

    /**
     * The reward does not fill here, yet confirming the horoscope reward dialog still opens
     * HoroscopeFragment and shows reward_fail as a toast.
     */
    @Test
    public void rewardsThatDoNotFillStillOpenTheirContentAndKundaliFollowsThePro() {
        HomeActivity activity = open(new Intent());
        activity.showHoroscopeRewardDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HoroscopeFragment);
        assertEquals(activity.getString(R.string.reward_fail), ShadowToast.getTextOfLatestToast());

        // A Kundali validity date one day ahead is not enough on its own. Without pro,
        // openKundaliPro goes to SubsriptionActivity; once setIsProAccount(true) is set, it goes
        // to KundaliDashBoardActivity.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The date is stored as Date.toString text.
        PreferenceUtills.getInstance(app).setValidKundaliDate(tomorrow.getTime().toString());
        activity.openKundaliPro();
        assertEquals(SubsriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        PreferenceUtills.getInstance(app).setIsProAccount(true);
        activity.openKundaliPro();
        assertEquals(KundaliDashBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Seeds rate_monitor with an install three days ago and four earlier launches; this launch
     * makes five, so the prompt must appear.
     */
    @Test
    public void theRatePromptComesOnceAfterFiveLaunchesOverTwoDays() {
        app.getSharedPreferences("rate_monitor", Context.MODE_PRIVATE).edit()
                .putLong("install_time", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L).putInt("launch_times", 4).commit();
        HomeActivity activity = open(new Intent());
        androidx.appcompat.app.AlertDialog rate = null;
        // Several dialogs may be shown at launch; the last androidx AlertDialog among them is
        // taken as the rate prompt.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof androidx.appcompat.app.AlertDialog) rate = (androidx.appcompat.app.AlertDialog) shown;
        }
        assertNotNull(rate);
        // Accepting must clear both the rate status and the first-review flag, so the prompt does
        // not come back.
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(PreferenceUtills.getInstance(app).IsRateStatus());
        assertFalse(PreferenceUtills.getInstance(app).isFirstReview());
    }
}
