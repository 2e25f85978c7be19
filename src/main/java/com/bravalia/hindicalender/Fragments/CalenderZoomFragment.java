/*
 * Shows one calendar section as a row of pages and lets the user step through them with two
 * buttons. Each page is either a bitmap in a zoomable image view or an asset file in a WebView.
 * onCreateView reads the "type" argument, fills pages from the matching asset folder and sets the
 * 1-based index from a saved month. After that, loadData draws pages.get(index - 1), and for the
 * image type the thumbnail manager refreshes the view through onImageConverted as it converts each
 * image. Around the paging, a banner and an interstitial are loaded from the network chosen in the
 * host's ConfigInfo, and a failed load falls back once to the other network. About every sixth
 * button press tries an interstitial, which is shown through a main-thread handler after a short
 * loading dialog. The static mCount, mAdPriority, resources and isMopubInitialised are shared by
 * every instance of this fragment.
 */
package com.bravalia.hindicalender.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.bravalia.hindicalender.CustomView.ZoomImageView;
import com.bravalia.hindicalender.R;
import com.bravalia.hindicalender.Utils.NetworkDetector;
import com.bravalia.hindicalender.adapters.CalenderPagerAdapter.ICalenderType;
import com.bravalia.hindicalender.imageDecrypter.DZGalaryThumbnailManager;
import com.bravalia.hindicalender.imageDecrypter.ImageDecrypterAsyncTask;
import com.bravalia.hindicalender.imageDecrypter.ImageObj;
import com.bravalia.hindicalender.imageDecrypter.Utility;
import com.bravalia.hindicalender.model.ConfigInfo;
import com.bravalia.hindicalender.model.Month;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.mopub.mobileads.GooglePlayServicesInterstitial;
import com.mopub.mobileads.GooglePlayServicesRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.GooglePlayServicesNative;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The host activity must implement IOnConfigUpdate, because onAttach casts the context to it. This
 * fragment is also the listener for the MoPub banner, the MoPub interstitial and the image
 * conversion callbacks.
 */
public class CalenderZoomFragment extends Fragment implements MoPubView.BannerAdListener, MoPubInterstitial.InterstitialAdListener, ImageDecrypterAsyncTask.IOnImageConvertCallback {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String TAG = "CalenderFragment";
    private ZoomImageView zoomImageView;
    ProgressDialog mDialogue;
    ImageButton mZoomIn, mZoomOut;
    /**
     * A 1-based position in pages, and loadData shows pages.get(index - 1). The swipe handlers
     * keep it at 1 or above, but it may rise to pages.size() + 1.
     */
    private int index;
    private ArrayList<ImageObj> pages;
    private DZGalaryThumbnailManager mManager;
    /**
     * Bound to the main looper, so the delayed runnable touches the dialog and ads on the UI
     * thread. onCreateView replaces it, and onDestroyView and onDestroy null it.
     */
    Handler mLoaderHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs 1800 ms after loadProgressbar shows the "Loading Ad..." dialog. It closes that dialog
     * and shows the interstitial that is ready, then requests a new one from the leading network
     * so a later trigger can find one loaded.
     */
    Runnable mLoaderRunnable = new Runnable() {
        @Override
        public void run() {

            if (getActivity() != null && mDialogue != null && mDialogue.isShowing()) {
                mDialogue.dismiss();
            }
            showInterstitial();
            loadInterstitialOptions();
        }
    };

    /**
     * Static, so button presses in any instance of this fragment count toward the same
     * interstitial trigger.
     */
    private static int mCount = 0;
    private WebView mWebView;
    private int mType;
    private ArrayList<Month> mMonths;
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences, sharedPref;
    ImageView mBackground;
    private View mRootViewReference;
    InterstitialAd mInterstitialAd = null;
    private com.facebook.ads.InterstitialAd facebookInterstitialAd = null;
    private MoPubInterstitial mInterstitial = null;
    /**
     * Set in onCreateView and read in the MoPub initialization listener to look up the banner ad
     * unit.
     */
    public static Resources resources;
    /**
     * Set to true only when initializeMobPub finds a network and starts the SDK. Since it is
     * static, it stays true for later instances, and loadInterestial checks it before loading.
     */
    public static boolean isMopubInitialised;
    /**
     * Holds the saved month read by loadPageNumber, or -1 when there is none, until it is replaced
     * by the default.
     */
    private int mPreferencePageNumber = 1;
    private com.google.android.gms.ads.AdView mAdmobBannerAdView = null;
    private com.facebook.ads.AdView fbBanneradView;
    private TextView mAdHeadline;
    private ImageView mAdIcon;
    private Button mAdButton;
    private TextView mAdBody;

