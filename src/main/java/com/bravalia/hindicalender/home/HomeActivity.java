/*
 * Runs the app's main screen: a view pager of tabs driven by a custom bottom navigation bar, with
 * fragments pushed over it into main_container and a back button that unwinds them one level at a
 * time. onCreate builds the views and the settings that depend on remote config, then sends launch
 * extras to fragments or activities; screen-number and deep-link handling follows 2 seconds later
 * through a handler. currentTabIndex and previousTabIndex track the checked menu position, so
 * flows that open another activity or get refused can put the selection back. The activity also
 * binds to MediaPlayerService for the music tab, counts calls to pace interstitial and promotion
 * dialogs, and runs an exit-promotion sequence whose step is kept in preferences.
 */
package com.bravalia.hindicalender.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.CalendarApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.bravalia.hindicalender.ThankyouActivity;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.RemoteConfigUtil;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.account.profile.ProfileViewActivity;
import com.bravalia.hindicalender.account.profile.createProfile.CreateProfileViewModel;
import com.bravalia.hindicalender.account.rest.user.UserBeeen;
import com.bravalia.hindicalender.dailyshare.data.model.response.Data;
import com.bravalia.hindicalender.dailyshare.ui.CategoryDetailsPageActivity;
import com.bravalia.hindicalender.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification;
import com.bravalia.hindicalender.network.workmanager.WorkMangerCommonUtils;
import com.bravalia.hindicalender.panchang.PanchangFragment;
import com.bravalia.hindicalender.panchangshare.PanchangShare;
import com.bravalia.hindicalender.pramotions.ExitAppFeatuteBeen;
import com.bravalia.hindicalender.pramotions.ExitPramotionDialog;
import com.bravalia.hindicalender.pramotions.PromotionDialog;
import com.bravalia.hindicalender.socialEvent.EventDetailActivity;
import com.bravalia.hindicalender.subsription.SubsriptionActivity;
import com.bravalia.hindicalender.widget_utils.GridWidgetUpdateWorker;
import com.marathi.freecalender.R;
import com.lanmevo.mantra.data.entity.MusicModel;
import com.lanmevo.mantra.musicplayer.MediaPlayerService;
import com.lanmevo.mantra.musicplayer.PlayerController;
import com.lanmevo.mantra.musicplayer.PlayerListener;

import ads.AdBannerHelper;

import affiliate.AffiliateCallback;
import affiliate.AffiliateViewModel;

import article.ArticleFragment;

import base.BaseActivity;
import base.ToolbarHelper;

import chogadiya.ChogadiyaFragment;

import config.ApiClient;
import config.AppConfig;
import config.AuthKeyUtil;

import contest.ContestFragment;

import databinding.ExitBottomFeaturesPramoteBinding;
import databinding.HomeActivityBinding;

import festivaldetail.FestivalDetailFragment;

import helper.ConnectivityHelper;
import helper.RewardAdListener;

import com.bravalia.hindicalender.ui.holiday.HolidayFragment;

import horoscope.HoroscopeFragment;

import java.util.Calendar;
import java.util.List;

import playlist.PlaylistListener;
import playlist.PlaylistStorage;

import rate.RateCallback;
import rate.RateMonitor;

import request.ProfileUpdateRequest;

import shub.ShubFragment;

/**
 * The activity is the listener for reward ads, bottom navigation, the playlist UI and the player
 * service, so those components call back into this class rather than holding their own copy of the
 * screen state.
 */
public class HomeActivity extends BaseActivity implements RewardAdListener, BottomNavigationView.OnNavigationItemSelectedListener, PlaylistListener, PlayerListener, AdBannerHelper.AdDismissListener {
    /*
    Code for ad type in reward ads
    0 = horoscope
    1 = kundali
     */

