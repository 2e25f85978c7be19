/*
 * Runs the settings screen: rashi and language rows, festival and horoscope notification switches,
 * an optional calendar permission row, logout, rating, feedback and links. onCreate restores the
 * pending switch key, binds the layout, wires all clicks to onClick in init, then fills labels and
 * switches from PreferenceUtills; onResume refreshes the rashi label and horoscope switch. On API
 * 33+, a switch whose stored permission flag is unset records itself in pendingNotificationKey and
 * goes through the POST_NOTIFICATIONS request (code 1001). The outcome then reaches
 * enableSelectedNotification or a denial path that unchecks the switch and clears the flag.
 * Calendar permissions use code 1012, and their outcome is stored as the calendar "no" preference.
 */
package com.bravalia.hindicalender.settings;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.RemoteConfigUtil;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.account.rest.user.UserBeeen;
import com.bravalia.hindicalender.home.HomeActivity;
import com.bravalia.hindicalender.home.CalendarPermissionDialog;
import com.bravalia.hindicalender.horoscope.RashiListActivity;
import com.bravalia.hindicalender.language_selection.LanguageSelectionActivity;
import com.marathi.freecalender.R;

import base.BaseActivity;

import databinding.ActivitySettingsBinding;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import rating.RateListener;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, RemoteConfigUtil.IRemoteConfigCallBack, RateListener {
    /**
     * Filled in init from R.array.rashi; updateRashiText indexes it with the stored sign.
     */
    String[] rashiNames;
    ActivitySettingsBinding binding;
    private RemoteConfigUtil remoteConfigUtil;
    /**
     * Remembers which switch started a notification permission request: "festival_notification" or
     * "Horoscope_notification". The result handlers use it to know which switch to update. It is
     * kept in the saved state, since the result can reach a recreated instance.
     */
    private String pendingNotificationKey = null;


    /**
     * showCalendarPermissionDialog checks indexes 0 and 1, and onAccessClicked requests both with
     * code 1012.
     */
    String[] calendarPermissions = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
    };

    /**
     * Built only when the user had earlier refused calendar access; otherwise the permission row
     * is hidden and stays null.
     */
    CalendarPermissionDialog.CalendarPermissionListener calendarPermissionListener;

    /**
     * CLEAR_TASK together with NEW_TASK starts HomeActivity as the root of a fresh task; finish
     * then closes this screen.
     */
    private void navigateToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void launchReviewFlow() {
        startReviewFlow(ReviewManagerFactory.create(this));
    }


    /**
     * Positive button of the logout dialog. logout itself checks connectivity, so offline it only
     * shows a toast.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int which) {

        Analytics.getInstance().logClick(0, "fa_logout_successful", "settings_activity");
        dialog.dismiss();
        logout();
    }

    private static void onLogoutCancelled(DialogInterface dialog, int which) {

        Analytics.getInstance().logClick(0, "fa_logout_no_clicked", "settings_activity");
        dialog.dismiss();
    }

    private static void handleReviewTaskComplete(Task task) {

    }


    /**
     * The review flow is launched only when the ReviewInfo request succeeds. Its completion is
     * handed to an empty handler, so nothing follows the review.
     */
    private void onReviewRequestComplete(ReviewManager manager, Task request) {

        if (request.isSuccessful()) {
            // Got the ReviewInfo object
            Task flow = manager.launchReviewFlow(this, (ReviewInfo) request.getResult());
            flow.addOnCompleteListener(task -> handleReviewTaskComplete(task));
        }

    }


    private static void dismissDialog(DialogInterface dialog, int which) {

        if (dialog != null){
            dialog.dismiss();
        }
    }


    private void requestNotificationPermission(
            DialogInterface dialog,
            int which) {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.POST_NOTIFICATIONS},
                1001);
    }


    /**
     * Cancel in the rationale dialog counts as a denial. It relies on onClick having set
     * pendingNotificationKey before the dialog opened.
     */
    private void onNotificationPermissionDenied(
            DialogInterface dialog,
            int which) {

        PreferenceUtills.getInstance(SettingsActivity.this).setpermissionNotificationCheck(false);

        if (pendingNotificationKey.equals("festival_notification")) {
            binding.switchFestival.setChecked(false);
        } else if (pendingNotificationKey.equals("Horoscope_notification")) {
            binding.switchHoro.setChecked(false);
        }
    }

    private void startReviewFlow(ReviewManager manager) {

        // Start the review flow.
        Task request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewRequestComplete(manager, task));
    }


    /**
     * Runs on a grant or when the permission already exists. It stores the permission flag and
     * checks the switch that started the request.
     */
    private void enableSelectedNotification() {

        PreferenceUtills.getInstance(this).setpermissionNotificationCheck(true);

        if (pendingNotificationKey.equals("festival_notification")) {

            binding.switchFestival.setChecked(true);
            // The event logged depends on the state before the flip: with the preference off, "on"
            // is logged and the preference becomes true.
            if (!PreferenceUtills.getInstance(getApplicationContext()).IsNatification()) {
                Analytics.getInstance().logClick(0, "fa_festival_notification_on_clicked", "settings_activity");
            } else {
                Analytics.getInstance().logClick(0, "fa_festival_notification_off_clicked", "settings_activity");
            }
            // This flips the stored value instead of setting it, so the result depends on its
            // state before the request.
            PreferenceUtills.getInstance(getApplicationContext()).setNotofication(!PreferenceUtills.getInstance(getApplicationContext()).IsNatification());

        } else if (pendingNotificationKey.equals("Horoscope_notification")) {

            binding.switchHoro.setChecked(true);
            // With horoscope alerts off and the stored sign equal to 20, it opens the rashi list
            // in "change" mode instead of toggling. 20 lies outside the 0–11 range that
            // updateRashiText maps to a name.
            if (!PreferenceUtills.getInstance(getApplicationContext()).IsHoroNatification() && PreferenceUtills.getInstance(getApplicationContext()).getUserZodaicSign() == 20) {
                startActivity(new Intent(SettingsActivity.this, RashiListActivity.class)
                        .putExtra("type", "change"));

            } else {
                PreferenceUtills.getInstance(getApplicationContext()).setHoroNotofication(!PreferenceUtills.getInstance(getApplicationContext()).IsHoroNatification());
            }
        }
    }


    /**
     * The market URI opens the Play Store app. If no activity handles it,
     * ActivityNotFoundException falls back to the web page for the same package in a browser.
     */
    private void openPlayStoreRating() {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));

        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
        }
    }


    /**
     * On API 33+ the switch reflects the preference only while the permission flag is set.
     * Otherwise the preference is forced off as well, and this is the same IsNatification value
     * the tomorrow receiver checks before fetching anything.
     */
    private void updateFestivalSwitch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (PreferenceUtills.getInstance(SettingsActivity.this).getPermissionNotificationCheck()) {
                binding.switchFestival.setChecked(PreferenceUtills.getInstance(SettingsActivity.this).IsNatification());
            } else {
                PreferenceUtills.getInstance(SettingsActivity.this).setNotofication(false);
                binding.switchFestival.setChecked(false);
            }
        } else {

            binding.switchFestival.setChecked(PreferenceUtills.getInstance(SettingsActivity.this).IsNatification());
        }
    }


    private void updateHoroscopeSwitch() {
        binding.switchHoro.setChecked(PreferenceUtills.getInstance(SettingsActivity.this).IsHoroNatification());
    }


    private void updateLanguageText() {
        binding.tvChangelamguage.setText(getString(R.string.set_langauge) + " ( " + LocaleHelper.getPersistedData(this) + " )");
    }

    /**
     * No stores the refusal. Access clears it and requests both calendar permissions, and
     * onRequestPermissionsResult handles the result under code 1012.
     */
    private void initCalendarPermissionListener() {
        calendarPermissionListener = new CalendarPermissionDialog.CalendarPermissionListener() {
            @Override
            public void onNoClicked() {
                PreferenceUtills.getInstance(SettingsActivity.this).setCalendarPermissionNoClick(true);
                Analytics.getInstance().logClick(0, "fa_calendar_permission_no", "settings_activity");
            }

            @Override
            public void onAccessClicked() {
                PreferenceUtills.getInstance(SettingsActivity.this).setCalendarPermissionNoClick(false);
                Analytics.getInstance().logClick(0, "fa_calendar_permission_access", "settings_activity");
                SettingsActivity.this.requestPermissions(calendarPermissions, 1012);
            }
        };
    }

    /**
     * Signs below 12 index rashiNames, so sign 3 shows rashiNames[3]. Sign 12 or more, such as 20,
     * keeps the "none" text.
     */
    private void updateRashiText() {
        String rashi = getString(R.string.none);
        if (PreferenceUtills.getInstance(SettingsActivity.this).getUserZodaicSign() < 12) {

            rashi = rashiNames[PreferenceUtills.getInstance(this).getUserZodaicSign()];
        }

        binding.tvChangeRashi.setText(getString(R.string.set_rashi) + " ( " + rashi + " )");
    }

    private void setVersionLabel() {
        binding.tvVersion.setText("24.10.25");
    }

    /**
     * Yes repeats the system request with code 1001; Cancel goes to
     * onNotificationPermissionDenied.
     */
    private void showNotificationPermissionDialog() {

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.notification_permission))
                .setMessage(getString(R.string.notication_description))
                .setPositiveButton(
                        getString(R.string.yes),
                        this::requestNotificationPermission)

                .setNegativeButton(
                        getString(R.string.cancel),
                        this::onNotificationPermissionDenied)

                .show();
    }



    /**
     * rashiNames must load here before updateRashiText runs. The calendar row stays visible only
     * after an earlier refusal, and that is also the only case where its listener is created.
     */
    private void init() {

        rashiNames = getResources().getStringArray(R.array.rashi);
        if (!PreferenceUtills.getInstance(this).getCalendarPermissionNoClick()) {
            binding.tvCalendarPermission.setVisibility(View.GONE);
        } else {
            initCalendarPermissionListener();

        }

        binding.tvChangeRashi.setOnClickListener(this);
        binding.tvChangelamguage.setOnClickListener(this);
        binding.tvLeagal.setOnClickListener(this);
        binding.switchFestival.setOnClickListener(this);
        binding.switchHoro.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvCalendarPermission.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        binding.tvRate.setOnClickListener(this);
        binding.tvMoreApps.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
        binding.tvFb.setOnClickListener(this);

        if (PreferenceUtills.getInstance(this).isLogin()) {
            binding.tvLogout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Already granted: records it and updates the pending switch as a grant does. Otherwise a
     * previous denial shows the explanatory dialog first, and a first request goes straight to the
     * system prompt with code 1001.
     */
    private void requestNotificationPermissionIfNeeded() {

        if (ContextCompat.checkSelfPermission(SettingsActivity.this,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            enableSelectedNotification();
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (shouldShowRequestPermissionRationale(
                        Manifest.permission.POST_NOTIFICATIONS
                )) {

                    showNotificationPermissionDialog();

                } else {

                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            1001
                    );
                }
            }
        }
    }


    /**
     * The dialog is shown only while the activity is not finishing. Button colours are set after
     * show, because AlertDialog creates its buttons at that point.
     */
    private void showLogoutDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
        builder.setTitle(getResources().getString(R.string.logout));
        builder.setMessage(getResources().getString(R.string.logout_confirm));
        builder.setPositiveButton(getResources().getString(R.string.yes), this::onLogoutConfirmed);

        builder.setNegativeButton(getResources().getString(R.string.no), SettingsActivity::onLogoutCancelled);

        final AlertDialog alert = builder.create();
        if (!SettingsActivity.this.isFinishing()) {
            alert.show();
        }
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }


    /**
     * remoteConfigUtil is assigned even when offline, because the more-apps click later reads
     * getMoreAppLink from it. The fetch itself runs only when online.
     */
    private void fetchRemoteConfig() {
        remoteConfigUtil = RemoteConfigUtil.getInstance();
        if (Utils.isOnline(this)) {
            remoteConfigUtil.fechAndactivate(SettingsActivity.this, this);
        }
    }


    /**
     * Logging out needs a connection. The steps sign out, clear the token, reset the cached user,
     * notify the application, then restart at HomeActivity.
     */
    public void logout() {

        if (Utils.isOnline(this)) {
            authManager.signOut();
            PreferenceUtills.getInstance(SettingsActivity.this).setToken("");
            Utils.setUserBeen(new UserBeeen());
            CalendarApplication.getInstance().onLogout(this);
            binding.tvLogout.setVisibility(View.GONE);
            navigateToHome();
        } else {
            Toast.makeText(SettingsActivity.this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void remote_config_updated() {

    }

    @Override
    public void remote_config_failed() {

    }

    /**
     * Only the first rate click uses the in-app review flow and clears the first-review flag.
     * Later clicks open the Play Store, and every click records the rate preference.
     */
    @Override
    public void onRateClicked() {

        if (PreferenceUtills.getInstance(this).isFirstReview()) {
            launchReviewFlow();
            PreferenceUtills.getInstance(this).setIsFirstReview(false);
        } else {
            openPlayStoreRating();
        }
        PreferenceUtills.getInstance(SettingsActivity.this).playstoreRateClick(true);
    }

    /**
     * Wraps the base context with LocaleHelper, so resources and getString use the persisted
     * language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    /**
     * If either calendar permission is missing, a non-cancelable CalendarPermissionDialog is built
     * with the shared listener. If both are granted, the row is hidden.
     */
    public void showCalendarPermissionDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ((ContextCompat.checkSelfPermission(this, calendarPermissions[0]) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(this, calendarPermissions[1]) != PackageManager.PERMISSION_GRANTED))) {
            CalendarPermissionDialog calendarPermissionDialog =
                    new CalendarPermissionDialog(SettingsActivity
                            .this,
                            calendarPermissionListener);
            calendarPermissionDialog.setCancelable(false);

        } else {
            binding.tvCalendarPermission.setVisibility(View.GONE);
        }
    }


    /**
     * Dispatches by view id. Branches that build the intent i start it at the end, while the
     * others start their own activity or return early.
     */
    @Override
    public void onClick(View v) {

        Intent i = null;
        if (v.getId() == R.id.tv_changeRashi) {
            Analytics.getInstance().logClick(0, "fa_settings_save_rashi_click", "settings_activity");
            i = new Intent(SettingsActivity.this, RashiListActivity.class);


        } else if (v.getId() == R.id.tv_changelamguage) {

            Analytics.getInstance().logClick(0, "fa_settings_language_Selection_clicked", "settings_activity");
            i = new Intent(SettingsActivity.this, LanguageSelectionActivity.class)
                    .putExtra("status", false);

        } else if (v.getId() == R.id.tv_leagal) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))));
        } else if (v.getId() == R.id.switch_festival) {

            // On API 33+ with the flag set, the preference is logged and flipped directly. Without
            // the flag, the key is recorded and the permission path decides later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                if (PreferenceUtills.getInstance(SettingsActivity.this).getPermissionNotificationCheck()) {
                    if (!PreferenceUtills.getInstance(getApplicationContext()).IsNatification()) {
                        Analytics.getInstance().logClick(0, "fa_festival_notification_on_clicked", "settings_activity");
                    } else {
                        Analytics.getInstance().logClick(0, "fa_festival_notification_off_clicked", "settings_activity");
                    }
                    PreferenceUtills.getInstance(getApplicationContext()).setNotofication(!PreferenceUtills.getInstance(getApplicationContext()).IsNatification());
                } else {
                    pendingNotificationKey = "festival_notification";
                    requestNotificationPermissionIfNeeded();
                }
            } else {

                if (!PreferenceUtills.getInstance(getApplicationContext()).IsNatification()) {
                    Analytics.getInstance().logClick(0, "fa_festival_notification_on_clicked", "settings_activity");
                } else {
                    Analytics.getInstance().logClick(0, "fa_festival_notification_off_clicked", "settings_activity");
                }
                PreferenceUtills.getInstance(getApplicationContext()).setNotofication(!PreferenceUtills.getInstance(getApplicationContext()).IsNatification());
            }

        } else if (v.getId() == R.id.switch_horo) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                if (PreferenceUtills.getInstance(this).getPermissionNotificationCheck()) {
                    // Turning horoscope alerts on with sign 20 stored opens the rashi list
                    // instead, and the preference stays unchanged.
                    if (!PreferenceUtills.getInstance(getApplicationContext()).IsHoroNatification() && PreferenceUtills.getInstance(getApplicationContext()).getUserZodaicSign() == 20) {
                        i = new Intent(this, RashiListActivity.class)
                                .putExtra("type", "change");

                    } else {
                        PreferenceUtills.getInstance(getApplicationContext()).setHoroNotofication(!PreferenceUtills.getInstance(getApplicationContext()).IsHoroNatification());
                    }
                } else {
                    pendingNotificationKey = "Horoscope_notification";
                    requestNotificationPermissionIfNeeded();
                }
            } else {
                if (!PreferenceUtills.getInstance(getApplicationContext()).IsHoroNatification() && PreferenceUtills.getInstance(getApplicationContext()).getUserZodaicSign() == 20) {
                    i = new Intent(SettingsActivity.this, RashiListActivity.class)
                            .putExtra("type", "change");

                } else {
                    PreferenceUtills.getInstance(getApplicationContext()).setHoroNotofication(!PreferenceUtills.getInstance(getApplicationContext()).IsHoroNatification());
                }
            }


        } else if (v.getId() == R.id.tvFb) {
            Analytics.getInstance().logClick(v.getId(), "fa_menu_like_facebook_page", "settings_activity");
            // Opens the link stored under "mr" in Constants.I_FB_LINKS.
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.I_FB_LINKS.get("mr")));
        } else if (v.getId() == R.id.tvMoreApps) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfigUtil.getMoreAppLink())));
            Analytics.getInstance().logClick(v.getId(), "fa_menu_moreapps", "settings_activity");
            return;

        } else if (v.getId() == R.id.tvRate) {

            Analytics.getInstance().logClick(R.id.rate, "fa_rate_menu_click", "settings_activity");
            Analytics.getInstance().logClick(R.id.rate, "fa_total_rate_click", "settings_activity");
            // Passes this activity as the RateListener, which makes onRateClicked available as the
            // callback.
            Utils.rateLauncher(SettingsActivity.this, SettingsActivity.this.getSupportFragmentManager(), SettingsActivity.this);
            return;
        } else if (v.getId() == R.id.tvFeedback) {
            Analytics.getInstance().logClick(v.getId(), "fa_menu_feedback", "settings_activity");
            Utils.ContactsUs(this);
            return;
        } else if (v.getId() == R.id.tvLogout) {
            showLogoutDialog();
            return;
        } else if (v.getId() == R.id.iv_back) {
            finish();
            return;
        } else if (v.getId() == R.id.tv_calendar_permission) {
            showCalendarPermissionDialog();
        }
        if (i != null) {
            SettingsActivity.this.startActivity(i);
        }

    }

    /**
     * The key is restored before anything else, so a permission result delivered to a recreated
     * activity still finds which switch to update.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pendingNotificationKey = savedInstanceState.getString("pendingNotificationKey");
        }
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_settings);

        init();
        fetchRemoteConfig();
        updateRashiText();
        updateLanguageText();
        updateHoroscopeSwitch();
        // Runs after init so the binding and preferences are ready; on API 33+ it may also write
        // the festival preference off.
        updateFestivalSwitch();
        setVersionLabel();

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pendingNotificationKey", pendingNotificationKey);
    }

    /**
     * Codes 1012 and 1001 are handled separately. Any other case, including a granted 1012, clears
     * the calendar "no" preference and finishes the activity.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults);

        // The grant decision comes from arePermissionsGranted, which receives dismissDialog as its
        // dialog handler.
        boolean permissionGranted = arePermissionsGranted(
                permissions,
                grantResults,
                SettingsActivity::dismissDialog);

        if (requestCode == 1012 && !permissionGranted) {
            PreferenceUtills.getInstance(this).setCalendarPermissionNoClick(true);

        } else if (requestCode == 1001 && permissionGranted) {

            enableSelectedNotification();

        } else if (requestCode == 1001 && !permissionGranted) {


            // A denial resets only the switch named by pendingNotificationKey, then clears the
            // stored permission flag so the next click asks again.
            if (pendingNotificationKey.equals("festival_notification")) {
                binding.switchFestival.setChecked(false);
            } else if (pendingNotificationKey.equals("Horoscope_notification")) {
                binding.switchHoro.setChecked(false);
            }

            PreferenceUtills.getInstance(SettingsActivity.this).setpermissionNotificationCheck(false);

        } else {

            PreferenceUtills.getInstance(this).setCalendarPermissionNoClick(false);
            finish();
        }
    }

    /**
     * Refreshes the rashi label and horoscope switch after returning from RashiListActivity; the
     * festival switch and language label are set only in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateRashiText();
        updateHoroscopeSwitch();

    }
}