    private ImageView mAdImage;
    private RelativeLayout mParentAdView;
    private MoPubView moPubView = null;
    IOnConfigUpdate mCallback;
    private ConfigInfo config;

    /**
     * Static lead network for banners and interstitials, shared by all instances.
     * initialiseAdsLoadingWithConfig overwrites it only for config codes 0, 1 and 2.
     */
    public static AdType mAdPriority = AdType.ADMOB_AD;

    /**
     * Lets the host pass a config that arrived after the view was built. A null config is stored,
     * but it starts no ads. The ad loaders use the view fields that onCreateView sets, so this
     * call needs the view to exist first.
     */
    public void onConfigUpdate(ConfigInfo config) {
        this.config = config;
        if (this.config != null) {
            initialiseAdsLoadingWithConfig();
        }
    }

    /**
     * onCreateView asks this for the config. A null result skips ad setup until the host calls
     * onConfigUpdate.
     */
    public interface IOnConfigUpdate{
        ConfigInfo getConfigData();
    }
    /**
     * The config switch maps only to ADMOB_AD or FACEBOOK, so the MOPUB branches run only when
     * mAdPriority already holds MOPUB.
     */
    public static enum AdType {
        ADMOB_AD,
        FACEBOOK,
        MOPUB
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement IOnConfigUpdate.
        mCallback = (IOnConfigUpdate)context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.calender_fragment, container, false);
        // onDestroyView drops the handler, so a view made again from the back stack gets a new one.
        mLoaderHandler = new Handler(Looper.getMainLooper());
        zoomImageView = (ZoomImageView) v.findViewById(R.id.imgTouch);
        mWebView = (WebView) v.findViewById(R.id.webview);
        mWebView.getSettings().setBuiltInZoomControls(true);
        resources = getResources();
        pages = new ArrayList<>();


        index = 1;

        // The manager gets this fragment as its callback, so every finished conversion comes back
        // through onImageConverted.
        mManager = new DZGalaryThumbnailManager(this, getContext());
        mDialogue = new ProgressDialog(getActivity());
        mDialogue.setIndeterminate(true);
        mDialogue.setMessage("Loading ...");
        mDialogue.show();
        moPubView = (MoPubView) v.findViewById(R.id.adview);
        // The MoPub interstitial object is created whichever network leads. It only loads once the
        // MoPub SDK has been initialized.
        mInterstitial = new MoPubInterstitial(getActivity(), getResources().getString(R.string.mopub_interstitial));

        // Needs arguments set on the fragment. A missing "type" key reads as 0.
        mType = getArguments().getInt("type");
        mMonths = new ArrayList<>();

        // This must run after mManager and pages are created, because it fills pages and, for
        // type 0, hands them to mManager. It also sets index from the saved month.
        loadMonthData(mType);
        // Only type 0 converts images, whose last callback closes the loading dialog.
        if (mType != ICalenderType.C_CALENDER) {
            mDialogue.dismiss();
        }

        AdRequest request = new AdRequest.Builder()
                .addTestDevice("CD499752CBF0C280D719302B77CADACB")
                .build();
        zoomImageView = (ZoomImageView) v.findViewById(R.id.imgTouch);
        mAdmobBannerAdView = (com.google.android.gms.ads.AdView) v.findViewById(R.id.admobBanner);
        // Kept so ad loaders that run later, including fallbacks from SDK callbacks, can find the
        // banner container in this layout.
        mRootViewReference = v;
        Button swipeRight = (Button) v.findViewById(R.id.button);
        Button swipeLeft = (Button) v.findViewById(R.id.button2);
        mZoomIn = (ImageButton) v.findViewById(R.id.zoomin);
        mZoomOut = (ImageButton) v.findViewById(R.id.zoomout);
        mBackground = (ImageView) v.findViewById(R.id.background);
        // A fully transparent color, so the bg.jpg image behind the WebView shows through.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
            // If bg.jpg cannot be opened, the IOException is only printed and the background stays
            // empty.
            Drawable d = Drawable.createFromStream(getActivity().getAssets().open("bg.jpg"), null);