    HomeActivityBinding binding;
    /**
     * permissionCallback, exitCallback and rateCallback are built in initCallbacks and set to null
     * in onDestroy; any dialog that is handed one of them before initCallbacks runs receives null.
     */
    CalendarPermissionDialog.CalendarPermissionListener permissionCallback;
    ExitPramotionDialog exitDialog;
    ExitPramotionDialog.failBack exitCallback;
    RateCallback rateCallback;
    HomePagerAdapter pagerAdapter;
    private RemoteConfigUtil remoteConfig;
    /**
     * These tag strings are used twice: as intent extra keys read in handleIntentExtras, and as
     * the bundle keys under which the same Calendar value is passed on to the opened fragment.
     */
    private final String shubFragmentTag = "ShubFragment";
    private final String holidayFragmentTag = "HolidayFragment";
    private final String festivalFragmentTag = "FestivalFragment";
    private final String calendarFragmentTag = "CalendarFragment";
    private final String panchangFragmentTag = "PanchangFragment";
    private final String chogadiyaFragmentTag = "ChogadiyaFragment";
    ProgressDialog progressDialog;
    List<MusicModel> musicList;
    /**
     * True only between onServiceConnected and either onServiceDisconnected or stopMusicService.
     * playTrack uses it to choose between starting the service and broadcasting to it, and
     * onSaveInstanceState stores it so a recreated activity can bind again.
     */
    Boolean serviceBound = false;
    FragmentTransaction fragmentTransaction;
    /**
     * playerController and playlistManager are assigned in onCreate and the player callbacks
     * assume both are set; playerService stays null until the service connects.
     */
    PlaylistStorage playlistManager = null;
    PlayerController playerController = null;
    AffiliateViewModel viewModel = null;
    MediaPlayerService playerService = null;
    String subscriptionExtraKey = "Subscription";
    ToolbarHelper toolbarHelper = new ToolbarHelper();
    /**
     * Created and told to load in onCreate; showInterstitialIfDue checks it for null before
     * showing.
     */
    AdBannerHelper interstitialAds = null;
    AdBannerHelper rewardAds;
    /**
     * Both entries must be granted: checkCalendarPermissionAndOpen tests each one, and the
     * permission dialog's allow button requests the pair under request code 1012.
     */
    String[] calendarPermissions = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
    /**
     * Counts qualifying calls to loadFullAdOrPromotion; it is held in memory only, so it starts
     * again at 0 for each new activity instance.
     */
    int promotionCount = 0;
    /**
     * The handler posts loadRunnable in initViews; onDestroy removes the callback and sets both
     * fields to null, so the deferred intent handlers do not run after the activity is gone.
     */
    Handler handler = new Handler();
    Runnable loadRunnable;
    /**
     * Scratch holder for the tab title being built; each tab update overwrites it several times in
     * a row.
     */
    SpannableString currentTitle = null;
    /**
     * On connect it takes the service from the local binder and registers this activity as its
     * player listener, so playback status and progress come back through onPlaybackStatusChanged
     * and updateProgress.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
            playerService = binder.getService();
            serviceBound = true;
            playerService.setPlayerListener(HomeActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; playerService keeps its last reference.
            serviceBound = false;
        }
    };

    /**
     * Puts the bar into its home-selected state: home gets the selected icon and dark title, while
     * calendar, music and the fifth slot get unselected ones. Menu position 4 uses title code 5
     * (kundali) when social events are off and code 4 (event) when they are on, because the title
     * helpers take codes, not positions. Position 2 is not touched.
     */
    private void refreshBottomMenu() {
        binding.bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_new_home_selected);
        SpannableString title = selectedTabTitle(0);
        binding.bottomNavigation.getMenu().getItem(0).setTitle(title);
        binding.bottomNavigation.getMenu().getItem(1).setIcon(R.drawable.ic_new_calendar);
        title = unselectedTabTitle(1);
        binding.bottomNavigation.getMenu().getItem(1).setTitle(title);
        binding.bottomNavigation.getMenu().getItem(3).setIcon(R.drawable.ic_new_music_tab);
        title = unselectedTabTitle(3);
        binding.bottomNavigation.getMenu().getItem(3).setTitle(title);
        if (!AppConfig.SOCIAL_EVENTS_ENABLED) {
            binding.bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_new_kundali);
            title = unselectedTabTitle(5);
            binding.bottomNavigation.getMenu().getItem(4).setTitle(title);
        }else {
            binding.bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_new_social_events_menu);
            title = unselectedTabTitle(4);
            binding.bottomNavigation.getMenu().getItem(4).setTitle(title);
        }
    }

    /**
     * IsFirst gates the body and is cleared at the end, so alarms are set and the install date is
     * stored in yyyy-MM-dd form one time per install. The only caller is
     * onRequestPermissionsResult, after request code 1001 is granted.
     */
    private void initFirstLaunchSettings() {
        if (PreferenceUtills.getInstance(this).IsFirst()) {
            Log.e("application", "in alaram");
            Utils.setAlaram();
            Utils.setAlaramToday();
            PreferenceUtills.getInstance(this).setStringPreference("instalDate", Utils.getStringByCalendar(Calendar.getInstance(), "yyyy-MM-dd"));
            PreferenceUtills.getInstance(this).setIsFirst(false);
        }
    }

    private void resetPendingTabSwitch() {
        if (pendingTabSwitch) {
            pendingTabSwitch = false;
        }
    }

    /**
     * Fills a bottom sheet from the feature bean for exitCount. Accept runs that feature's action,
     * later leads on to the plain exit confirmation, and close only dismisses the sheet without
     * leaving the app.
     */
    private void showExitFeatureDialog(ExitAppFeatuteBeen featuteBeen, int exitCount) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(HomeActivity.this);
        ExitBottomFeaturesPramoteBinding panchangItemBinding = DataBindingUtil.inflate(LayoutInflater.from(HomeActivity.this), R.layout.exit_bottom_features_pramote, null, false);
        panchangItemBinding.featureIcon.setImageDrawable(featuteBeen.getIcon());
        panchangItemBinding.featureDescription.setText(featuteBeen.getDescription());
        panchangItemBinding.acceptButton.setText(featuteBeen.getAccept_button());
        // exitCount is captured here, before handleExitPromotion changes its own copy of the
        // count, so accept acts on the feature that is shown.
        panchangItemBinding.acceptButton.setOnClickListener(view -> onExitPromotionAccept(exitCount, bottomSheetDialog, view));

        panchangItemBinding.laterButton.setOnClickListener(view -> onExitPromotionLater(bottomSheetDialog, view));
        panchangItemBinding.closeButton.setOnClickListener(view -> dismissBottomSheet(bottomSheetDialog, view));
        bottomSheetDialog.setContentView(panchangItemBinding.getRoot());
        bottomSheetDialog.show();

    }

    /**
     * Moves the pager only; bottom-bar icons, titles and currentTabIndex are left to the caller.
     */
    private void showCalendarTab() {
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * runOnUiThread runs the dialog at once when already on the main thread and posts it
     * otherwise, so callbacks from dialogs or other threads can use it.
     */
    private void postExitDialog() {
        runOnUiThread(this::showExitConfirmDialog);
    }

    /**
     * The argument is a title code, not a menu index: 0 home, 1 calendar, 3 music, 4 event, 5
     * kundali. Any other code leaves title null, and a SpannableString cannot be built from null, so
     * callers must pass one of these five.
     */
    private SpannableString selectedTabTitle(int itemNo) {
        String title = null;
        if(itemNo==0){
            title = getString(R.string.home);
        }else if(itemNo==1){
            title = getString(R.string.calendar);
        }else if(itemNo==3){
            title = getString(R.string.music);
        }else if(itemNo==4){
            title= getString(R.string.event);
        }else if(itemNo == 5){
            title= getString(R.string.kundali);
        }

        SpannableString s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.secondary_black)), 0, s.length(), 0);
        return s;
    }

    /**
     * Shows feature number promoCount and stores the next number, wrapping after 3, so the stored
     * count cycles 1, 2, 3, 0. A stored 0 makes onBackPressed show the full exit dialog instead
     * and store 1. For example, four exits in a row starting from 0 show the exit dialog, feature
     * 1, feature 2, then feature 3.
     */
    private void handleExitPromotion(int promoCount) {
        ExitAppFeatuteBeen featuteBeen = ExitAppFeatuteBeen.getExitFeeatureBeen(promoCount, this);
        showExitFeatureDialog(featuteBeen, promoCount);
        // Changing the parameter after the sheet is built keeps the displayed feature at 3 while
        // the stored value wraps to 0 (−1 + 1).
        if (promoCount == 3) promoCount = -1;
        PreferenceUtills.getInstance(this).setIntData("app_exit_pramotion", promoCount + 1);
    }

    /**
     * Uses the same code table and null rule as selectedTabTitle; only the span colour differs,
     * using the unchecked navigation colour.
     */
    private SpannableString unselectedTabTitle(int itemNo) {
        String title = null;
        if(itemNo==0){
            title = getString(R.string.home);
        }else if(itemNo==1){
            title = getString(R.string.calendar);
        }else if(itemNo==3){
            title = getString(R.string.music);
        }else if(itemNo==4){
            title= getString(R.string.event);
        }else if(itemNo == 5){
            title= getString(R.string.kundali);
        }
        SpannableString s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.bottom_navigation_unchecked)), 0, s.length(), 0);
        return s;
    }

    /**
     * Each extra is checked on its own, in this fixed order, so one intent carrying several keys
     * can open several screens one after another. The date extras (chogadiya, calendar, panchang,
     * shub, holiday and festival) also call the rate launcher. Targets that need the network show
     * a no-network toast instead when offline.
     */
    private void handleIntentExtras() {
        String msg = getIntent().getStringExtra(subscriptionExtraKey);
        // The value must equal the key itself, Subscription; any other value is ignored.
        if (msg != null && msg.equals(subscriptionExtraKey)) {
            showRateLauncher();
        }
        Calendar chogadiyaDate = (Calendar) getIntent().getSerializableExtra(chogadiyaFragmentTag);
        if (chogadiyaDate != null) {
            showRateLauncher();
            Fragment fragment = new ChogadiyaFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(chogadiyaFragmentTag, chogadiyaDate);
            fragment.setArguments(bundle);
            showFragment(fragment, "REPLACE_MODE");

        }
        Calendar calendarDate = (Calendar) getIntent().getSerializableExtra(calendarFragmentTag);
        if (calendarDate != null) {
            showRateLauncher();

            // The calendar extra switches tabs rather than pushing a fragment, and it goes through
            // the permission check in selectCalendarTab.
            selectCalendarTab();
        }
        Calendar panchangDate = (Calendar) getIntent().getSerializableExtra(panchangFragmentTag);
        if (panchangDate != null) {
            showRateLauncher();
            Fragment fragment = new PanchangFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(panchangFragmentTag, panchangDate);
            fragment.setArguments(bundle);
            showFragment(fragment, "REPLACE_MODE");
        }
        Calendar shubDate = (Calendar) getIntent().getSerializableExtra(shubFragmentTag);
        if (shubDate != null) {
            showRateLauncher();
            Fragment fragment = new ShubFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(shubFragmentTag, shubDate);
            fragment.setArguments(bundle);
            showFragment(fragment, "REPLACE_MODE");
        }
        Calendar holidayDate = (Calendar) getIntent().getSerializableExtra(holidayFragmentTag);
        if (holidayDate != null) {
            showRateLauncher();
            // The argument selects the list: 1 for holidays here and 2 for festivals below.
            // handleScreenNumberExtra uses the same constructor with screen number 2 for 1 and
            // screen number 1 for 2.
            Fragment fragment = new HolidayFragment(1);
            Bundle bundle = new Bundle();
            bundle.putSerializable(holidayFragmentTag, holidayDate);
            fragment.setArguments(bundle);
            showFragment(fragment, "REPLACE_MODE");
        }
        Calendar festivalDate = (Calendar) getIntent().getSerializableExtra(festivalFragmentTag);
        if (festivalDate != null) {
            showRateLauncher();
            Fragment fragment = new HolidayFragment(2);
            Bundle bundle = new Bundle();
            bundle.putSerializable(festivalFragmentTag, festivalDate);
            fragment.setArguments(bundle);
            showFragment(fragment, "REPLACE_MODE");
        }
        // Only the presence of music_share matters; its value is not read.
        if (getIntent().getStringExtra("music_share") != null) {
            selectMusicTab();
        }
        String socialEventId = getIntent().getStringExtra("socail_event");
        if (socialEventId != null) {
            if (Utils.isOnline(this)) {
                Intent intent = new Intent(this, EventDetailActivity.class);
                intent.putExtra("eventId", socialEventId);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        }
        String horoscope = getIntent().getStringExtra("horoscope");
        if (horoscope != null) {
            if (Utils.isOnline(this)) {
                Fragment fragment = new HoroscopeFragment();
                Bundle bundle = new Bundle();

                bundle.putString("horoscope", horoscope);
                fragment.setArguments(bundle);
                showFragment(fragment, "REPLACE_MODE");
                onRewardGranted();
            } else {
                Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        }
        // Opens the category page only when the item has an id; the id, name and language go in
        // the bundle, with the id under the key screenNumber.
        Data dailystatus = (Data) getIntent().getSerializableExtra("daily_status");
        if (dailystatus != null && dailystatus.get_id() != null) {
            if (Utils.isOnline(this)) {
                Intent intent = new Intent(this, CategoryDetailsPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("screenNumber", dailystatus.get_id());
                bundle.putString("name", dailystatus.getName());
                bundle.putString("language", dailystatus.getLanguage());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        }
        // The panchang_share key is passed on unchanged to PanchangShare, with no network check at
        // this point.
        String key = getIntent().getStringExtra("panchang_share");
        if (key != null) {
            Intent intent = new Intent(this, PanchangShare.class);
            intent.putExtra("panchang_share", key);
            startActivity(intent);
        }
        // Unlike the panchangFragmentTag extra above, this one is a string and reaches
        // PanchangFragment under the key panchang.
        String panchangDeep = getIntent().getStringExtra("panchangdeep");
        if (panchangDeep != null) {
            Fragment fragment = new PanchangFragment();
            Bundle bundle = new Bundle();
            bundle.putString("panchang", panchangDeep);
            fragment.setArguments(bundle);
            showFragment(fragment, "REPLACE_MODE");
        }

        String article = getIntent().getStringExtra("articleId");
        if (article != null) {
            if (Utils.isOnline(CalendarApplication.getInstance())) {
                Bundle bundle = new Bundle();

                Fragment fragment = new ArticleFragment();
                bundle.putString("dataKey", article);
                fragment.setArguments(bundle);
                showFragment(fragment, "REPLACE_MODE");
            } else {
                Toast.makeText(CalendarApplication.getInstance(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }

        }
        String festvalId = getIntent().getStringExtra("festivalId");
        if (festvalId != null) {
            if (Utils.isOnline(CalendarApplication.getInstance())) {
                Bundle bundle = new Bundle();

                Fragment fragment = new FestivalDetailFragment();
                bundle.putString("dataKey", festvalId);
                fragment.setArguments(bundle);
                showFragment(fragment, "REPLACE_MODE");
            } else {
                Toast.makeText(CalendarApplication.getInstance(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        }

        String eventId = getIntent().getStringExtra("eventId");
        if (eventId != null) {
            if (Utils.isOnline(CalendarApplication.getInstance())) {
                startActivity(new Intent(this, EventDetailActivity.class).putExtra("eventId", eventId));
            } else {
                Toast.makeText(CalendarApplication.getInstance(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        }

        String userId = getIntent().getStringExtra("userId");
        if (userId != null) {
            if (Utils.isOnline(CalendarApplication.getInstance())) {
                startActivity(new Intent(this, ProfileViewActivity.class).putExtra("userID", userId));
            } else {
                Toast.makeText(CalendarApplication.getInstance(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Needs progressDialog from initViews; both reward outcomes call it to close the dialog opened
     * by showProgress.
     */
    private void dismissProgress() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Runs on every onStart: it queues the sync and notification WorkManager jobs with the
     * application context and sets a boolean preference to true.
     */
    private void startBackgroundSync() {
        WorkMangerCommonUtils.startSyncData(CalendarApplication.getAppContext());
        WorkManagerSetNotification.Companion.startManager(CalendarApplication.getAppContext());

        PreferenceUtills.getInstance(this).setBooleanData("prefClearGoogleCalendar", true);
    }

    /**
     * finish() after starting the thank-you screen removes this activity from the task, so it is
     * not left underneath that screen.
     */
    private void goToThankYou() {
        Intent intent = new Intent(this, ThankyouActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Skips the request when offline; a result overwrites the stored affiliate flag, and a failure
     * leaves the stored flag as it was.
     */
    private void fetchAmazonAffiliate() {
        if (Utils.isOnline(this)) viewModel.checkAmazonAffiliate(new AffiliateCallback() {
            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onResult(boolean b) {
                PreferenceUtills.getInstance(HomeActivity.this).setAmazonAffiliate(b);
            }
        });

    }

    /**
     * Enqueued once per onCreate as a one-time job tagged grid_widget_update, with update_widget
     * set to true in the input data that GridWidgetUpdateWorker receives.
     */
    private void scheduleWidgetUpdate() {
        androidx.work.Data.Builder builder = new androidx.work.Data.Builder();
        builder.putBoolean("update_widget", true);
        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(GridWidgetUpdateWorker.class)
                        .addTag("grid_widget_update")
                        .setInputData(builder.build())
                        .build();
        WorkManager.getInstance(CalendarApplication.getInstance()).enqueue(request);
    }

    private void resetAdState() {
    }

    /**
     * Two-step Play in-app review: requestReviewFlow fetches a ReviewInfo, and launchReviewFlow
     * shows the review card only if that fetch succeeded.
     */
    private void requestInAppReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        requestReviewFlow(reviewManager);
    }

    /**
     * Must run after binding is set. It builds the loading dialog, syncs VIP status, fetches
     * remote config, picks backend URLs and ad unit ids, shapes the bottom bar, attaches the
     * pager, schedules the deferred deep-link handling and sets the API auth key.
     */
    private void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        // Applies the kundali icon and title to position 4 again, as refreshBottomMenu already
        // does, this time passing a Drawable instead of a resource id.
        if (!AppConfig.SOCIAL_EVENTS_ENABLED) {
            binding.bottomNavigation.getMenu().getItem(4).setIcon(ContextCompat.getDrawable(this,R.drawable.ic_new_kundali));
            SpannableString title = unselectedTabTitle(5);
            binding.bottomNavigation.getMenu().getItem(4).setTitle(title);
        }

        // A logged-in pro account whose stored user is not yet marked VIP is marked locally first
        // and then sent to the server through CreateProfileViewModel; because the local record now
        // says VIP, later launches skip this block.
        if(PreferenceUtills.getInstance(CalendarApplication.getInstance()).isLogin() && PreferenceUtills.getInstance(this).IsProAccount()){
            UserBeeen userBeen = Utils.getUserBeen();
            if(!userBeen.getVipUser()){
                userBeen.setVipUser(true);
                Utils.setUserBeen(userBeen);
                ProfileUpdateRequest profile = new ProfileUpdateRequest();
                profile.setUserId(userBeen.getUserId());
                profile.setVipUser(true);
                ViewModelProvider viewModelProvider = new ViewModelProvider(this);
                CreateProfileViewModel createProfileViewModel = viewModelProvider.get(CreateProfileViewModel.class);
                createProfileViewModel.updateProfile(profile);
            }
        }

        remoteConfig = new RemoteConfigUtil();
        remoteConfig.fechAndactivate(this);

        Utils.preventCapture(this);

        toolbarHelper.setup(this, binding);
        // Only when remote config is enabled: server type 1 writes the first set of base URLs to
        // preferences and ApiClient, and any other value writes the second set. Both branches
        // write the same six preferences plus the client base URL.
        if (AppConfig.REMOTE_CONFIG_ENABLED) {
            if (remoteConfig.getServerType() == 1) {
                PreferenceUtills.getInstance(this).setAffiliateBaseUrl("https://shop.backend.example:5200/");
                PreferenceUtills.getInstance(this).setBakthiShopUrl("https://shop.store.example/");
                PreferenceUtills.getInstance(this).setPopularItemUrl("https://shop.backend.example:5200/");
                PreferenceUtills.getInstance(this).setBackendBillingUrl("https://debug.backend.example:3004/api/");
                PreferenceUtills.getInstance(this).setMainBaseUrl("https://debug.backend.example:3004");
                PreferenceUtills.getInstance(this).setPanchangBaseUrl("https://debug.backend.example:3004/api/");
                ApiClient.getInstance(this).setBaseUrl("https://debug.backend.example:3004");

            } else {
                PreferenceUtills.getInstance(this).setAffiliateBaseUrl("https://api.backend.example:5200/");
                PreferenceUtills.getInstance(this).setBakthiShopUrl("https://buy.store.example/");
                PreferenceUtills.getInstance(this).setPopularItemUrl("https://api.backend.example:5200/");
                PreferenceUtills.getInstance(this).setBackendBillingUrl("https://api.backend.example:3004/api/");
                PreferenceUtills.getInstance(this).setMainBaseUrl("https://api.backend.example:3004");
                PreferenceUtills.getInstance(this).setPanchangBaseUrl("https://api.backend.example:3004/api/");
                ApiClient.getInstance(this).setBaseUrl("https://api.backend.example:3004");
            }
            // Ad testing type 1 stores the test unit ids and any other value stores the production
            // ids; in the production branch the reward slot takes the kundali reward id.
            if (remoteConfig.getAdTestingType() == 1) {
                PreferenceUtills.getInstance(this).setOpenAdId(remoteConfig.getTest_OPEN_AD_ID());
                PreferenceUtills.getInstance(this).setFullAdId(remoteConfig.getTest_FULL_AD_ID());
                PreferenceUtills.getInstance(this).setRewardAdId(remoteConfig.getTest_REWARD_AD_ID());
                PreferenceUtills.getInstance(this).setNativeAdId(remoteConfig.getTest_NATIVE_AD_ID());
                PreferenceUtills.getInstance(this).setBannerAdId(remoteConfig.getTest_BANNER_AD_ID());
                PreferenceUtills.getInstance(this).setAdaptiveBannerAdId(remoteConfig.getTest_ADAPTIVE_BANNER_AD_ID());
            } else {
                PreferenceUtills.getInstance(this).setOpenAdId(remoteConfig.getGOOGLE_OPEN_AD_ID());
                PreferenceUtills.getInstance(this).setFullAdId(remoteConfig.getGOOGLE_FULL_AD_ID());
                PreferenceUtills.getInstance(this).setRewardAdId(remoteConfig.getGOOGLE_KUNDALI_REWARD_AD_ID());
                PreferenceUtills.getInstance(this).setNativeAdId(remoteConfig.getGOOGLE_NATIVE_AD_ID());
                PreferenceUtills.getInstance(this).setBannerAdId(remoteConfig.getGOOGLE_BANNER_AD_ID());
                PreferenceUtills.getInstance(this).setAdaptiveBannerAdId(remoteConfig.getGOOGLE_ADAPTIVE_BANNER_AD_ID());
            }
        }

        // Clearing the bar's own background leaves the bottomAppBar drawable, rounded just below,
        // as what shows behind the items.
        binding.bottomNavigation.setBackground(null);

        // Position 2 is a disabled slot, so menu positions and pager pages do not line up: menu 3
        // (music) is page 2 and menu 4 (explore) is page 3.
        binding.bottomNavigation.getMenu().getItem(2).setEnabled(false);
        // The cast relies on bottomAppBar's background being a MaterialShapeDrawable; every corner
        // gets a rounded radius of 20 pixels.
        MaterialShapeDrawable bottomBarDrawable = (MaterialShapeDrawable) binding.bottomAppBar.getBackground();
        bottomBarDrawable.setShapeAppearanceModel(bottomBarDrawable.getShapeAppearanceModel().toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, 20.0F).build());

        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);


        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        binding.viewPager.setOffscreenPageLimit(5);
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), remoteConfig.getLandingCalendarGrid());

        binding.viewPager.setAdapter(pagerAdapter);
        // With the landing-grid flag set, the activity opens on pager page 1 with menu position 1
        // checked; the same flag is also passed to the pager adapter.
        if(remoteConfig.getLandingCalendarGrid()) {
            binding.viewPager.setCurrentItem(0);
            showCalendarTab();
            binding.bottomNavigation.getMenu().getItem(1).setChecked(true);
        }


        // handleScreenNumberExtra and handleAssetLinks run 2000 ms later through the handler;
        // onDestroy removes this callback if it has not run yet.
        handler.postDelayed(loadRunnable = () -> loadDeferredContent(), 2000);
        // The key from remote config passes through AuthKeyUtil.decode before ApiClient stores it.
        ApiClient.getInstance(this).setAuthKey(AuthKeyUtil.decode(remoteConfig.getAPI_AUTH_KEY()));
    }

    private void loadDeferredContent() {
        handleScreenNumberExtra();
        handleAssetLinks();
    }

    private static void ignoreTaskResult(Task ignoredResult) {
    }

    /**
     * A failed request ends quietly. On success the ReviewInfo goes to launchReviewFlow and its
     * completion is ignored, since the Play review API does not report whether the user left a
     * review.
     */
    private void launchReviewFlow(ReviewManager reviewManager, Task reviewRequestTask) {
        if (!reviewRequestTask.isSuccessful()) {
            return;
        }

        reviewManager
                .launchReviewFlow(HomeActivity.this, (ReviewInfo) reviewRequestTask.getResult())
                .addOnCompleteListener(HomeActivity::ignoreTaskResult);
    }

    /**
     * Listener handed to verifyPermissions. For any request other than 1001, a click dismisses the
     * dialog and opens the calendar page anyway; a click for 1001 does nothing here.
     */
    private void onPermissionDialogClick(int requestCode, DialogInterface dialog, int which) {
        Analytics analytics;
        if (requestCode != 1001) {
            if (dialog != null) {
                dialog.dismiss();
            }
            analytics = Analytics.getInstance();
            analytics.logClick(R.id.calendar, "Calendar", "main_screen_calendar_click");
            showCalendarTab();
        }
    }

    /**
     * Invoked through rateCallback. It records the rate click, then uses the in-app review the
     * first time and opens the store listing on every later call.
     */
    private void handleRateFlow() {
        PreferenceUtills.getInstance(this).playstoreRateClick(true);
        if (PreferenceUtills.getInstance(this).isFirstReview()) {
            requestInAppReview();
            PreferenceUtills.getInstance(this).setIsFirstReview(false);
        } else {
            openPlayStore();
        }
        resetAdState();
    }

    /**
     * Feature 1 moves the pager to page 2 (music), feature 2 pushes a PanchangFragment, and
     * feature 3 moves to page 1 (calendar); any other count only dismisses the sheet.
     */
    private void onExitPromotionAccept(int promoCount, BottomSheetDialog dialog, View clickView) {
        if (promoCount == 1) {
            binding.viewPager.setCurrentItem(2);
        } else if (promoCount == 2) {
            showFragment(new PanchangFragment(), "REPLACE_MODE");
        } else if (promoCount == 3) {
            binding.viewPager.setCurrentItem(1);
        }
        dialog.dismiss();
    }

    /**
     * Choosing later leads on to the standard exit confirmation rather than back to the app.
     */
    private void onExitPromotionLater(BottomSheetDialog dialog, View clickView) {
        postExitDialog();
        dialog.dismiss();
    }

    private static void dismissBottomSheet(BottomSheetDialog dialog, View clickView) {
        dialog.dismiss();
    }

    private void onExitConfirmYes(DialogInterface dialog, int which) {
        confirmExit();
    }

    private static void onExitConfirmNo(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Not cancelable, so only yes or no closes it: yes goes through confirmExit to the thank-you
     * screen, and no only cancels the dialog. It is not shown while the activity is finishing.
     */
    private void showExitConfirmDialog() {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.app_name);
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
        alertDialogBuilder
                .setMessage(getString(R.string.exit_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.lbl_yes), (dialog, which) -> onExitConfirmYes(dialog, which))
                .setNegativeButton(getString(R.string.lbl_no), (dialog, which) -> onExitConfirmNo(dialog, which));
        android.app.Dialog alertDialog = alertDialogBuilder.create();
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Starts the reward ad for type 0; the outcome comes back through onRewardResult or
     * onRewardAdFailed.
     */
    private void onHoroscopeRewardConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        Analytics.getInstance().logClick(0, "fa_horoscope_ad_play_confirm", "horoscope_reward_dailog");
        showRewardedAdForHoroscope();
    }

    private static void onHoroscopeRewardDecline(DialogInterface dialog, int which) {
        Analytics.getInstance().logClick(0, "fa_horoscope_ad_no_click", "horoscope_reward_dailog");
        dialog.dismiss();
    }

    private void onKundaliRewardConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        showRewardedAdForKundali();
        Analytics.getInstance().logClick(0, "fa_kundali_ad_play_confirm", "kundali_reward_dailog");
    }

    /**
     * Declining puts the bottom-bar check back on the tab that was selected before explore.
     */
    private void onKundaliRewardDecline(DialogInterface dialog, int which) {
        dialog.dismiss();
        Analytics.getInstance().logClick(0, "fa_kundali_ad_no_click", "kundali_reward_dailog");
        restorePreviousTab();
    }


    private void requestReviewFlow(ReviewManager reviewManager) {
        reviewManager.requestReviewFlow().addOnCompleteListener(reviewRequestTask -> launchReviewFlow(reviewManager, reviewRequestTask));
    }

    /**
     * Passes rateCallback, whose action is handleRateFlow.
     */
    private void showRateLauncher() {
        Utils.rateLauncher(this, getSupportFragmentManager(), rateCallback);
    }

    /**
     * Gives the same icon and title updates as the calendar case of onNavigationItemSelected
     * without going through the navigation listener, so intent handling can use it;
     * previousTabIndex keeps its old value.
     */
    private void selectCalendarTab() {
        Analytics.getInstance().logClick(0, "fa_bottomsheet_calendar_click", "main_screen");
        binding.bottomNavigation.getMenu().getItem(1).setIcon(R.drawable.ic_new_calendar_selected);
        currentTitle = selectedTabTitle(1);
        binding.bottomNavigation.getMenu().getItem(1).setTitle(currentTitle);
        binding.bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_new_home);
        currentTitle = unselectedTabTitle(0);
        binding.bottomNavigation.getMenu().getItem(0).setTitle(currentTitle);
        binding.bottomNavigation.getMenu().getItem(3).setIcon(R.drawable.ic_new_music_tab);
        currentTitle = unselectedTabTitle(3);
        binding.bottomNavigation.getMenu().getItem(3).setTitle(currentTitle);
        if (!AppConfig.SOCIAL_EVENTS_ENABLED) {
            binding.bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_new_kundali);
            currentTitle = unselectedTabTitle(5);
            binding.bottomNavigation.getMenu().getItem(4).setTitle(currentTitle);
        }else {
            binding.bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_new_social_events_menu);
            currentTitle = unselectedTabTitle(4);
            binding.bottomNavigation.getMenu().getItem(4).setTitle(currentTitle);
        }

        checkCalendarPermissionAndOpen();
        currentTabIndex = 1;

    }

    /**
     * Used for the music_share extra. It sets the pager page and currentTabIndex directly and
     * leaves previousTabIndex as it was.
     */
    private void selectMusicTab() {
        binding.bottomNavigation.getMenu().getItem(3).setIcon(R.drawable.ic_new_music_tab_selected);
        currentTitle = selectedTabTitle(3);
        binding.bottomNavigation.getMenu().getItem(3).setTitle(currentTitle);
        binding.bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_new_home);
        currentTitle = unselectedTabTitle(0);
        binding.bottomNavigation.getMenu().getItem(0).setTitle(currentTitle);
        binding.bottomNavigation.getMenu().getItem(1).setIcon(R.drawable.ic_new_calendar);
        currentTitle = unselectedTabTitle(1);
        binding.bottomNavigation.getMenu().getItem(1).setTitle(currentTitle);
        if (!AppConfig.SOCIAL_EVENTS_ENABLED) {
            binding.bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_new_kundali);
            currentTitle = unselectedTabTitle(5);
            binding.bottomNavigation.getMenu().getItem(4).setTitle(currentTitle);
        } else {
            binding.bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_new_social_events_menu);
            currentTitle = unselectedTabTitle(4);
            binding.bottomNavigation.getMenu().getItem(4).setTitle(currentTitle);
        }
        binding.viewPager.setCurrentItem(2);
        currentTabIndex = 3;
    }

    /**
     * Shows the progress dialog first; the reward helper gets this activity as both host and
     * listener, and either outcome callback closes the dialog.
     */
    private void showRewardedAdForHoroscope() {
        showProgress();
        rewardAds.showRewardAd(this, this, 0);
    }

    private void showRewardedAdForKundali() {
        showProgress();
        rewardAds.showRewardAd(this, this, 1);
    }

    /**
     * Shared by the confirmation dialog's yes button and the exit click of the promotion dialog.
     */
    private void confirmExit() {
        Analytics.getInstance().logClick(0, "fa_app_exit_confirm", "exit_promotion_dailog");
        goToThankYou();
    }

    /**
     * getInt returns 0 when screenNumber is absent, which falls to the default and opens nothing.
     * Screens 1, 2, 3, 4 and 8 push fragments, while 5 and 6 switch tabs instead. Screen 1 is the
     * festival list (HolidayFragment 2) and screen 2 the holiday list.
     */
    private void handleScreenNumberExtra() {
        if (getIntent().getExtras() != null) {
            int screenNo = getIntent().getExtras().getInt("screenNumber");
            Fragment fragment = null;
            switch (screenNo) {

                case 1:
                    fragment = new HolidayFragment(2);
                    break;
                case 2:
                    fragment = new HolidayFragment(1);
                    break;
                case 3:
                    fragment = new HoroscopeFragment();
                    break;
                case 4:
                    fragment = new PanchangFragment();
                    break;
                case 8:
                    fragment = new ShubFragment();
                    break;
                case 5:
                    // Screen 5 runs the permission check, which may open the calendar page, then
                    // checks menu position 1 through setTabSelected; that shifts the tab indices
                    // but leaves the icons unchanged.
                    checkCalendarPermissionAndOpen();
                    setTabSelected(1);
                    break;
                case 6:
                    // Screen 6 is music: pager page 2 shown under menu position 3.
                    binding.viewPager.setCurrentItem(2);
                    setTabSelected(3);
                    break;
                default:
                    fragment = null;
                    break;
            }
            if (fragment != null) showFragment(fragment, "REPLACE_MODE");
        }
    }

    /**
     * Reads the from query parameter of the launch URI; a missing from or an unknown value is
     * ignored. profileview and eventview need an id parameter, while the contest case is matched
     * literally as the text from contest, space included, and needs an id and a network
     * connection.
     */
    private void handleAssetLinks() {
        Log.e("assetlink: ", "in");
        Uri data = getIntent().getData();
        if (data != null) {
            Log.e("assetlink: ", "notnull");
            String from = data.getQueryParameter("from");
            if (from == null) return;
            Intent intent;
            Log.e("assetlinkis: ", from + "");
            switch (from) {
                case "profileview":
                    Log.e("assetlink: ", "from profileview");
                    String userId = data.getQueryParameter("id");
                    if (userId != null) {
                        Log.e("assetlink: user id :  ", userId);
                        intent = new Intent(this, ProfileViewActivity.class).putExtra("userID", userId);
                        startActivity(intent);
                    } else {
                        Log.e("assetlink: user id :  ", "null");
                    }
                    break;
                case "eventview":
                    String eventId = data.getQueryParameter("id");
                    Log.e("assetlink: ", "from event");
                    if (eventId != null) {
                        Log.e("assetlink: event id :  ", eventId);
                        intent = new Intent(this, EventDetailActivity.class).putExtra("eventId", eventId);
                        startActivity(intent);
                    } else {
                        Log.e("assetlink: event id :  ", "null");
                    }
                    break;
                case "from contest":
                    String id = data.getQueryParameter("id");
                    String pid = data.getQueryParameter("pid");
                    String title = data.getQueryParameter("title");
                    if (id != null) {
                        if (Utils.isOnline(this)) {
                            Fragment fragment = new ContestFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putString("title", title);
                            bundle.putString("pid", pid);
                            fragment.setArguments(bundle);
                            showFragment(fragment, "REPLACE_MODE");
                        }
                    }
                    break;
            }
        } else {
            Log.e("assetlink: ", "null");
        }
    }

    /**
     * Tries the store app's market scheme first; if no activity can handle it, the
     * ActivityNotFoundException falls back to the web listing for this package.
     */
    private void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
        }
    }

    /**
     * Wraps the base context with LocaleHelper before any view is inflated, so every resource
     * lookup in this activity goes through the returned context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Returns true on every path, so the bar marks the tapped item as selected. Before switching
     * it empties the fragment back stack and closes the toolbar overlay, so the chosen tab is not
     * left covered by a pushed fragment.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Analytics analytics;
        clearBackStack();
        resetPendingTabSwitch();
        if (binding.overlayLayout.getVisibility()==View.VISIBLE){
            toolbarHelper.close();
        }
        // Saved first so restorePreviousTab can return to it if the chosen tab opens another
        // screen. Positions 0, 3 and 4 skip the reselect test below, so tapping home, music or
        // explore again runs their case once more, home ad counters included.
        previousTabIndex = currentTabIndex;
        // Reselecting the current calendar tab does nothing
        if ( !(previousTabIndex == 0 || previousTabIndex==3 || previousTabIndex==4) && item.getItemId() == binding.bottomNavigation.getMenu().getItem(previousTabIndex).getItemId()) {
            return true;
        }


        switch (item.getItemId()) {
            case R.id.home:
                // Home taps count toward the interstitial, shown every third call, and, after the
                // icons change, toward promotion pacing in loadFullAdOrPromotion.
                showInterstitialIfDue();
                analytics = Analytics.getInstance();
                analytics.logClick(0, "fa_bottomsheet_home_click", "main_screen");
                binding.viewPager.setCurrentItem(0);
                item.setIcon(R.drawable.ic_new_home_selected);
                currentTitle = selectedTabTitle(0);
                item.setTitle(currentTitle);
                binding.bottomNavigation.getMenu().getItem(1).setIcon(R.drawable.ic_new_calendar);
                currentTitle = unselectedTabTitle(1);
                binding.bottomNavigation.getMenu().getItem(1).setTitle(currentTitle);
                binding.bottomNavigation.getMenu().getItem(3).setIcon(R.drawable.ic_new_music_tab);
                currentTitle = unselectedTabTitle(3);
                binding.bottomNavigation.getMenu().getItem(3).setTitle(currentTitle);
                if (!AppConfig.SOCIAL_EVENTS_ENABLED) {
                    binding.bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_new_kundali);
                    currentTitle = unselectedTabTitle(5);
                    binding.bottomNavigation.getMenu().getItem(4).setTitle(currentTitle);
                } else {
                    binding.bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_new_social_events_menu);
                    currentTitle = unselectedTabTitle(4);
                    binding.bottomNavigation.getMenu().getItem(4).setTitle(currentTitle);
                }
                currentTabIndex = 0;
                loadFullAdOrPromotion();
                break;
            case R.id.calendar:
                analytics = Analytics.getInstance();
                analytics.logClick(0, "fa_bottomsheet_calendar_click", "main_screen");
                item.setIcon(R.drawable.ic_new_calendar_selected);
                currentTitle = selectedTabTitle(1);
                item.setTitle(currentTitle);
                binding.bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_new_home);
                currentTitle = unselectedTabTitle(0);
                binding.bottomNavigation.getMenu().getItem(0).setTitle(currentTitle);
                binding.bottomNavigation.getMenu().getItem(3).setIcon(R.drawable.ic_new_music_tab);
                currentTitle = unselectedTabTitle(3);
                binding.bottomNavigation.getMenu().getItem(3).setTitle(currentTitle);
                if (!AppConfig.SOCIAL_EVENTS_ENABLED) {
                    binding.bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_new_kundali);
                    currentTitle = unselectedTabTitle(5);
                    binding.bottomNavigation.getMenu().getItem(4).setTitle(currentTitle);
                } else {
                    binding.bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_new_social_events_menu);
                    currentTitle = unselectedTabTitle(4);
                    binding.bottomNavigation.getMenu().getItem(4).setTitle(currentTitle);
                }
                checkCalendarPermissionAndOpen();
                currentTabIndex = 1;
                break;
            case R.id.explore:
                // With social events off, explore is the kundali entry: handleKundaliTab opens
                // another activity or a dialog and restores the previous check, and this branch
                // does not set currentTabIndex to 4.
                if (!AppConfig.SOCIAL_EVENTS_ENABLED) {
                    item.setIcon(R.drawable.ic_new_kundali_selected);
                    handleKundaliTab();
                    currentTitle = selectedTabTitle(5);
                    item.setTitle(currentTitle);
                    binding.bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_new_home);
                    currentTitle = unselectedTabTitle(0);
                    binding.bottomNavigation.getMenu().getItem(0).setTitle(currentTitle);
                    binding.bottomNavigation.getMenu().getItem(1).setIcon(R.drawable.ic_new_calendar);
                    currentTitle = unselectedTabTitle(1);
                    binding.bottomNavigation.getMenu().getItem(1).setTitle(currentTitle);
                    binding.bottomNavigation.getMenu().getItem(3).setIcon(R.drawable.ic_new_music_tab);
                    currentTitle = unselectedTabTitle(3);
                    binding.bottomNavigation.getMenu().getItem(3).setTitle(currentTitle);
                } else {
                    // Social events are pager page 3 shown under menu position 4.
                    binding.viewPager.setCurrentItem(3);
                    currentTabIndex = 4;
                    item.setIcon(R.drawable.ic_new_social_events_menu_selected);
                    currentTitle = selectedTabTitle(4);
                    item.setTitle(currentTitle);
                    binding.bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_new_home);
                    currentTitle = unselectedTabTitle(0);
                    binding.bottomNavigation.getMenu().getItem(0).setTitle(currentTitle);
                    binding.bottomNavigation.getMenu().getItem(1).setIcon(R.drawable.ic_new_calendar);
                    currentTitle = unselectedTabTitle(1);
                    binding.bottomNavigation.getMenu().getItem(1).setTitle(currentTitle);
                    binding.bottomNavigation.getMenu().getItem(3).setIcon(R.drawable.ic_new_music_tab);
                    currentTitle = unselectedTabTitle(3);
                    binding.bottomNavigation.getMenu().getItem(3).setTitle(currentTitle);

                    binding.viewPager.setCurrentItem(3);
                    currentTabIndex = 4;
                }

                break;
            case R.id.music:
                analytics = Analytics.getInstance();
                analytics.logClick(0, "fa_bottomsheet_music_click", "main_screen");
                item.setIcon(R.drawable.ic_new_music_tab_selected);
                currentTitle = selectedTabTitle(3);
                item.setTitle(currentTitle);
                binding.bottomNavigation.getMenu().getItem(0).setIcon(R.drawable.ic_new_home);
                currentTitle = unselectedTabTitle(0);
                binding.bottomNavigation.getMenu().getItem(0).setTitle(currentTitle);
                binding.bottomNavigation.getMenu().getItem(1).setIcon(R.drawable.ic_new_calendar);
                currentTitle = unselectedTabTitle(1);
                binding.bottomNavigation.getMenu().getItem(1).setTitle(currentTitle);
                if (!AppConfig.SOCIAL_EVENTS_ENABLED) {
                    binding.bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_new_kundali);
                    currentTitle = unselectedTabTitle(5);
                    binding.bottomNavigation.getMenu().getItem(4).setTitle(currentTitle);
                } else {
                    binding.bottomNavigation.getMenu().getItem(4).setIcon(R.drawable.ic_new_social_events_menu);
                    currentTitle = unselectedTabTitle(4);
                    binding.bottomNavigation.getMenu().getItem(4).setTitle(currentTitle);
                }
                binding.viewPager.setCurrentItem(2);
                currentTabIndex = 3;

                break;
        }
        return true;
    }

    @Override
    public void dismiss() {
        Log.d("add dismiss", "add dismiss");
    }

    /**
     * Passes the service's status on to the shared PlayerController, which holds the state the
     * music UI reads.
     */
    @Override
    public void onPlaybackStatusChanged(MediaPlayerService.PlaybackStatus status) {
        playerController.setPlaybackStatus(status);
    }

    /**
     * When not bound, it stores the index, marks the status PLAYING, starts the service in the
     * foreground and binds to it. When bound, it stores the index through a fresh PlaylistStorage
     * and sends the PlayNewAudio broadcast instead of starting the service again.
     */
    @Override
    public void playTrack(int position) {
        if (!serviceBound) {
            playlistManager.storeTrackIndex(position);
            playerController.setPlaybackStatus(MediaPlayerService.PlaybackStatus.PLAYING);
            playerController.setCurrentTrack(position);
            Intent playerIntent = new Intent(this, MediaPlayerService.class);
            ContextCompat.startForegroundService(this, playerIntent);
            bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            new PlaylistStorage(this).storeTrackIndex(position);
            playerController.setCurrentTrack(position);
            Intent broadcastIntent = new Intent("com.lanmevo.mantra.musicplayer.PlayNewAudio");
            sendBroadcast(broadcastIntent);
        }
    }

    @Override
    public void queueTrack(MusicModel model) {
        playerController.setCurrentMusic(model);
    }

    /**
     * Requires a bound service; playerService is null until onServiceConnected runs.
     */
    @Override
    public void skipPrevious() {
        playerService.skipToPrevious();
    }

    /**
     * adCycleCounter steps through loadFullAdOrPromotion when no promotion is due;
     * interstitialCounter paces showInterstitialIfDue.
     */
    int adCycleCounter = 0;
    int interstitialCounter = 0;

    // Shows an interstitial on every third call unless the user is ad-free
    public void showInterstitialIfDue() {
        // The counter resets only when it reaches 3 inside the not-ad-free branch. For example,
        // calls 1 and 2 do nothing, and call 3 shows the ad and resets the counter to 0.
        interstitialCounter = interstitialCounter + 1;
        if (interstitialCounter == 3) {
            if (!ConnectivityHelper.getInstance(this).isAdFree()) {
                interstitialCounter = 0;
                if (interstitialAds != null) {
                    // The dismiss listener is empty, so closing the interstitial leads to no
                    // further action here.
                    interstitialAds.showInterstitial(this, new AdBannerHelper.AdDismissListener() {
                        @Override
                        public void dismiss() {

                        }
                    });
                }
            }
        }
    }

    /**
     * Does nothing for ad-free users. When online and no valid promotion date is stored, the first
     * four qualifying calls only raise promotionCount from 0 to 4; from the fifth call on, with
     * the count held at 4, each call creates a PromotionDialog. Otherwise adCycleCounter steps 0
     * to 6 and wraps to 0, a cycle of seven calls.
     */
    public void loadFullAdOrPromotion() {
        Log.e("loadFullADorPramotion", "in");
        Log.e("loadFullADorPramotion", " : " + adCycleCounter);
        if (!ConnectivityHelper.getInstance(this).isAdFree()) {
            if (Utils.isOnline(this) && !PreferenceUtills.getInstance(this).IsValidPramotionDate()) {
                if (promotionCount == 4) {
                    new PromotionDialog(this);
                } else promotionCount = promotionCount + 1;
            } else {
                if (adCycleCounter == 6) {
                    adCycleCounter = 0;
                } else adCycleCounter = adCycleCounter + 1;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; then the reward helper is destroyed, callbacks are cleared,
        // the deferred loader is removed, and the music service is stopped and unbound if it was
        // bound.
        super.onDestroy();
        if (rewardAds != null) {
            rewardAds.destroy();
        }
        permissionCallback = null;
        exitCallback = null;
        rateCallback = null;
        if (handler != null) {
            handler.removeCallbacks(loadRunnable);
            loadRunnable = null;
            handler = null;
        }
        stopMusicService();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("zwcad", "start point on New intent");
        // Replaces the stored intent so later getIntent() calls see the new extras and data; it
        // does not run the extra handlers again by itself.
        setIntent(intent);
    }

    /**
     * Handles one level per press, in this order: close the toolbar overlay, pop a pushed
     * fragment, return to the home page from another tab, and only on the home page with nothing
     * pushed start the exit sequence.
     */
    @Override
    public void onBackPressed() {
        Log.e("backcount", getSupportFragmentManager().getBackStackEntryCount() + "");
        if (binding.overlayLayout.getVisibility()==View.VISIBLE) {
            toolbarHelper.close();
        } else if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            getSupportFragmentManager().popBackStackImmediate();
            // When the last pushed fragment is gone and the home page is showing, the press counts
            // toward promotion pacing just as a return to home does.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                if (binding.viewPager.getCurrentItem() == 0) {
                    loadFullAdOrPromotion();
                }
                resetPendingTabSwitch();
            }
        } else if (binding.viewPager.getCurrentItem() > 0) {
            showInterstitialIfDue();
            binding.viewPager.setCurrentItem(0);
            // setSelectedItemId runs the home case of onNavigationItemSelected, which also updates
            // the icons and calls both pacing methods.
            binding.bottomNavigation.setSelectedItemId(R.id.home);
            loadFullAdOrPromotion();
        } else {
            // Online users who are not ad-free, with a stored count of 0, get the promotion
            // dialog, which reports back through exitCallback; offline or ad-free users with count
            // 0 get the plain confirmation. In both cases 0 becomes 1, and later counts go through
            // handleExitPromotion.
            if (Utils.isOnline(this) && !ConnectivityHelper.getInstance(this).isAdFree()) {
                int  promoCount = PreferenceUtills.getInstance(this).getIntData("app_exit_pramotion", 0);
                Analytics.getInstance().logClick(0, "fa_app_exit_dialogue", "exit_promotion_dailog");
                if (promoCount == 0) {
                    exitDialog = new ExitPramotionDialog(this, exitCallback);
                    PreferenceUtills.getInstance(this).setIntData("app_exit_pramotion", promoCount+1);
                } else {
                    handleExitPromotion(promoCount);
                }
            } else {
                int promoCount = PreferenceUtills.getInstance(this).getIntData("app_exit_pramotion", 0);
                if (promoCount == 0) {
                    postExitDialog();
                    PreferenceUtills.getInstance(this).setIntData("app_exit_pramotion", promoCount+1);
                } else {
                    handleExitPromotion(promoCount);
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null means the saved bundle is not handed to the superclass, so fragment state
        // is not restored from it.
        super.onCreate(null);
        setTheme(R.style.AppTheme);
        // Order matters from here: binding comes first because every later view call uses it, and
        // initCallbacks must come before handleIntentExtras, which may open the rate launcher or
        // the permission dialog that take those callbacks.
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity);
        binding.bottomNavigation.setItemIconTintList(null);
        interstitialAds = new AdBannerHelper(this);
        refreshBottomMenu();
        initViews();
        initCallbacks();

        playerController = PlayerController.Companion.getInstance();
        viewModel = new ViewModelProvider(this).get(AffiliateViewModel.class);
        fetchAmazonAffiliate();
        playlistManager = new PlaylistStorage(this);
        AdBannerHelper.Companion.init(this);
        // rewardAds is created before handleIntentExtras, which is the first point where a reward
        // ad could be requested.
        rewardAds = new AdBannerHelper(this);
        handleIntentExtras();
        scheduleWidgetUpdate();
        if (interstitialAds != null) {
            interstitialAds.loadInterstitial(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("homepause", "in");
    }

    /**
     * Code 1012 is the calendar request made from permissionCallback.onAllowed; a grant clears the
     * declined flag and opens the calendar. Code 1001 records the notification check and, on
     * grant, runs the first-launch setup. The final branch catches a denied 1012 and any other
     * code, marking the calendar permission as declined so checkCalendarPermissionAndOpen stops
     * asking.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // verifyPermissions receives a click listener bound to this request code; see
        // onPermissionDialogClick for what a click does.
        boolean isGranted = verifyPermissions(permissions, grantResults, (dialog, which) -> onPermissionDialogClick(requestCode, dialog, which));
        if (requestCode == 1012 && isGranted) {
            PreferenceUtills.getInstance(this).setCalendarPermissionNoClick(false);
            Analytics analytics = Analytics.getInstance();
            analytics.logClick(R.id.calendar, "Calendar", "main_screen_calendar_click");
            showCalendarTab();
        } else if (requestCode == 1001 && isGranted) {
            PreferenceUtills.getInstance(this).setpermissionNotificationCheck(true);
            initFirstLaunchSettings();
        } else if (requestCode == 1001 && !isGranted) {
            PreferenceUtills.getInstance(this).setpermissionNotificationCheck(false);
        } else {
            PreferenceUtills.getInstance(this).setCalendarPermissionNoClick(true);
        }
    }

    /**
     * A saved binding is made again; serviceBound and playerService are set again only by
     * onServiceConnected.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.getBoolean("ServiceState")) {
            bindService(new Intent(this, MediaPlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.viewPager.getCurrentItem() == 0) {
            loadFullAdOrPromotion();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // onRestoreInstanceState reads ServiceState from this bundle to decide whether to bind
        // again.
        outState.putBoolean("ServiceState", serviceBound);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // RateMonitor.monitor runs on every start. When the rate status flag is set and
        // shouldShowRateDialog agrees, the rate launcher opens once and the flag is cleared so it
        // does not open again.
        RateMonitor.monitor(this);
        if (PreferenceUtills.getInstance(this).IsRateStatus()) {
            if (RateMonitor.shouldShowRateDialog(this, 2, 5)) {
                Utils.rateLauncher(this, getSupportFragmentManager(), rateCallback);
                PreferenceUtills.getInstance(this).setIsRateStatus(false);
            }
        }
        startBackgroundSync();

    }

    public void showInfoDialog() {
        new InfoDialog(this);
    }

    public void showProgress() {
        // The guard makes a second call while showing, or a call during finish, do nothing.
        if (progressDialog != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Type 0 stores tomorrow, as Date.toString text, as the horoscope validity and opens
     * HoroscopeFragment. Type 1 stores tomorrow for kundali, raises the kundali count by one and
     * starts the dashboard. Any other type only closes the progress dialog.
     */
    @Override
    public void onRewardResult(int rewardType) {
        dismissProgress();

        if (rewardType == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            PreferenceUtills.getInstance(this).setValidDate(calendar.getTime().toString());

            showFragment(new HoroscopeFragment(), "REPLACE_MODE");
            onRewardGranted();

        } else if (rewardType == 1) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            PreferenceUtills.getInstance(CalendarApplication.getInstance()).setValidKundaliDate(calendar.getTime().toString());
            int count = PreferenceUtills.getInstance(CalendarApplication.getInstance()).getKundaliCount();
            PreferenceUtills.getInstance(CalendarApplication.getInstance()).setKundaliCount(count + 1);
            Intent intent = new Intent(this, KundaliDashBoardActivity.class);
            startActivity(intent);

        }
    }

    /**
     * A failed ad still opens the content: type 0 shows HoroscopeFragment, and type 1 starts the
     * kundali dashboard and restores the previous tab, each with a failure toast. No validity date
     * is stored on this path.
     */
    @Override
    public void onRewardAdFailed(String msg, int rewardType) {
        dismissProgress();
        if (rewardType == 0) {
            Analytics.getInstance().logClick(0, "fa_horoscope_ad_play_failed", "horoscope_reward_dailog");
            showFragment(new HoroscopeFragment(), "REPLACE_MODE");
            Toast.makeText(getApplicationContext(), getString(R.string.reward_fail), Toast.LENGTH_SHORT).show();


        } else if (rewardType == 1) {
            Analytics.getInstance().logClick(0, "fa_kundali_ad_play_failed", "kundali_reward_dailog");
            Intent intent = new Intent(this, KundaliDashBoardActivity.class);
            startActivity(intent);
            Toast.makeText(getApplicationContext(), getString(R.string.reward_fail), Toast.LENGTH_SHORT).show();
            restorePreviousTab();
        }
    }

    @Override
    public void onMusicListLoaded(List<MusicModel> models) {

        this.musicList = models;
        // The list is stored through playlistManager so the service can be given a track index
        // against it later.
        playlistManager.storeTrackList(models);

    }

    public void onMusicIdle() {
    }

    @Override
    public void togglePlayback() {

        // PAUSED resumes, and any other status, including PLAYING, pauses; both paths need a bound
        // playerService.
        if (playerController.getPlaybackStatus().getValue() == MediaPlayerService.PlaybackStatus.PAUSED) playerService.resumeMedia();
        else playerService.pauseMedia();
    }

    @Override
    public void onNextTrack() {
        playerService.skipToNext();
    }

    @Override
    public void seekToPercent(int percent) {
        // Multiplies before dividing so small percentages are not cut to zero; for example 25 and
        // a duration of 200000 give 5000000 / 100 = 50000.
        long seekTo = percent * playerService.getDuration() / 100L;
        playerService.seekTo(seekTo);
    }

    @Override
    public void updateProgress(long current, long total) {
        playerController.updateProgress(current, total);
    }

    /**
     * Acts only while bound: it stops the service, unbinds and clears the flag, so a later
     * playTrack starts and binds again.
     */
    public void stopMusicService() {
        if (serviceBound) {
            playerService.stopSelf();
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    public void setPlaylistPosition(int position) {
        playerController.setCurrentTrack(position);
    }

    public void showHoroscopeRewardDialog() {
        // With the remote flag off, the horoscope opens directly without any ad. Button colours
        // are set after show because AlertDialog buttons exist only once the dialog has been
        // shown.
        if (remoteConfig.isHororewardDailog()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.horoscope));
            builder.setMessage(getResources().getString(R.string.rewardMessage));
            builder.setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> onHoroscopeRewardConfirm(dialog, which));

            builder.setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> onHoroscopeRewardDecline(dialog, which));

            final AlertDialog alertDialog = builder.create();
            if (!isFinishing()) {
                alertDialog.show();
            }
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        } else {
            showFragment(new HoroscopeFragment(), "REPLACE_MODE");
        }

    }

    public void onRewardGranted() {

    }

    /**
     * The first call ever skips the permission check, logs the click and clears the first-calendar
     * flag. Later calls ask for permission only if the user has not declined before, the platform
     * is Marshmallow or newer, and either permission is missing; every other path logs the click
     * and opens the calendar page.
     */
    public void checkCalendarPermissionAndOpen() {
        Analytics analytics;
        if (!PreferenceUtills.getInstance(this).getIsFirstCalendar()) {
            if (!PreferenceUtills.getInstance(this).getCalendarPermissionNoClick() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(HomeActivity.this, calendarPermissions[0]) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(HomeActivity.this, calendarPermissions[1]) != PackageManager.PERMISSION_GRANTED) {
                    // Returns without opening the calendar; the dialog's listener opens it on
                    // deny, and onRequestPermissionsResult opens it on grant.
                    new CalendarPermissionDialog(HomeActivity.this, permissionCallback).setCancelable(false);
                    return;
                } else {
                    analytics = Analytics.getInstance();
                    analytics.logClick(R.id.calendar, "Calendar", "main_screen_calendar_click");
                }
            } else {
                analytics = Analytics.getInstance();
                analytics.logClick(R.id.calendar, "Calendar", "main_screen_calendar_click");
            }
        } else {
            analytics = Analytics.getInstance();
            analytics.logClick(R.id.calendar, "Calendar", "main_screen_calendar_click");
            PreferenceUtills.getInstance(this).setIsFirstCalendar(false);
        }

        showCalendarTab();
    }

    /**
     * Not cancelable, so the user must choose: yes plays the type 1 reward ad, and no restores the
     * previous tab.
     */
    public void showKundaliRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.kundali));
        builder.setMessage(getResources().getString(R.string.rewardMessageKundali));
        builder.setPositiveButton(getResources().getString(R.string.lbl_yes), (dialog, which) -> onKundaliRewardConfirm(dialog, which));

        builder.setNegativeButton(getResources().getString(R.string.lbl_no), (dialog, which) -> onKundaliRewardDecline(dialog, which));
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();
        if (!isFinishing()) {
            alertDialog.show();
        }
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * Pops one entry at a time with popBackStackImmediate, which runs synchronously, and recurses
     * until the count reaches 0; the recursion depth equals the number of entries.
     */
    void clearBackStack() {
        Log.e("goToHomeFragments", getSupportFragmentManager().getBackStackEntryCount() + "");
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            clearBackStack();
        }
    }

    /**
     * Creates the three callbacks the dialogs report through. Permission allow leads to a request
     * with code 1012, and deny marks the permission as declined and opens the calendar anyway. The
     * exit callback either leaves through confirmExit, falls back to the confirmation dialog, or
     * opens the promoted app's link.
     */
    private void initCallbacks() {
        permissionCallback = new CalendarPermissionDialog.CalendarPermissionListener() {
            @Override
            public void onDenied() {
                PreferenceUtills.getInstance(HomeActivity.this).setCalendarPermissionNoClick(true);
                Analytics.getInstance().logClick(0, "fa_calendar_permission_no", "cal_permission_dailog");
                showCalendarTab();
            }

            @Override
            public void onAllowed() {
                Analytics.getInstance().logClick(0, "fa_calendar_permission_access", "cal_permission_dailog");
                requestPermissions(calendarPermissions, 1012);
            }

        };
        exitCallback = new ExitPramotionDialog.failBack() {

            @Override
            public void OnExitClick() {
                confirmExit();
            }

            @Override
            public void OnExitPramotionFail() {
                postExitDialog();
            }

            @Override
            public void onClickInstall(String url) {
                Analytics.getInstance().logClick(0, "fa_app_exit_install_app", "exit_promotion_dailog");
                Utils.gotoLink(Utils.getProperUrl(url), HomeActivity.this);
            }
        };
        rateCallback = () -> {
            handleRateFlow();
        };
    }

    public RemoteConfigUtil getRemoteConfig() {
        return remoteConfig;
    }

    // Pops the back stack until the fragment on top is of the same class as newFragment
    public void replaceFragmentIfDifferent(Fragment newFragment) {

        Fragment oldFragment =
                getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Stops when the container is empty or holds a fragment with the same class name;
        // newFragment itself is never added here.
        if (oldFragment != null && !newFragment.getClass().getName().equals(oldFragment.getClass().getName())) {
            getSupportFragmentManager().popBackStackImmediate();
            replaceFragmentIfDifferent(newFragment);
        }
    }

    int currentTabIndex = 0;
    int previousTabIndex = 0;
    boolean pendingTabSwitch = false;

    /**
     * Only checks the menu item and shifts the indices; icons, titles and the pager page stay as
     * they are, so callers set the page themselves.
     */
    public void setTabSelected(int tab) {
        previousTabIndex = currentTabIndex;
        binding.bottomNavigation.getMenu().getItem(tab).setChecked(true);
        currentTabIndex = tab;
    }

    /**
     * Undoes a selection without touching the pager; used when the tapped tab opened another
     * screen or was refused.
     */
    public void restorePreviousTab() {
        currentTabIndex = previousTabIndex;
        binding.bottomNavigation.getMenu().getItem(previousTabIndex).setChecked(true);
    }

    /**
     * With kundali status on in remote config, online users without pro go to the subscription
     * screen and pro users to the dashboard, and offline users see a toast. With it off, ad-free
     * users go straight to the dashboard, and others are sent to subscription when a valid kundali
     * date is stored or offered the reward dialog when online. Every path ends with
     * restorePreviousTab.
     */
    public void handleKundaliTab() {
        Intent intent;
        if (remoteConfig.getKundaliStatus()) {
            if (Utils.isOnline(this)) {

                if (!PreferenceUtills.getInstance(this).IsProAccount()) {
                    Analytics.getInstance().logClick(0, "fa_kundali_pro_popup_open", "main_screen");
                    intent = new Intent(this, SubsriptionActivity.class);
                    startActivity(intent);
                    restorePreviousTab();
                } else {
                    intent = new Intent(this, KundaliDashBoardActivity.class);
                    startActivity(intent);
                }

            } else {
                restorePreviousTab();
                Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT);
                toast.show();
            }

        } else {
            if (!ConnectivityHelper.getInstance(CalendarApplication.getInstance()).isAdFree()) {

                // A stored valid kundali date sends the user to the subscription screen here, not
                // to the dashboard.
                if (PreferenceUtills.getInstance(CalendarApplication.getInstance()).IsValidKundaliDate()) {
                    intent = new Intent(this, SubsriptionActivity.class);
                    startActivity(intent);
                    restorePreviousTab();
                } else {

                    if (Utils.isOnline(getApplicationContext())) {
                        showKundaliRewardDialog();
                    } else {
                        restorePreviousTab();
                        Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_net_des), Toast.LENGTH_LONG);
                        toast.show();
                    }
                }

            } else {
                intent = new Intent(this, KundaliDashBoardActivity.class);
                startActivity(intent);
            }
        }
        restorePreviousTab();

    }

    /**
     * The fragment's class name serves as both its tag and its back-stack name. If no fragment
     * with that tag is present, it replaces main_container and joins the back stack unless the
     * flag is ONLY_PUSH_MODE, so REPLACE_MODE and any other value push. If one is present, the
     * passed instance and its arguments are dropped and replaceFragmentIfDifferent pops back
     * toward the existing fragment.
     */
    public void showFragment(Fragment fragment, String flag) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        String stackName = fragment.getClass().getName();

        if (getSupportFragmentManager().findFragmentByTag(stackName) == null) {
            Log.e("fragmentname", "if : " + fragment.getClass().getName());
            fragmentTransaction.replace(R.id.main_container, fragment, stackName);
            if (!flag.equals("ONLY_PUSH_MODE")) {
                Log.e("!ONLY_PUSH_MODE", "in");
                fragmentTransaction.addToBackStack(stackName);
            }
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();

        } else {
            Log.e("fragmentname", "goBackToFragment : " + fragment.getClass().getName());
            replaceFragmentIfDifferent(fragment);
        }

    }

    // Called by the home page and the calendar's day popup under these names.
    public void loadFragment(Fragment fragment, String flag) {
        showFragment(fragment, flag);
    }

    public void hideBottomBar() {
        binding.bottomAppBar.setVisibility(View.GONE);
    }

    public void showBottomBar() {
        binding.bottomAppBar.setVisibility(View.VISIBLE);
    }

    /**
     * Pops every pushed fragment, shows the home page and checks menu position 0; icons and titles
     * are not refreshed here.
     */
    public void resetToHome() {
        clearBackStack();
        binding.viewPager.setCurrentItem(0);
        setTabSelected(0);
    }

    public void selectBottomTab(int tab) {
        setTabSelected(tab);
    }

    public void showHoroscopeAd() {
        showHoroscopeRewardDialog();
    }

    public void openHelp() {
        showInfoDialog();
    }

    /**
     * Runs the same kundali flow as tapping explore with social events off, without the icon and
     * title updates.
     */
    public void openKundaliPro() {
        handleKundaliTab();
    }
}
