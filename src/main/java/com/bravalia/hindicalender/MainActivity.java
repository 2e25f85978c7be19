/*
 * Hosts the calendar screen: a toolbar, a three-tab strip and one CalenderZoomFragment in the
 * pager frame, whose content is switched by tab rather than by swapping fragments. When a network
 * is found at creation, a background task fetches two JSON feeds. One fills the list of other apps
 * and the other builds the ad ConfigInfo, which is then pushed to the fragment; the fragment can
 * also pull it through getConfigData. Each tab selection bumps a static counter that paces
 * interstitial ads. Back opens an exit dialog whose sections are hidden by a stored offer mode,
 * and the rate dialog opens from the menu, the exit dialog or the library's launch timer.
 */
package com.bravalia.hindicalender;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidsx.rateme.OnRatingListener;
import com.androidsx.rateme.RateMeDialog;
import com.androidsx.rateme.RateMeDialogTimer;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.bravalia.hindicalender.Fragments.CalenderZoomFragment;
import com.bravalia.hindicalender.Utils.AdUtils;
import com.bravalia.hindicalender.Utils.HttpHandler;
import com.bravalia.hindicalender.Utils.NetworkDetector;
import com.bravalia.hindicalender.adapters.CalenderPagerAdapter.ICalenderType;
import com.bravalia.hindicalender.model.Category;
import com.bravalia.hindicalender.model.ConfigInfo;
import com.bravalia.hindicalender.model.MoreAppInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,CalenderZoomFragment.IOnConfigUpdate {

    /**
     * One fragment serves all three tabs; a tab change calls a different setter on it instead of
     * replacing it.
     */
    private CalenderZoomFragment mFragment;
    /**
     * Counts tab selections across the whole process because it is static, so interstitial pacing
     * carries over when the activity is recreated.
     */
    private static int mAdsCount;
    /**
     * Filled by the background task and passed to the exit pop-up ad loader; stays empty if the
     * feed could not be fetched or parsed.
     */
    private List<MoreAppInfo> moreAppInfoList = new ArrayList<MoreAppInfo>();
    /**
     * Null until the ad feed is parsed, so both onPostExecute and getConfigData can hand out null.
     */
    private ConfigInfo configInfo = null;
    /**
     * Read only by the exit dialog, for the offer mode, image url and link keys.
     */
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must be set here before any back press, since exitDialgue reads it without a null check.
        mSharedPreferences = getSharedPreferences("ah_firebase", MODE_PRIVATE);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Tabs are added in the order calendar, festivals, shubh muhurth, which fixes positions 0,
        // 1 and 2 used by the switch in onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.calender)));

        MobileAds.initialize(this, getResources().getString(R.string.mopub_admob_app_ID));

        // The feeds are fetched only when a network is found at this point; otherwise
        // moreAppInfoList stays empty and configInfo stays null for this activity.
        if(NetworkDetector.isNetworkAvailable(MainActivity.this)){
            new GetAirtelData().execute();
        }

        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.festivals)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.shubhmuhurth)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });

        final FrameLayout viewPager = (FrameLayout) findViewById(R.id.pager);

        // The fragment starts in calendar mode, matching tab 0, and is committed into the pager
        // frame.
        Bundle bundle = new Bundle();
        mFragment = new CalenderZoomFragment();
        bundle.putInt("type",ICalenderType.C_CALENDER);
        mFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.pager, mFragment).commit();

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Bundle bundle = new Bundle();
                // Incremented before the switch, so selections three, six, nine and so on meet
                // mAdsCount % 3 == 0; a count of 3 shows an ad, while 4 and 5 do not.
                mAdsCount++;

                switch (tab.getPosition()) {
                    case 0:
                        // A new fragment is made only when none exists; on this tab the ad check
                        // then runs only in the reuse branch, unlike tabs 1 and 2.
                        if(mFragment == null) {
                            mFragment = new CalenderZoomFragment();
                            bundle.putInt("type",ICalenderType.C_CALENDER);
                            mFragment.setArguments(bundle);
                            getSupportFragmentManager().beginTransaction().replace(R.id.pager, mFragment).commit();
                        }else{
                            // Reuses the existing fragment and switches its content back to the
                            // calendar.
                            mFragment.setCalenderData();
                            if(mAdsCount%3 == 0)
                             mFragment.showInterstatialAd();
                        }

                        break;
                    case 1:
                        if(mFragment == null) {
                            mFragment = new CalenderZoomFragment();
                            bundle.putInt("type",ICalenderType.C_FEST);
                            mFragment.setArguments(bundle);
                            getSupportFragmentManager().beginTransaction().replace(R.id.pager, mFragment).commit();

                        }else{
                            mFragment.setFestivalData();
                        }
                        // On this tab the ad check runs whether the fragment was reused or newly
                        // created.
                        if(mAdsCount%3 == 0)
                            mFragment.showInterstatialAd();
                        break;

                    case 2:
                        if(mFragment == null) {
                            mFragment = new CalenderZoomFragment();
                            bundle.putInt("type",ICalenderType.C_SHUB_MUHURTH);
                            mFragment.setArguments(bundle);
                            getSupportFragmentManager().beginTransaction().replace(R.id.pager, mFragment).commit();
                        }else{
                            mFragment.setShubhMuhurth();
                        }
                        if(mAdsCount%3 == 0)
                            mFragment.showInterstatialAd();


                        break;

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Builds a plain-text send intent with the app name as subject and a store link made from
     * getPackageName, wrapped in a chooser; any exception thrown while starting it is caught and
     * ignored.
     */
    private void shareApp() {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            String shareMessage = "\n2019 calendar with festivals, holidays, shubhmuhurth and panchag information. Here you can download the app. https://play.google.com/store/apps/details?id=" + getPackageName();
            i.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The star item opens the rate dialog and consumes the event, while share falls through to
        // super after sharing.
        if (id == R.id.action_star) {
            showCustomRateMeDialog();
            return true;
        } else if (id == R.id.share) {
            shareApp();
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }

    /**
     * Downloads both feeds off the UI thread, parses them into the activity's moreAppInfoList and
     * configInfo, then delivers the config on the UI thread.
     */
    public class GetAirtelData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();
            HttpHandler shAds = new HttpHandler();
            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall("http://calendar-feed.example/calendar/2019_marathi.json");



            // A null response from the request goes to the same handler as a parse error.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Enum constants are unique, so loadMoreApps runs once, when the loop reaches
                    // MOREAPPS.
                    for (Category c : Category.values()) {
                        if (c == Category.MOREAPPS) {
                            loadMoreApps(jsonObj);
                        }
                    }

                } catch (final JSONException | NumberFormatException e) {
                    // Parse failures include a non-numeric id string, which surfaces as
                    // NumberFormatException.
                    showToast();
                }
            } else {
                showToast();
            }


            // The ad feed is requested even when the first feed failed, so the two results do not
            // depend on each other.
            String jsonAdsStr = shAds.makeServiceCall("http://calendar-feed.example/calendar/2019_marathi_ads.json");

            if (jsonAdsStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonAdsStr);

                    // Same single-match pattern as above: loadAppConfig runs once, for ADS_CONFIG.
                    for (Category c : Category.values()) {
                        if (c == Category.ADS_CONFIG) {
                            loadAppConfig(jsonObj);
                        }

                    }

                } catch (final JSONException | NumberFormatException e) {
                    showToast();
                }
            } else {
                showToast();
            }
            return null;
        }

        /**
         * Clears the list before refilling, so a reload replaces entries rather than appending; if
         * one entry fails to parse, the entries before it remain. Each id arrives as a string and
         * is parsed to an int, url becomes the logo and link becomes the package name.
         */
        private void loadMoreApps(JSONObject jsonObj) throws JSONException{

            JSONArray moreApps = jsonObj.getJSONArray("moreapps");
            int length = moreApps.length();
            moreAppInfoList.clear();
            for (int i = 0; i < length; i++) {
                JSONObject c = moreApps.getJSONObject(i);
                Integer id = Integer.parseInt(c.getString("id"));
                String name = c.getString("name");
                String logo = c.getString("url");
                String packageName = c.getString("link");

                moreAppInfoList.add(new MoreAppInfo(id, logo, name, packageName));

            }

        }

        /**
         * Only the first element of adsConfig is read. An empty array makes get(0) throw
         * JSONException, which leaves configInfo unchanged, and any of the listed boolean keys
         * being absent throws too.
         */
        private void loadAppConfig(JSONObject jsonObj) throws JSONException{

            JSONArray config = jsonObj.getJSONArray("adsConfig");

            JSONObject c = (JSONObject) config.get(0);
            Integer id = Integer.parseInt(c.getString("id"));
            Integer adsnetwork = Integer.parseInt(c.getString("adsNetwork"));
            boolean bannerEnabled = c.getBoolean("bannerEnabled");
            boolean interstitialEnabled = c.getBoolean("interstitialEnabled");
            boolean nativeEnabled = c.getBoolean("nativeEnabled");
            boolean backbuttonEnabled = c.getBoolean("backbuttonEnabled");
            boolean timerAdEnabled = c.getBoolean("timerAdEnabled");
            boolean offersAdEnabled = c.getBoolean("offersAdEnabled");
            boolean homeAdEnabled = c.getBoolean("homeAdEnabled");

            configInfo = new ConfigInfo(id, adsnetwork, bannerEnabled, interstitialEnabled,
                    nativeEnabled, backbuttonEnabled, timerAdEnabled, offersAdEnabled, homeAdEnabled);

        }

        private void showToast() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }

        /**
         * Runs on the UI thread after doInBackground, so the fragment can be called directly; it
         * receives null when the ad feed failed.
         */
        @Override
        protected void onPostExecute(Void result) {

            if (mFragment != null) {
                mFragment.onConfigUpdate(configInfo);
            }


        }

    }

    /**
     * Back never finishes the activity directly; only the exit dialog's Yes button does.
     */
    @Override
    public void onBackPressed(){
        exitDialgue();
    }

    /**
     * Builds a fresh titleless, cancelable quit dialog on each call. It shows or hides its
     * sections by offer mode, wires the buttons and asks AdUtils to load ads into it before
     * showing it.
     */
    public void exitDialgue() {

        final Dialog quitApp = new Dialog(MainActivity.this, R.style.Theme_Dialog);

        quitApp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quitApp.setContentView(R.layout.dialog_app_quit);
        quitApp.setCancelable(true);
        RelativeLayout titleContainer = (RelativeLayout) quitApp.findViewById(R.id.title_container);
        ImageView otherAppImage = (ImageView) quitApp.findViewById(R.id.img_other_app);
        FrameLayout closeLayout = (FrameLayout) quitApp.findViewById(R.id.img_close);
        Button btnYes = (Button) quitApp.findViewById(R.id.btn_yes);
        Button btnRate = (Button) quitApp.findViewById(R.id.btn_rate);
        Button btnNo = (Button) quitApp.findViewById(R.id.btn_no);

        //install ads
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView)quitApp.findViewById(R.id.nativeAppInstallAdView);
        CardView parentView = (CardView)quitApp.findViewById(R.id.parent_view);
        ImageView appinstallImage = (ImageView) quitApp.findViewById(R.id.appinstall_image);
        ImageView appinstallAppIcon = (ImageView) quitApp.findViewById(R.id.appinstall_app_icon);
        TextView appinstallHeadline = (TextView) quitApp.findViewById(R.id.appinstall_headline);
        TextView appinstallBody = (TextView) quitApp.findViewById(R.id.appinstall_body);
        Button appinstallCallToAction = (Button) quitApp.findViewById(R.id.appinstall_call_to_action);
        AdView adView = (AdView) quitApp.findViewById(R.id.adView);

        // Which parts of the exit pop-up are shown depends on the configured offer mode
        if(mSharedPreferences.getString("exit_offer_mode","").equalsIgnoreCase("1")){
            titleContainer.setVisibility(View.GONE);
            otherAppImage.setVisibility(View.GONE);
            parentView.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);

        }else if(mSharedPreferences.getString("exit_offer_mode","").equalsIgnoreCase("2")){
            titleContainer.setVisibility(View.GONE);
            otherAppImage.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }else if(mSharedPreferences.getString("exit_offer_mode","").equalsIgnoreCase("3")){
            parentView.setVisibility(View.GONE);
        }

        if(otherAppImage.getVisibility() == View.VISIBLE) {
            String exitImage = mSharedPreferences.getString("exit_offer_url", "");
            if(!TextUtils.isEmpty(exitImage)) {
            }
        }

        // Opens the stored package through the market scheme. If no activity handles it, the
        // ActivityNotFoundException falls back to the web store page, and without a network a
        // toast is shown instead.
        otherAppImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(NetworkDetector.isNetworkAvailable(MainActivity.this)){
                    String link = mSharedPreferences.getString("exit_offer_link", "");
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id="+link)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="+link)));
                    }
                }else{
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.network_required_open_app),
                            Toast.LENGTH_SHORT).show();
                }

            }
        });



        // Dismisses the quit dialog first, so the rate dialog does not open on top of it.
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitApp.dismiss();
                showCustomRateMeDialog();

            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitApp.dismiss();
            }
        });

        // The only exit path; the No button and the close area just dismiss the dialog.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitApp.dismiss();
                finish();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitApp.dismiss();
            }
        });

        // Runs after the views are wired and before show, and passes the more-apps list, which is
        // empty if that feed did not load.
        AdUtils.loadExitPopUpAds(MainActivity.this, this, moreAppInfoList, quitApp);



        quitApp.show();

    }

    /**
     * Builds a new rate dialog on each call with the app colors, email feedback, the launcher icon
     * and a share button. It is not cancelable, so back and outside taps do not close it, and the
     * rating listener ignores every action.
     */
    private void showCustomRateMeDialog() {
        RateMeDialog rateMeDialog = new RateMeDialog.Builder(getPackageName(), getString(R.string.app_name))
                .setHeaderBackgroundColor(getResources().getColor(R.color.dialog_primary))
                .setBodyBackgroundColor(getResources().getColor(R.color.dialog_primary_light))
                .setBodyTextColor(getResources().getColor(R.color.dialog_text_foreground))
                .enableFeedbackByEmail("feedback@calendar-apps.example")
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setRateButtonBackgroundColor(getResources().getColor(R.color.dialog_primary))
                .setRateButtonPressedBackgroundColor(getResources().getColor(R.color.dialog_primary_dark))
                .setOnRatingListener(new OnRatingListener(){

                    // OnRatingListener is parcelable, so these Parcelable methods must exist;
                    // nothing is written to the parcel.
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void onRating(RatingAction action, float ratingValue) {
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                    }

                })
                .build();
        rateMeDialog.setCancelable(false);
        rateMeDialog.show(getFragmentManager(), "custom-dialog");
    }

    /**
     * Records each start with the library timer before asking whether the rate dialog is due,
     * passing 2 and 2 as its thresholds.
     */
    @Override
    protected void onStart() {
        super.onStart();
        RateMeDialogTimer.onStart(this);
        if (RateMeDialogTimer.shouldShowRateDialog(this, 2, 2)) {
            showCustomRateMeDialog();
        }
    }

    /**
     * Lets the fragment pull the config when it needs it; returns null until the ad feed has been
     * parsed.
     */
    @Override
    public ConfigInfo getConfigData() {
        return configInfo;
    }


}