            mBackground.setImageDrawable(d);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Each press raises the zoom by one whole step, capped at 8; for example, 7.5 becomes 8.5
        // and is clamped to 8.
        mZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: " + zoomImageView.getCurrentZoom());
                float currentZoom = zoomImageView.getCurrentZoom() + 1.0f;
                if (currentZoom > 8f) {
                    currentZoom = 8f;
                }

                zoomImageView.setZoom(currentZoom);
            }
        });
        // Each press lowers the zoom by one step, with a floor of 0.6; for example, 1.2 becomes
        // 0.2 and is raised to 0.6.
        mZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float currentZoom = zoomImageView.getCurrentZoom() - 1.0f;
                if (currentZoom < 0.6f) {
                    currentZoom = 0.6f;
                }

                zoomImageView.setZoom(currentZoom);
            }
        });
        // Steps back one page, because it lowers index.
        swipeRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The count goes up before the check, so the press that makes it 6 is the one that
                // tries the ad; after swipe left has left it at 6, the press that makes it 7 does.
                // The counter then restarts at 0.
                mCount++;
                if (mCount >= 6) {
                    showInterstatialAd();
                    mCount = 0;
                }
                Log.e(TAG, "onClick: " + index);
                // This keeps index at 1 or above, so pages.get(index - 1) never gets a negative
                // position.
                if (index > 1) {
                    index--;
                    loadData();
                }

            }
        });
        // Steps forward one page. Here the check runs before the increment, so starting from 0 the
        // seventh press tries the ad, and the counter ends that press at 1, not 0.
        swipeLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCount == 6) {
                    showInterstatialAd();
                    mCount = 0;
                }
                mCount++;

                // This lets index reach pages.size() + 1. loadData returns early for that value,
                // and the last page stays on screen.
                if (index <= pages.size()) {
                    index++;
                    loadData();
                }
            }
        });
        // When the config already exists at view creation, ads start here. If the host also calls
        // onConfigUpdate later, the ad setup runs a second time and replaces the ad objects.
        if (mCallback.getConfigData() != null){
            config = mCallback.getConfigData();
            initialiseAdsLoadingWithConfig();
        }


        // Shows the starting page picked by loadPageNumber. For the image type, the bitmap may not
        // be converted yet, and onImageConverted redraws it when it is.
        loadData();

        return v;
    }

    /**
     * Needs a non-null config and the view fields set in onCreateView. Codes 0 and 2 both choose
     * AdMob, and any other code keeps the current static mAdPriority, which may have been set by
     * an earlier instance.
     */
    public void initialiseAdsLoadingWithConfig() {

        switch (config.getAdsNetwork()){
            case 0: //Admob
                mAdPriority  = AdType.ADMOB_AD;
                break;
            case 1: //facebook
                mAdPriority = AdType.FACEBOOK;
                break;
            case 2:
                mAdPriority = AdType.ADMOB_AD;
                break;
            default:
                break;
        }
        switch (mAdPriority) {
            case ADMOB_AD:
                loadAdmobBanner(mRootViewReference);
                loadAdmobInterstitial();
                break;
            case FACEBOOK:
                // The Facebook banner goes into banner_container, so the AdMob banner view is
                // hidden to keep just one banner showing.
                mAdmobBannerAdView.setVisibility(View.GONE);
                loadFacebookBanner(mRootViewReference);
                loadFacebookInterstitial();
                break;
            case MOPUB:
                initializeMobPub();
                if (moPubView != null){
                    moPubView.setVisibility(View.VISIBLE);
                    mAdmobBannerAdView.setVisibility(View.GONE);
                    moPubView.loadAd();
                }
                break;
        }
    }
    /**
     * Loads into the layout's admobBanner view, with no effect if the fragment is detached. On
     * failure while AdMob leads, it hides that view and tries the Facebook banner instead.
     */
    private void loadAdmobBanner(final View currentView) {
        if (getActivity() == null) return;
        Context context = getActivity();
        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(context);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.admob_banner));
        AdRequest request = new AdRequest.Builder().build();
        mAdmobBannerAdView.loadAd(request);
        mAdmobBannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The priority check stops a back-and-forth: a Facebook banner failure goes back
                // to AdMob only when Facebook leads, so each fallback runs once.
                if (mAdPriority == AdType.ADMOB_AD) {
                    mAdmobBannerAdView.setVisibility(View.GONE);
                    loadFacebookBanner(currentView);
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }

    /**
     * Destroys any previous Facebook banner before making a new one. It then empties
     * banner_container so only the new banner is in it.
     */
    private void loadFacebookBanner(final View currentView) {
        if (getActivity() == null) return;
        Context mContext = getActivity();
        String placementId = getResources().getString(R.string.fb_banner);
        if (fbBanneradView != null) {
            fbBanneradView.destroy();
        }
        fbBanneradView = new com.facebook.ads.AdView(mContext, placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        fbBanneradView.setVisibility(View.VISIBLE);
        final LinearLayout adContainer = (LinearLayout) currentView.findViewById(R.id.banner_container);
        adContainer.removeAllViews();
        adContainer.addView(fbBanneradView);
        adContainer.setVisibility(View.VISIBLE);
        fbBanneradView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // When Facebook leads, a failure falls back to the AdMob banner once. The AdMob
                // listener does not call back here, because its check needs ADMOB_AD.
                if (mAdPriority == AdType.FACEBOOK) {
                    adContainer.setVisibility(View.VISIBLE);
                    loadAdmobBanner(currentView);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request ad
        fbBanneradView.loadAd();
    }

    /**
     * Replaces mInterstitialAd with a new object on each call. If the load fails while AdMob
     * leads, a Facebook interstitial is requested as the fallback.
     */
    private void loadAdmobInterstitial() {
        if (getActivity() == null) return;
        Context mContext = getActivity();
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                if (mAdPriority == AdType.ADMOB_AD) {
                    loadFacebookInterstitial();
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }


            @Override
            public void onAdClosed() {

            }
        });

    }

    /**
     * Replaces facebookInterstitialAd on each call. On error it falls back to AdMob only when
     * Facebook leads, which mirrors the AdMob listener.
     */
    private void loadFacebookInterstitial() {
        if (getActivity() == null) return;
        Context mContext = getActivity();
        String placementId = getResources().getString(R.string.fb_interstitial);
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, placementId);
        // Set listeners for the Interstitial Ad
        facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (mAdPriority == AdType.FACEBOOK) {
                    loadAdmobInterstitial();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        facebookInterstitialAd.loadAd();
    }

    /**
     * Requests a new interstitial from the leading network. The MoPub path goes through
     * loadInterestial and does nothing until the SDK is initialized.
     */
    private void loadInterstitialOptions() {
        switch (mAdPriority) {
            case ADMOB_AD:
                loadAdmobInterstitial();
                break;
            case FACEBOOK:
                loadFacebookInterstitial();
                break;
            case MOPUB:
                loadInterestial();
                break;
        }
    }

    /**
     * Picks the ad object by whether it exists, not by whether it is loaded. The fallback
     * network's ad is tried only when the leading network's object is null.
     */
    private void showInterstitial() {
        switch (mAdPriority) {
            case ADMOB_AD:
                if (mInterstitialAd != null) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                } else if (facebookInterstitialAd != null) {
                    if (!facebookInterstitialAd.isAdInvalidated() && facebookInterstitialAd.isAdLoaded()) {
                        facebookInterstitialAd.show();
                    }
                }
                break;
            case FACEBOOK:
                if (facebookInterstitialAd != null) {
                    if (!facebookInterstitialAd.isAdInvalidated() && facebookInterstitialAd.isAdLoaded()) {
                        facebookInterstitialAd.show();
                    }
                } else if (mInterstitialAd != null) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
                break;
            case MOPUB:
                if (mInterstitial != null && mInterstitial.isReady()) {
                    mInterstitial.show();
                }
                break;
        }
    }

    /**
     * Returns early when index is past the end, and also when pages is empty. Callers keep index
     * at 1 or above.
     */
    private void loadData() {
        if (index > pages.size()) {
            return;
        }
        if (mType == ICalenderType.C_CALENDER) {
            // Asks the manager for the page's bitmap by its 1-based index and its ImageObj.
            zoomImageView.setImageBitmap(mManager.getBitmapForDrawable(index, pages.get(index - 1)));
        } else {
            // Joins the page's mBasePath and mResourceName with a separator into a path under the
            // app's assets.
            loadWebview(pages.get(index - 1).mBasePath +File.separator +pages.get(index-1).mResourceName);
        }
    }

    /**
     * Builds the SDK configuration with the banner ad unit as its id, passes the same extras
     * bundle to each Google Play Services mediation adapter, and lists one network to initialize.
     * Nothing starts when there is no connection, and isMopubInitialised then keeps its previous
     * value.
     */
    private void initializeMobPub() {
        List<String> mediation = new ArrayList<>();
        mediation.add("com.mopub.mobileads.VungleRewardedVideo");
        Bundle bundle = new Bundle();
        bundle.putString("npa", "1");
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getResources().getString(R.string.mopub_banner))
                .withMediationSettings(new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(bundle),
                        new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(bundle),
                        new GooglePlayServicesRewardedVideo.GooglePlayServicesMediationSettings(bundle),
                        new GooglePlayServicesNative.GooglePlayServicesMediationSettings(bundle)// Mediation settings configuration
                )
                .withNetworksToInit(mediation)
                .build();
        if (NetworkDetector.isNetworkAvailable(getContext())) {
            MoPub.initializeSdk(getContext(), sdkConfiguration, initSdkListener());
            isMopubInitialised = true;
        }
    }

    /**
     * After initialization it loads the interstitial and registers this fragment as listener for
     * both MoPub ad objects. It then sets the banner ad unit and loads the banner if the SDK
     * reports it is ready.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {

            @Override
            public void onInitializationFinished() {
                loadInterestial();
                mInterstitial.setInterstitialAdListener(CalenderZoomFragment.this);
                moPubView.setBannerAdListener(CalenderZoomFragment.this);
                moPubView.setAdUnitId(resources.getString(R.string.mopub_banner));
                if (MoPub.isSdkInitialized()) {
                    moPubView.loadAd();
                }
                Log.e(TAG, "onInitializationFinished: ");
            }
        };
    }

    /**
     * If the leading network has no ad object, it only requests one, so this trigger shows
     * nothing. If any interstitial is loaded, the delayed dialog shows it. Otherwise it requests
     * one for a later trigger.
     */
    public void showInterstatialAd() {
        if ((mAdPriority == AdType.MOPUB && mInterstitial == null) ||
                (mAdPriority == AdType.ADMOB_AD && mInterstitialAd == null) ||
                (mAdPriority == AdType.FACEBOOK && facebookInterstitialAd == null)) {
            loadInterstitialOptions();
            return;
        }
        if (isInterstitialLoaded()) {
            loadProgressbar();
        } else {
            loadInterstitialOptions();
        }

    }

    /**
     * FACEBOOK and ADMOB_AD share one check, which returns true when either network's interstitial
     * is loaded, whichever leads. MOPUB uses only the MoPub object's ready state.
     */
    public boolean isInterstitialLoaded() {
        boolean isloaded = false;
        switch (mAdPriority) {
            case FACEBOOK:
            case ADMOB_AD:
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    isloaded = true;
                } else if (facebookInterstitialAd != null && !facebookInterstitialAd.isAdInvalidated() && facebookInterstitialAd.isAdLoaded()) {
                    isloaded = true;
                }
                break;
            case MOPUB:
                if (mInterstitial.isReady()) {
                    isloaded = true;
                }
                break;

        }
        return isloaded;
    }

    /**
     * Replaces mDialogue with a dialog the user cannot cancel. Earlier pending callbacks are
     * cleared first, so two quick triggers post only one delayed show. This needs mLoaderHandler
     * to be non-null, which holds while the view exists.
     */
    private void loadProgressbar() {
        mDialogue = new ProgressDialog(getActivity());
        mDialogue.setIndeterminate(true);
        mDialogue.setMessage("Loading Ad...");
        mDialogue.setCancelable(false);
        mDialogue.show();
        mLoaderHandler.removeCallbacksAndMessages(null);
        if (getActivity() != null && !getActivity().isFinishing()) {
            mLoaderHandler.postDelayed(mLoaderRunnable, 1800);
        }
    }

    /**
     * Loads only when initialization was started, a network is present and the SDK reports it is
     * initialized. A NullPointerException during load is caught and logged, not rethrown.
     */
    private void loadInterestial() {
		if (!isMopubInitialised) return;
        if (!NetworkDetector.isNetworkAvailable(getActivity()) || !MoPub.isSdkInitialized()) return;
        try {
            Log.e(TAG, "loadInterestial: ");
            mInterstitial.load();
        } catch (NullPointerException e) {
            Log.d("NULL exception", "");
        }
    }

    /**
     * Cancels any pending ad timer and releases the MoPub interstitial and the Facebook banner
     * before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        if (mLoaderHandler != null) {
            mLoaderHandler.removeCallbacksAndMessages(null);
            mLoaderHandler = null;
        }
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }

        mMonths.clear();
        mMonths = null;
        if (fbBanneradView != null) {
            fbBanneradView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Types 0 to 3 each pick an asset folder, and type 2 reads the same "festivals" folder as type
     * 1. Any other type leaves pages empty, so no page loads. loadPageNumber replaces the index
     * = 1 set in each case.
     */
    private void loadMonthData(int mType) {
        switch (mType) {
            case ICalenderType.C_CALENDER:
                index = 1;
                loadCalenderdata();
                break;
            case ICalenderType.C_FEST:
                index = 1;
                loadFestivaldata();
                break;
            case ICalenderType.C_PANCHANG:
                index = 1;
                loadPanchang();
                break;
            case ICalenderType.C_SHUB_MUHURTH:

                index = 1;
                loadShubhMuhurth();
                break;
        }
        loadPageNumber();
    }

    /**
     * Replaces pages with one ImageObj per entry in the shub_muhurth asset folder, in the order
     * AssetManager.list returns them. On IOException, pages stays empty. It needs an attached
     * activity.
     */
    private void loadShubhMuhurth() {
        pages.clear();
        AssetManager assetManager = getActivity().getAssets();
        try {
            String[] names = assetManager.list("shub_muhurth");
            for (String name : names) {
                Log.v("names", name);
                pages.add(new ImageObj(name, "shub_muhurth"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadPanchang() {
        pages.clear();
        AssetManager assetManager = getActivity().getAssets();
        try {
            String[] names = assetManager.list("festivals");
            for (String name : names) {
                Log.v("names", name);
                pages.add(new ImageObj(name, "festivals"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadFestivaldata() {
        pages.clear();
        AssetManager assetManager = getActivity().getAssets();
        try {
            String[] names = assetManager.list("festivals");
            for (String name : names) {
                Log.v("names", name);
                pages.add(new ImageObj(name, "festivals"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * After listing images13, it hands every page to the manager for conversion. Each finished
     * image is reported back through onImageConverted.
     */
    private void loadCalenderdata() {
        pages.clear();
        AssetManager assetManager = getActivity().getAssets();
        try {
            String[] names = assetManager.list("images13");
            for (String name : names) {
                Log.v("names", name);
                pages.add(new ImageObj(name, "images13"));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        mManager.encryptAllImages(pages);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The MoPub banner and interstitial callbacks below only log, and none of them starts a
     * fallback or a retry.
     */
    @Override
    public void onBannerLoaded(MoPubView moPubView) {
        Log.e(TAG, "onBannerLoaded: ");
    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        Log.e(TAG, "onBannerFailed: " + moPubErrorCode.getIntCode());
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {
        Log.e(TAG, "onBannerClicked: ");
    }

    @Override
    public void onBannerExpanded(MoPubView moPubView) {
        Log.e(TAG, "onBannerExpanded: ");
    }

    @Override
    public void onBannerCollapsed(MoPubView moPubView) {
        Log.e(TAG, "onBannerCollapsed: ");
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        Log.e(TAG, "onInterstitialLoaded: ");
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
        Log.e(TAG, "onInterstitialFailed: ");
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
        Log.e(TAG, "onInterstitialShown: ");
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
        Log.e(TAG, "onInterstitialClicked: ");
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        Log.e(TAG, "onInterstitialDismissed: ");
    }

    /**
     * Clearing pending callbacks means a "Loading Ad..." timer posted before the view was torn
     * down never fires against the old dialog.
     */
    @Override
    public void onDestroyView() {
        if (mLoaderHandler != null) {
            mLoaderHandler.removeCallbacksAndMessages(null);
            mLoaderHandler = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Forwards the pause to the MoPub SDK.
        super.onPause();
        MoPub.onPause(getActivity());
    }

    @Override
    public void onStop() {
        // Forwards the stop to the MoPub SDK.
        super.onStop();
        MoPub.onStop(getActivity());
    }

    @Override
    public void onResume() {
        // Forwards the resume to the MoPub SDK.
        super.onResume();
        MoPub.onResume(getActivity());
    }

    /**
     * Switches a live fragment to the image calendar. It reloads pages, restarts conversion,
     * restores the saved page and swaps the WebView for the zoom view. No new loading dialog is
     * shown, so the conversion callback may dismiss one that is already closed.
     */
    public void setCalenderData() {
        mType = ICalenderType.C_CALENDER;
        loadCalenderdata();
        loadPageNumber();
        loadData();
        hideWebView();
    }

    private void hideWebView() {
        mWebView.setVisibility(View.GONE);
        zoomImageView.setVisibility(View.VISIBLE);
        mZoomOut.setVisibility(View.VISIBLE);
        mZoomIn.setVisibility(View.VISIBLE);
        mBackground.setVisibility(View.GONE);
    }

    /**
     * Switches to the festivals pages in the WebView and resets the page from the saved month.
     */
    public void setFestivalData() {
        mType = ICalenderType.C_FEST;
        loadFestivaldata();
        loadPageNumber();
        loadData();
        showWebview();
    }

    private void showWebview() {
        mWebView.setVisibility(View.VISIBLE);
        zoomImageView.setVisibility(View.GONE);
        mZoomOut.setVisibility(View.INVISIBLE);
        mZoomIn.setVisibility(View.INVISIBLE);
        mBackground.setVisibility(View.VISIBLE);
    }

    private void loadWebview(String path) {
        mWebView.loadUrl("file:///android_asset/" + path);
    }

    /**
     * Switches to the shub_muhurth pages in the WebView and resets the page from the saved month.
     */
    public void setShubhMuhurth() {
        mType = ICalenderType.C_SHUB_MUHURTH;
        loadShubhMuhurth();
        loadPageNumber();
        loadData();
        showWebview();
    }

    /**
     * Reads "savedmonth" from the "prefFile" preferences. It also opens the "ah_firebase"
     * preferences and keeps an editor for them in fields.
     */
    private void loadPageNumber() {
        sharedpreferences = getActivity().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        sharedPref = getActivity().getSharedPreferences("prefFile", Context.MODE_PRIVATE);
        mPreferencePageNumber = sharedPref.getInt("savedmonth", -1);
        // No saved month: use the current month in 2019, otherwise the first page
        if (mPreferencePageNumber == -1) {
            Calendar rightNow = Calendar.getInstance();
            int year = rightNow.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so in March this gives 3 and later index 4. When the year
            // differs from Utility.CURRNET_CALENDAR_YEAR, it is 1, and index becomes 2.
            mPreferencePageNumber = rightNow.get(Calendar.MONTH) + 1;

            if (year != Utility.CURRNET_CALENDAR_YEAR) {
                mPreferencePageNumber = 1;
            }
        }
        Log.d("CalenderFragment", "" + mPreferencePageNumber);
        // Pages are 1-based and shifted by one from the stored month. A saved month of 3 gives
        // index 4, which loadData shows as pages.get(3), the fourth asset in the list.
        index = mPreferencePageNumber + 1;
    }

    @Override
    public void onImageConverted(int count, String resourcename, Bitmap bitmap) {
        // The view is refreshed only if the converted image belongs to the page on screen, and
        // conversions for other pages are ignored. The range check comes first so pages.get
        // cannot go out of bounds.
        if (index - 1 < pages.size() && index > 0 && resourcename.equals(pages.get(index - 1).mResourceName)) {
            zoomImageView.setImageBitmap(mManager.getBitmapForDrawable(index, pages.get(index - 1)));
        }
        // Treats count reaching pages.size() as the end of conversion; for example, with 12 pages
        // the dialog closes when count is 12.
        if (count == pages.size()) {
            mDialogue.dismiss();
        }

    }

    public void loadNativeAd(View mNativeAdView) {

    }
}
