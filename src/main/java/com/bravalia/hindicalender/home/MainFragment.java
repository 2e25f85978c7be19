/*
 * Runs the home screen. It inflates the main layout and wires the navigation drawer, the feature
 * cards and all click routing, then fills each card from HomeViewModel LiveData: panchang, fasting
 * days, holidays, horoscope, chogadiya, banners, articles, menu promotion and discount. Startup in
 * onViewCreated has a fixed order: the listener fields are built first, initViews then hands them
 * to adapters and helpers, and a remote-config fetch always ends in applyRemoteConfig (on success,
 * on failure and when offline), which decides which optional sections appear. onResume re-observes
 * the data, rebuilds the week strip and starts a one-second chogadiya loop on the shared
 * main-thread Handler; onPause and onStop remove that loop. A step counter held by TutorialHelper
 * chains the first-run tutorial back into this class, and the single purchaseDialog field is what
 * every billing and discount callback dismisses.
 */
package com.bravalia.hindicalender.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.CalendarApplication;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dana.socialevent.beens.ResponseEventAttendingStatus;
import com.dana.socialevent.beens.socialEventResponse.RequstBodyAttendingStatus;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.hindicalendar.banner_lib.custom_ui.slider.SliderIndicator;
import com.hindicalendar.banner_lib.model.BannerData;
import com.hindicalendar.banner_lib.model.BannerImages;
import com.hindicalender.horoscope_lib.model.HoroscopeData;
import com.bravalia.hindicalender.BharathCalendarShop;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.LogUtil;
import com.bravalia.hindicalender.Utilis.PanchangUtils;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.RemoteConfigUtil;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.account.login.LoginActivity;
import com.bravalia.hindicalender.account.profile.ProfileFragment;
import com.bravalia.hindicalender.account.profile.createProfile.CreateProfileViewModel;
import com.bravalia.hindicalender.account.rest.user.UserBeeen;
import com.bravalia.hindicalender.articlefeature.main.data.Articles;
import com.bravalia.hindicalender.bakthi_store.data.AffiliateUIModel;
import com.bravalia.hindicalender.bakthi_store.promotion.data.Root;
import com.bravalia.hindicalender.calendar.DayClickListener;
import com.bravalia.hindicalender.calendar.FastingDaysBean;
import com.bravalia.hindicalender.calendar.HolidaysDaysBean;
import com.bravalia.hindicalender.calendar.SingleWeekFragment;
import com.bravalia.hindicalender.calendar.WeekChangeListener;
import com.bravalia.hindicalender.dailyshare.data.CategoryPostRepository;
import com.bravalia.hindicalender.dailyshare.data.model.response.Categories;
import com.bravalia.hindicalender.dailyshare.data.model.response.Data;
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner;
import com.bravalia.hindicalender.dailyshare.ui.CategoryDetailsPageActivity;
import com.bravalia.hindicalender.dailyshare.ui.CategoryExtras;
import com.bravalia.hindicalender.discount.DiscountResponse;
import com.bravalia.hindicalender.festival_feature.festivallist.data.Festival;
import com.bravalia.hindicalender.horoscope.RashiListActivity;
import com.bravalia.hindicalender.kundali_pdf_download.KundaliPDFDownloadFragment;
import com.bravalia.hindicalender.kundali_pdf_download.KundaliPDFPreBuy;
import com.bravalia.hindicalender.language_selection.LanguageSelectionActivity;
import com.bravalia.hindicalender.mantra.GodListAdapter;
import com.bravalia.hindicalender.mantra.MantraActivity;
import com.bravalia.hindicalender.panchang.PanchangBeen;
import com.bravalia.hindicalender.panchang.PanchangFragment;
import com.bravalia.hindicalender.pramotions.ExitPramotionDialog;
import com.bravalia.hindicalender.pramotions.PromotionDialog;
import com.bravalia.hindicalender.questionaire.data.PersonalDataClass;
import com.bravalia.hindicalender.receivers.NetworkStateReceiver;
import com.bravalia.hindicalender.search.SearchActivity;
import com.bravalia.hindicalender.settings.SettingsActivity;
import com.bravalia.hindicalender.shop.ShopActivity;
import com.bravalia.hindicalender.socialEvent.CreateSocialEventActivity;
import com.bravalia.hindicalender.socialEvent.EventDetailActivity;
import com.bravalia.hindicalender.subsription.SubsriptionActivity;
import com.bravalia.hindicalender.translationHelp.TranslationHelpActivity;
import com.bravalia.hindicalender.ui.checklist.CheckListFragment;
import com.bravalia.hindicalender.ui.events.EventsFragment;
import com.bravalia.hindicalender.ui.holiday.HolidayFragment;
import com.bravalia.hindicalender.ui.notes.NotesFragment;
import com.bravalia.hindicalender.weather.WeatherActivity;
import com.marathi.freecalender.R;
import com.promotion_lib.model.AppPromotionData;
import com.promotion_lib.model.PromotionResponseData;
import com.lanmevo.mantra.data.entity.GodModel;

import ads.AdBannerHelper;

import affiliate.AffiliateAdapter;
import affiliate.AffiliateListFragment;
import affiliate.AffiliateListener;
import affiliate.AffiliateViewModel;

import articledetail.ArticleDetailFragment;

import articlelist.ArticleListFragment;

import articles.ArticleAdapter;

import bakthipromotion.BakthiPromotionDialog;
import bakthipromotion.BakthiPromotionViewModel;
import bakthipromotion.PromotionListener;

import banner.BannerPagerAdapter;

import billing.AcknowledgeListener;
import billing.BillingErrorListener;
import billing.BillingHelper;
import billing.PurchasesListener;
import billing.SkuDetailsListener;

import calendarmodel.CalendarDayBean;

import chogadiya.ChogadiyaData;
import chogadiya.ChogadiyaFragment;

import config.BuildFlags;

import contest.ContestDetailFragment;
import contest.ContestFragment;

import dailystatus.CategoryAdapter;
import dailystatus.CategoryCardAdapter;

import databinding.BakthiListLayoutMainBinding;
import databinding.CategoriesBinding;
import databinding.DiscountDialogBinding;
import databinding.FragmentMainBinding;
import databinding.ItemHomeSocialEventExploreBinding;
import databinding.LayoutBannerSliderBinding;
import databinding.MusicGodListLayoutMainBinding;

import dateutil.DateFormatter;

import festivalbanner.FestivalViewModel;

import festivaldetail.FestivalDetailFragment;

import helpers.DismissListener;
import helpers.EventDataHolder;
import helpers.TutorialHelper;

import holidays.FastingDaysCallback;
import holidays.HolidayListFragment;
import holidays.HolidaysCallback;

import horoscopedetail.TodayHoroscopeFragment;

import muhurth.MuhurthFragment;

import panchangcallbacks.PanchangCallback;
import panchangcallbacks.PanchangIconCallback;

import profilerequest.ProStatusRequest;

import helper.ConnectivityHelper;

import rating.RateListener;

import socialeventapi.SocialEventRepository;

import socialeventlist.SocialEventAdapter;

import tutorial.TutorialStepListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;

/**
 * The fragment is its own listener for drawer items, for data-bound view clicks, for article taps
 * and for social event actions, so the layout binding and both adapters call straight back into
 * onNavigationItemSelected, onClick, onArticleClick and onEventAction.
 */
public class MainFragment extends Fragment implements NavigationView.OnNavigationItemSelectedListener, DismissListener, View.OnClickListener, ArticleAdapter.OnArticleClickListener, SocialEventAdapter.OnEventActionListener, AdBannerHelper.Listener {
    private final String logTag = "home_activity";
    /**
     * Set only in checkLanguage. It decides whether every chogadiya timer tick loads chogadiya
     * data or hides the chogadiya card and the drawer entry, and whether observeChogadiya
     * subscribes at all.
     */
    boolean isHindiOrGujarati = false;
    /**
     * Pages built from the remote banner list. populateBanners clears and refills this list, and
     * populateFestivalSlider puts these pages ahead of the festival pages when both exist.
     */
    List<Fragment> bannerFragments = new ArrayList<>();
    TextView guestNameView;
    View headerView;
    TextView promotionTitle;
    TextView promotionDescription;
    TextView profileNameView;
    Button installButton;
    ImageView profileImage;
    ImageView verifiedBadge;
    ImageView vipBadge;
    LinearLayout proLayout;
    LinearLayout navProfileLayout;
    ImageView promotionIcon;
    LinearLayout vipLayout;
    List<AffiliateUIModel> affiliateItems;
    LinearLayout bakthiShopLayout;
    LinearLayout helpLayout;
    /**
     * Holds a copy of the last non-empty festival list. It is replaced in full each time, so a
     * repeated emission does not add duplicate pages.
     */
    List<Festival> festivals = new ArrayList<>();
    TextView userNameView;
    FragmentMainBinding binding;
    ProgressDialog progressDialog;
    PromotionDialog promotionDialog;
    CategoriesBinding categoriesBinding;
    NetworkStateReceiver networkReceiver;
    RateListener rateListener;
    BakthiListLayoutMainBinding bakthiBinding;
    MusicGodListLayoutMainBinding godListBinding;
    /**
     * Built in setupClickListeners and passed to every new SingleWeekFragment, so
     * setupClickListeners must run before any setupCalendarWeekView call, including the one inside
     * initViews.
     */
    DayClickListener popupCallback;

    LayoutBannerSliderBinding bannerBinding;
    SingleWeekFragment singleWeekView;
    BannerFragment.BannerClickListener bannerCallback;
    ItemHomeSocialEventExploreBinding socialEventBinding;
    /**
     * Set once in initViews. refreshHoroscope formats it as dd-MM-yyyy for the horoscope request,
     * so the request uses the date captured when the view was created, not the time of each
     * resume.
     */
    Calendar today;
    RemoteConfigUtil.IRemoteConfigCallBack updateCallback;
    AffiliateViewModel affiliateViewModel;
    private GodListAdapter godAdapter;
    public String[] rashiNames;
    String hindiPackage = "com.bravalia.hindicalenders";
    String gujaratiPackage = "com.panchang.gujaraticalender";
    boolean menuItemHandled = false;
    private AdBannerHelper promotionHelper = null;
    /**
     * Records which feature the user last opened from the home screen; the click handlers
     * overwrite it before navigating.
     */
    private FeatureType currentFeature = FeatureType.CALENDAR;
    private SliderIndicator sliderIndicator;
    TutorialStepListener tutorialCallback;
    CategoryAdapter.OnCategoryClickListener dailyStatusCallback;
    CategoryCardAdapter.OnCardClickListener dailyStatusCardClickListener;
    GodListAdapter.OnGodClickListener godClickListener;
    AffiliateAdapter.OnItemClickListener bakthiClickListener;
    private RemoteConfigUtil remoteConfig;
    /**
     * Main-looper handler created in initViews. It carries the landing-grid, tutorial-step and
     * chogadiya runnables, and clearFields removes all three and then nulls it, which also ends
     * the chogadiya loop.
     */
    Handler uiHandler;
    /**
     * Posted 100 ms after remote config when the landing calendar grid is off, or when the first
     * bottom-navigation item is tapped after the second tutorial is done; it resumes the tutorial
     * from the saved step.
     */
    Runnable landingGridRunnable = () -> showTutorialIfNeeded();
    /**
     * Self-rescheduling loop: each run refreshes chogadiya visibility and posts itself again 1000
     * ms later. The loop only ends through removeCallbacks in stopChogadiyaTimer or through the
     * null handler check once clearFields has run.
     */
    Runnable chogadiyaTimerRunnable = new Runnable() {
        @Override
        public void run() {
            updateChogadiyaVisibility();
            if (uiHandler != null) {
                uiHandler.postDelayed(chogadiyaTimerRunnable, 1000L);
            }
        }
    };
    /**
     * Keeps the most recent delayed tutorial step so that clearFields can cancel it if the
     * fragment is destroyed before the delay runs out.
     */
    Runnable tutorialStepRunnable;
    TutorialHelper tutorialHelper;
    private BillingHelper billingHelper;

    /**
     * Shows billing errors and messages as short toasts through the FacebookSdk application
     * context, so they work even when the fragment has no usable context. initBilling only
     * replaces this listener when it has been nulled.
     */
    BillingErrorListener billingCallback = new BillingErrorListener() {
        @Override
        public void onError(String productType, String errorMessage) {
            if (errorMessage != null) {
                Toast.makeText(FacebookSdk.getApplicationContext(),
                        errorMessage, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onMessage(String message) {
            if (message != null) {
                Toast.makeText(FacebookSdk.getApplicationContext(),
                        message, Toast.LENGTH_SHORT).show();
            }
        }
    };
    private boolean discountActive;
    // One observer for every pause and stop check, so each discount opens one dialog.
    Observer<DiscountResponse> festiveSaleObserver = response -> onFestiveSaleDiscount(response);
    private boolean showInAppPopup = false;
    /**
     * Drives the one-tap purchase chain. querySkuDetails ends in onSkuDetailsLoaded, which
     * launches the purchase flow for the first SKU and passes this same listener.
     * onPurchasesUpdated then acknowledges the first purchase through purchaseCallback.
     */
    SkuDetailsListener skuCallback = new SkuDetailsListener() {
        @Override
        public void onPurchasesUpdated(BillingResult result, List<Purchase> history) {
            acknowledgePurchase(history.get(0));
            purchaseDialog.dismiss();
        }

        @Override
        public void onFailure(BillingResult error) {
            // Uses the context stored in onAttach rather than requireContext, since the failure
            // can be reported while the purchase flow screen is in front.
            Toast.makeText(appContext, "Something went wrong", Toast.LENGTH_SHORT).show();
            purchaseDialog.dismiss();
        }

        @Override
        public void onSkuDetailsLoaded(BillingResult result, List<SkuDetails> history) {

            billingHelper.launchPurchaseFlow(getActivity(), history.get(0), this);
            purchaseDialog.dismiss();
        }
    };
    HomeViewModel homeViewModel;
    /**
     * Final step of the purchase chain. A successful acknowledgment grants pro and restarts the
     * home task; a failure only shows a toast. Both close the shared dialog.
     */
    AcknowledgeListener purchaseCallback = new AcknowledgeListener() {
        @Override
        public void onAcknowledged(Purchase purchase, BillingResult result) {
            upgradeToPro();
            purchaseDialog.dismiss();
        }

        @Override
        public void onFailed() {
            Toast.makeText(FacebookSdk.getApplicationContext(),
                    "Purchase Failed", Toast.LENGTH_SHORT).show();
            purchaseDialog.dismiss();
        }
    };
    /**
     * Handles restore results. Only "inapp" results are considered, and either of the two product
     * keys is enough to grant pro. Anything else shows the no_pro toast. The dialog is dismissed
     * only when it is still showing.
     */
    PurchasesListener restoreCallback = new PurchasesListener() {
        @Override
        public void onPurchasesLoaded(String productType, List<Purchase> purchase) {

            if (productType.equals("inapp")) {
                if (Utils.isInPurchaseList(purchase, getString(R.string.key_pro)) || Utils.isInPurchaseList(purchase, (getString(R.string.festival_key_pro)))) {
                    upgradeToPro();
                } else {
                    Toast.makeText(FacebookSdk.getApplicationContext(),
                            getString(R.string.no_pro), Toast.LENGTH_SHORT).show();
                }
                if (purchaseDialog.isShowing()) {
                    purchaseDialog.dismiss();
                }
            }
        }
    };
    private SocialEventAdapter socialEventAdapter;
    FestivalViewModel festivalViewModel;
    /**
     * Subscription check run by initBilling. An active subscription leaves everything as it is; an
     * empty or lapsed one calls downgradeFromPro. Because initBilling only runs for pro accounts
     * without an in-app purchase, only subscription-based pro can be revoked here.
     */
    PurchasesListener subscriptionCallback = new PurchasesListener() {
        @Override
        public void onPurchasesLoaded(String productType, List<Purchase> purchase) {
            if (productType.equals("subs")) {
                if ((Utils.isInSubscriptionPurchaseList(purchase))) {
                } else {
                    downgradeFromPro();
                }

            }
        }
    };
    Data selectedCategory;
    private CategoryAdapter categoryAdapter;
    private CategoryCardAdapter dailyStatusAdapter;
    GodModel selectedGod;
    private AffiliateAdapter bakthiAdapter;
    private String iconUrl;
    /**
     * Single dialog slot shared by the discount dialog and every billing callback. Each
     * showDiscountDialog call overwrites it, and callbacks dismiss whichever dialog it holds at
     * that moment.
     */
    private AlertDialog purchaseDialog;
    Context appContext;
    Articles homeArticles;
    ArticleAdapter articleAdapter;
    private ExitPramotionDialog exitPromotionDialog;
    BakthiPromotionViewModel bakthiPromotionViewModel;
    /**
     * Index into rashiNames and Constants.horoscope.rashiDrawables. refreshHoroscope keeps stored
     * signs of 12 or more out by falling back to 0.
     */
    int rashiIndex;

    private static void onReviewFlowLaunched(Task task) {
    }

    /**
     * runOnUiThread runs the add at once when already on the main thread and queues it otherwise,
     * so callers do not need to know which thread they are on.
     */
    private void addInlineViewOnUi(View view) {
        requireActivity().runOnUiThread(() -> addInlineView(view));

    }

    /**
     * Used by the festive_sale drawer item: an active discount opens the offer dialog, and an
     * inactive one shows a short "no offer" toast instead.
     */
    private void handleDiscountResponse(DiscountResponse discountResponse) {
        if (discountResponse.getActive()) {
            showDiscountDialog();
        } else {
            Toast.makeText(getContext(), "No offer at this time!", Toast.LENGTH_SHORT).show();
        }
    }

    private void addFooterViewOnUi(View view) {
        requireActivity().runOnUiThread(() -> addFooterView(view));
    }

    /**
     * The affiliate container holds a single section. Removing old children first keeps repeated
     * loads, such as one on every network reconnect, from stacking copies. The margins are raw
     * pixels, not dp.
     */
    private void addHeaderView(View view) {
        binding.homeContent.affiliateContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(28, 30, 0, 0);
        binding.homeContent.affiliateContainer.addView(view, params);
    }

    /**
     * The success callback is empty because the result reaches the screen through observePanchang.
     * Only a failure acts here, ending the loading overlay. The isAdded guard matters because the
     * callback can arrive after the fragment has detached.
     */
    private void loadPanchangData() {
        homeViewModel.loadPanchang(Calendar.getInstance(), new PanchangCallback() {
            @Override
            public void onSuccess(PanchangBeen panchangBeen) {
            }

            @Override
            public void onFail(Throwable t) {
                if (getActivity() != null && isAdded()) {
                    dismissLoadingAndCheckDiscount();
                }

            }
        });
        observePanchang();

    }

    /**
     * The dialog cannot be cancelled, so only the close, subscribe and offer-image handlers
     * dismiss it. Its text and image come from an observer on the discount LiveData tied to the
     * activity lifecycle, so the current value fills it at once and later values refill it.
     */
    private void showDiscountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        DiscountDialogBinding rowDialog
                = DiscountDialogBinding.inflate(getLayoutInflater());
        builder.setView(rowDialog.getRoot());
        builder.setCancelable(false);
        purchaseDialog = builder.create();
        purchaseDialog.show();
        rowDialog.closeButton.setOnClickListener(this::onFestivalOfferQuit);
        homeViewModel.discount.observe(requireActivity(), response -> bindDiscountDialog(rowDialog, response));
        rowDialog.subscribeButton.setOnClickListener(this::onSubscribeClick);
        rowDialog.offerImage.setOnClickListener(this::onOfferBannerClick);
    }

    /**
     * Fasting data reaches the layout only through the data-binding variable; the loader's own
     * onSuccess does nothing.
     */
    private void onFastingDataFetched(FastingDaysBean data) {
        LogUtil.error(logTag, "fasting data fetched");
        binding.setFastingDays(data);
    }

    /**
     * PanchangUtils picks a drawable resource for the current date, and the callback puts it on
     * the panchang card. Failures leave the previous icon in place.
     */
    private void updatePanchangIcon() {
        PanchangUtils.setPanchangIcon(Calendar.getInstance(),
                new PanchangIconCallback() {
                    @Override
                    public void onIconLoaded(int panchangIcon) {
                        binding.homeContent.panchangCard.panchangIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), panchangIcon));
                    }

                    @Override
                    public void onFail(Throwable t) {

                    }
                });
    }

    private void onHolidayDataFetched(HolidaysDaysBean data) {
        LogUtil.error(logTag, "holiday data fetched");
        binding.setHolidays(data);
    }

    /**
     * Logged-in users with an id get their names, a circle-cropped photo and badges. Everyone else
     * gets the name from the stored personal-data JSON, or the "guest" string when no personal
     * data is stored.
     */
    private void updateProfileHeader() {
        UserBeeen bean = Utils.getUserBeen();
        if (PreferenceUtills.getInstance(requireContext()).isLogin() && bean.getUserId() != null) {
            guestNameView.setVisibility(View.GONE);
            userNameView.setText(bean.getUserName());
            profileNameView.setText(bean.getFirstName());
            if (bean.getImageURL() != null) {
                Glide.with(this).load(bean.getImageURL()).circleCrop().into(profileImage);
            }
            // Badge rules: verified plus VIP shows the VIP badge and VIP row and hides the
            // verified tick. Verified only shows the tick. VIP only shows the VIP row without the
            // badge. Neither hides the VIP row.
            if (bean.getIsVerified() && bean.getVipUser()) {
                verifiedBadge.setVisibility(View.GONE);
                vipBadge.setVisibility(View.VISIBLE);
                vipLayout.setVisibility(View.VISIBLE);
            } else {
                if (bean.getIsVerified())
                    verifiedBadge.setVisibility(View.VISIBLE);
                else
                    verifiedBadge.setVisibility(View.GONE);

                if (bean.getVipUser()) {
                    vipLayout.setVisibility(View.VISIBLE);
                    vipBadge.setVisibility(View.GONE);
                } else {
                    vipLayout.setVisibility(View.GONE);
                }
            }

        } else {
            // If personal data exists but its name is null or empty, the guest view is left
            // exactly as it was.
            if (PreferenceUtills.getInstance(requireContext())
                    .getPersonalData() != null) {
                PersonalDataClass personalData = new Gson().fromJson(PreferenceUtills.getInstance(requireContext())
                        .getPersonalData(), PersonalDataClass.class);

                if (personalData.getName() != null && !personalData.getName().equals("")) {
                    guestNameView.setVisibility(View.VISIBLE);
                    guestNameView.setText(personalData.getName());
                }

            } else {
                guestNameView.setVisibility(View.VISIBLE);
                guestNameView.setText(R.string.guest);
            }
        }
    }

    /**
     * Ignores the tapped day and its bean: any popup action in the week strip returns to the home
     * stack, shows the bottom bar and selects bottom tab 1.
     */
    private void onCalendarPopupAction(View anchorView, CalendarDayBean calendarDayBean, int day, int month, int year) {
        ((HomeActivity) requireActivity()).resetToHome();
        ((HomeActivity) requireActivity()).showBottomBar();
        ((HomeActivity) requireActivity()).selectBottomTab(1);
    }



    /**
     * The menu promotion card is hidden first and only shown again when bindMenuPromotion receives
     * data. The load is requested only when online and without pro access, so pro users never see
     * it.
     */
    private void updateMenuPromotion() {
        if (headerView != null && headerView.findViewById(R.id.cv_menuPramosion) != null) {
            headerView.findViewById(R.id.cv_menuPramosion).setVisibility(View.GONE);
        }
        if (getActivity() != null && isAdded()) {
            if (Utils.isOnline(requireActivity())
                    && !ConnectivityHelper.getInstance(requireActivity())
                    .hasProAccess()) {
                if (homeViewModel != null) {
                    homeViewModel.loadMenuPromotion();
                }

            } else {
                if (headerView != null && headerView.findViewById(R.id.cv_menuPramosion) != null) {
                    headerView.findViewById(R.id.cv_menuPramosion).setVisibility(View.GONE);

                }
            }
        }

    }

    /**
     * The first rate tap uses the in-app review flow and clears the first-review flag. Every later
     * tap opens the store listing instead.
     */
    private void onRateClick() {
        PreferenceUtills.getInstance(requireActivity()).playstoreRateClick(true);

        if (PreferenceUtills.getInstance(requireActivity()).isFirstReview()) {
            requestReview();

            PreferenceUtills.getInstance(requireActivity()).setIsFirstReview(false);

        } else {
            openPlayStoreRating();
        }
        onLaunchComplete();
    }

    /**
     * The card is shown only with non-null promotion data while online; null data or being offline
     * hides it. The icon URL is kept in iconUrl so the drawer listener can reload it whenever the
     * drawer opens.
     */
    private void bindMenuPromotion(PromotionResponseData data) {
        AppPromotionData menuPromotionData = null;

        if (data == null) {
            if (headerView != null) {
                headerView.findViewById(R.id.cv_menuPramosion)
                        .setVisibility(View.GONE);
            }
        } else {
            menuPromotionData = data.getAppToPromoteObject();
        }
        if (menuPromotionData != null && Utils.isOnline(requireActivity())) {
            if (headerView != null) {
                headerView.findViewById(R.id.cv_menuPramosion).setVisibility(View.VISIBLE);
            }
            promotionTitle.setText(menuPromotionData.getTitle());
            promotionDescription.setText(menuPromotionData.getDescription());
            installButton.setText(getString(R.string.install));
            iconUrl = menuPromotionData.getIconURL();

            Glide
                    .with(requireActivity())
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(promotionIcon);
            // Copied into an effectively final local so the click lambda can capture it; Java
            // lambdas cannot capture the reassigned menuPromotionData.
            AppPromotionData finalMenuPromotionData = menuPromotionData;
            installButton.setOnClickListener((v) -> onPromotionInstallClick(finalMenuPromotionData, v));
        } else {
            headerView.findViewById(R.id.cv_menuPramosion).setVisibility(View.GONE);
        }
    }

    /**
     * Two item kinds. Flagged items log analytics and, if the shop app is installed, deep-link
     * into it and return. Otherwise they record the click and open the in-app shop with the
     * affiliate flag. Unflagged items open the in-app shop at a category URL built from the stored
     * base URL.
     */
    private void onAffiliateItemClick(int position, AffiliateUIModel item) {
        if (Utils.isOnline(requireContext())) {
            Intent intent;
            if (item != null && item.getAmazon() != null && item.getAmazon()) {
                // affiliate clicks
                Analytics.getInstance().logClick(5, "fa_amz_popular_home_item_click", "main_screen");
                if (item.getItemName() != null) {
                    Analytics.getInstance().logClick(76, item.getItemName(), "main_screen");
                }
                // This early return skips trackItemClick, so clicks that go straight to the
                // installed app are not recorded through the view model.
                if (Utils.isPackageInstalled(requireContext(), "in.amazon.mShop.android.shopping")
                        || Utils.isPackageInstalled(requireContext(), "in.amazon.mShop.android.shopping")) {
                    if (item.getLink() != null) {
                        Utils.redirectToAmazonApp(item.getLink(), requireActivity());
                    }
                    return;
                }
                if (item.get_id() != null) {
                    affiliateViewModel.trackItemClick(item.get_id());
                }
                if (item.getLink() == null) {
                    return;
                }
                intent = new Intent(requireActivity(), BharathCalendarShop.class);
                intent.putExtra("affiliate", true);
                intent.putExtra("url", item.getLink());
            } else {
                Analytics.getInstance().logClick(4, "fa_bhak_popular_click", "main_screen");
                String defaultUrl = PreferenceUtills.getInstance(requireContext()).getBakthiShopUrl();
                // The item URL is the stored base, then "categoryItems/", then the item id,
                // trimmed. For example, base "B/" and id 42 give "B/categoryItems/42".
                String itemUrl = defaultUrl + "categoryItems/";
                String trimItemRefNo = (itemUrl + item.get_id().toString()).trim();
                intent = new Intent(requireActivity(), BharathCalendarShop.class);
                intent.putExtra("url", trimItemRefNo);

            }
            startActivity(intent);
        } else {
            Toast.makeText(requireContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A new binding is inflated on each call, and onResume can call this again, so populateBanners
     * always re-attaches the current binding's root. The banners LiveData is observed with the
     * view lifecycle owner, so delivery stops when the view is destroyed.
     */
    private void setupBannerSlider() {
        Log.e("setupBannerSlider", "in");
        bannerBinding = null;
        bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(FacebookSdk.getApplicationContext()), R.layout.layout_banner_slider, null, false);
        if (homeViewModel != null) {
            if (homeViewModel.banners != null) {
                homeViewModel.banners.observe(getViewLifecycleOwner(), bannerDataList -> populateBanners(bannerDataList));
            }
        }
    }

    /**
     * Two engagement counters go up on every tap. The musicLayoutAdCount counter starts again from
     * 0 in initViews each time the view is created.
     */
    private void onGodClick(int position, GodModel item) {
        selectedGod = item;
        currentFeature = FeatureType.GODCLICK;
        if (Utils.isOnline(requireActivity())) {
            Analytics.getInstance().logClickCatId(0, "fa_music_catergory_click_online", item.getGodName(), "main_screen");
        } else {
            Analytics.getInstance().logClickCatId(0, "fa_music_catergory_click_offline", item.getGodName(), "main_screen");
        }
        PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("musicLayout", (PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("musicLayout")) + 1);
        PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("musicLayoutAdCount", (PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("musicLayoutAdCount")) + 1);
        if (selectedGod != null)
            startActivity(new Intent(requireActivity(), MantraActivity.class).putExtra("god", selectedGod));

    }

    /**
     * Builds the pager adapter from the current banner pages and then observes today's festivals.
     * The festival observer finishes the slider, either by merging festival pages or by hiding the
     * container when both lists are empty.
     */
    private void setupBannerIndicator() {
        bannerBinding.sliderLayout.setVisibility(View.VISIBLE);
        bannerBinding.placeholderImage.setVisibility(View.GONE);
        BannerPagerAdapter adapter = new BannerPagerAdapter(getChildFragmentManager(), bannerFragments);
        bannerBinding.bannerPager.setAdapter(adapter);
        sliderIndicator = new SliderIndicator(FacebookSdk.getApplicationContext(), bannerBinding.indicatorContainer,
                bannerBinding.bannerPager);
        festivalViewModel = new ViewModelProvider(this).get(FestivalViewModel.class);
        Date currentDate = todayDate();
        festivalViewModel.getFestivals(requireContext(), currentDate).observe(
                getViewLifecycleOwner(),
                festivalList -> populateFestivalSlider(adapter, festivalList)
        );


    }

    private void onHoroscopeDiscountFetched(DiscountResponse discountResponse) {
        if (discountResponse.getActive()) {
            showDiscountDialog();
        }
    }

    /**
     * Rebuilds the week strip on every call, both from initViews and from each onResume, so the
     * strip starts from the real current date. The date and week-change callbacks are deliberately
     * empty; only popupCallback reacts.
     */
    private void setupCalendarWeekView() {
        WeekChangeListener calendarCallback = new WeekChangeListener() {
            @Override
            public void onDateSelected(Calendar calendar, String dataString) {
            }

            @Override
            public void onWeekChanged(Calendar calendar, Calendar next, int direction) {
            }
        };

        Calendar today = Calendar.getInstance();
        if (singleWeekView != null) {
            binding.homeContent.singleWeekContainer.removeAllViews();
            singleWeekView.onDestroy();
            singleWeekView = null;
        }


        // A clone is passed so the week fragment can move its own Calendar without changing this
        // local instance.
        singleWeekView = SingleWeekFragment.newInstance((Calendar) today.clone(), popupCallback, calendarCallback, requireContext());
        // The activity's fragment manager is used, and replace swaps out any earlier week fragment
        // in the same container instead of adding another.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.single_week_view_container, singleWeekView)
                .commit();

    }

    private void onDailyStatusDiscountFetched(DiscountResponse discountResponse) {
        if (discountResponse.getActive()) {
            showDiscountDialog();
        }
    }

    /**
     * Runs only while the first-run flag is set: it schedules both alarms, stores the install date
     * as yyyy-MM-dd and clears the flag, so later calls do nothing.
     */
    private void requestInstallAlarm() {
        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            if (PreferenceUtills.getInstance(requireActivity()).IsFirst()) {
                Log.e("application", "in alaram");
                Utils.setAlaram();
                Utils.setAlaramToday();
                PreferenceUtills.getInstance(requireActivity())
                        .setStringPreference("instalDate", Utils.getStringByCalendar(Calendar.getInstance(), "yyyy-MM-dd"));
                PreferenceUtills.getInstance(requireActivity())
                        .setIsFirst(false);
            }
        }
    }

    /**
     * Tutorial state machine driven by TutorialHelper callbacks. Cases that end with break
     * ("festival", "horoscope") fall through to checkBakthiPopup after the switch. Cases that
     * return ("calendar", "shub", "dailystatus", "panchang_share", unknown) skip that popup check.
     */
    private void onTutorialStep(String step) {
        switch (step) {
            case "calendar":
                Log.e("CALENDAR_TUTORIAL", "after close");
                // Closing the calendar step shows the muhurat step at a 50-pixel offset after a
                // 200 ms delay, and closing that step shows the holiday step the same way.
                showTutorialStep(binding.homeContent.featuresLayout.shubhmuhurthIcon, R.string.shubhmuhurth_desc, R.string.shubhmuhurth, "shub", 50, 200);
                Analytics.getInstance().logClick(0, "fa_tutorial_calendar", "main_screen");
                return;
            case "shub":
                showTutorialStep(binding.homeContent.featuresLayout.holidayIcon, R.string.holiday_desc, R.string.holiday, "festival", 50, 200);
                Analytics.getInstance().logClick(1, "fa_tutorial_muhurat", "main_screen");
                return;
            case "festival":
                // The festival step ends the first tutorial part: upsell first, the install alarm
                // on API levels below 33, then step 2 so the next landing shows the horoscope
                // target.
                showUpsellPopup();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                    requestInstallAlarm();

                tutorialHelper.setStep(2);
                Analytics.getInstance().logClick(2, "fa_tutorial_festivals", "main_screen");
                break;
            case "horoscope":
                // Subscribes to the discount LiveData with the activity as owner, so the discount
                // dialog appears as soon as an active discount is delivered.
                if (discountActive) {
                    homeViewModel.discount.observe(requireActivity(), response -> onHoroscopeDiscountFetched(response));
                }
                tutorialHelper.setStep(3);
                Analytics.getInstance().logClick(3, "horoscope", "main_screen");
                break;
            case "dailystatus":
                // The discount hook only runs when coming straight from step 3, the step the
                // horoscope case sets, so reaching this case from another step only advances the
                // counter to 4.
                if (tutorialHelper.getStep() == 3 && discountActive)
                    homeViewModel.discount.observe(requireActivity(), response -> onDailyStatusDiscountFetched(response));
                tutorialHelper.setStep(4);
                Analytics.getInstance().logClick(4, "dailystatus", "main_screen");
                return;

            case "panchang_share":
                tutorialHelper.setStep(6);
                return;
            default:
                return;
        }
        checkBakthiPopup();
    }

    /**
     * Type 1 shows the inline update banner, but only when the IsAppUpdateDate preference allows
     * it; both banner buttons store today's date. Type 0 shows a non-cancellable dialog on every
     * call. Both require the remote current version to be greater than the fixed build number in
     * the code.
     */
    private void checkAppUpdate() {
        if (remoteConfig.getAppUpdateStatus() && remoteConfig.getAppUpdateType() == 1
                && PreferenceUtills.getInstance(requireActivity()).IsAppUpdateDate()) {
            Log.e("getAppUpdateStatus", "in: 24.10.25");
            int MyVersion = 24102501;
            int current = remoteConfig.getAppCurrentVersion();
            if (MyVersion < current) {
                Log.e("getAppUpdateStatus", "UPDATE_AVAILABLE");
                binding.homeContent.updateBanner.setVisibility(View.VISIBLE);
                binding.homeContent.updateBanner.setLeftButtonAction(this::onUpdateLeftAction);
                binding.homeContent.updateBanner.setRightButtonAction(this::onUpdateRightAction);
            }
        } else if (remoteConfig.getAppUpdateStatus() && remoteConfig.getAppUpdateType() == 0) {
            int MyVersion = 24102501;
            int current = remoteConfig.getAppCurrentVersion();
            if (MyVersion < current) {
                // AppUpdate Dialog
                new AlertDialog.Builder(requireActivity())
                        .setMessage(getString(R.string.app_update_info))
                        .setPositiveButton(getString(R.string.update), (dialog, which) -> onUpdateConfirm(dialog, which))
                        .setNegativeButton(getString(R.string.later), (dialog, which) -> onLaterClick(dialog, which))
                        .setCancelable(false)
                        .create()
                        .show();
            }
        }

    }

    /**
     * Opens the category detail screen with the tapped category under the key from CategoryExtras,
     * after logging online or offline analytics and increasing the dailyStatuslayout counter.
     */
    private void onDailyStatusClick(View view, Data category) {
        if (Utils.isOnline(requireActivity())) {
            Analytics.getInstance().logClickCatId(0, "fa_daily_status_catergory_click", category.getName(), "main_screen");
        } else {
            Analytics.getInstance().logClickCatId(0, "fa_daily_status_category_offline_click", category.getName(), "main_screen");
        }
        PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("dailyStatuslayout", (PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("dailyStatuslayout")) + 1);
        Intent intent = new Intent(requireActivity(), CategoryDetailsPageActivity.class);
        intent.putExtra(CategoryExtras.Companion.getCategoryKey(), category);
        startActivity(intent);
    }

    /**
     * Used by the card-style adapter. statusType picks between the notification and the normal
     * analytics events, on top of the common category click event, before the same detail screen
     * opens.
     */
    private void onNotificationDailyStatusClick(View view, Data category, Boolean statusType) {
        if (Utils.isOnline(requireActivity())) {
            Analytics.getInstance().logClickCatId(0, "fa_daily_status_catergory_click", category.getName(), "main_screen");
        } else {
            Analytics.getInstance().logClickCatId(0, "fa_daily_status_category_offline_click", category.getName(), "main_screen");

        }
        if (statusType) {
            if (Utils.isOnline(requireActivity())) {
                Analytics.getInstance().logClickCatId(0, "fa_noti_dailystatus_cat_click", category.getName(), "main_screen");
            } else {
                Analytics.getInstance().logClickCatId(0, "fa_noti_dailystatus_cat_offline_click", category.getName(), "main_screen");

            }

        } else {
            if (Utils.isOnline(requireActivity())) {
                Analytics.getInstance().logClickCatId(0, "fa_nor_dailystatus_cat_click", category.getName(), "main_screen");
            } else {
                Analytics.getInstance().logClickCatId(0, "fa_nor_dailystatus_cat_offline_click", category.getName(), "main_screen");

            }
        }
        selectedCategory = category;
        currentFeature = FeatureType.DAILYSTATUS;
        PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("dailyStatuslayout", (PreferenceUtills.getInstance(requireActivity()).getUserEngageMentCount("dailyStatuslayout")) + 1);
        Intent intent = new Intent(requireActivity(), CategoryDetailsPageActivity.class);
        intent.putExtra(CategoryExtras.Companion.getCategoryKey(), selectedCategory);
        startActivity(intent);

    }

    /**
     * Shown when Android says a rationale is due. Only "yes" repeats the permission request, and
     * cancel just closes the dialog.
     */
    private void showNotificationPermissionDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.notification_permission))
                .setMessage(getString(R.string.notication_description))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {

                    onNotificationPermissionConfirm(dialog, which);
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    private void onMenuPromotionFetched(PromotionResponseData promotionResponseData) {
        LogUtil.debug(logTag, "menu promotion data fetched");
        bindMenuPromotion(promotionResponseData);
    }

    /**
     * The music container holds one section. Clearing it first keeps repeated remote-config
     * applications from adding the god list twice. The margins are pixels.
     */
    private void addInlineView(View view) {
        binding.homeContent.musicContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(28, 30, 0, 0);
        binding.homeContent.musicContainer.addView(view, params);
    }

    /**
     * Scrolls the target into view right away but shows the tooltip only after the delay, so the
     * scroll can settle first. The runnable is stored so clearFields can cancel it.
     */
    private void showTutorialStep(
            View targetView, int descriptionRes, int titleRes, String stepTag, int yOffset, int delayMillis
    ) {
        // Only delayed steps show the loading overlay. The first calendar step uses a delay of 0
        // and shows none; showTutorialTarget later dismisses whatever overlay was shown.
        if (delayMillis > 0) showLoading();
        if (targetView != null) {
            Utils.scrollToView(binding.homeContent.scrollView, targetView);
        }
        if (uiHandler != null) {
            tutorialStepRunnable = () -> showTutorialTarget(
                    targetView, descriptionRes, titleRes, stepTag, yOffset
            );
            uiHandler.postDelayed(tutorialStepRunnable, delayMillis);
        }
    }

    /**
     * Categories are the only child of this container. For pro accounts the container itself gets
     * new layout parameters with 16 and 40 pixel left and top margins.
     */
    private void addFooterView(View view) {
        binding.homeContent.categoriesContainer.removeAllViews();
        binding.homeContent.categoriesContainer.addView(view);
        if (PreferenceUtills.getInstance(requireContext()).IsProAccount()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(16, 40, 0, 0);
            binding.homeContent.categoriesContainer.setLayoutParams(params);
        }
    }

    /**
     * The store link is the promotion's app URL with the bundle id appended directly, with no
     * separator added.
     */
    private void onPromotionInstallClick(AppPromotionData menuPromotionData, View view) {
        Analytics.getInstance().logClick(1, "fa_menu_promotion_install_click", "main_screen");
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        String url = menuPromotionData.getAppURL() + menuPromotionData.getBundleId();
        Utils.gotoLink(url, requireActivity());
    }

    /**
     * Every banner item can add up to three pages, one per non-empty image. For example, an item
     * with image1 and image3 set and image2 empty gives two pages that share its title,
     * description, link and share flag.
     */
    private void populateBanners(List<BannerData> bannerDataList) {
        if (bannerFragments.size() >= 0) {
            bannerFragments.clear();
        }
        binding.homeContent.bannerContainer.removeAllViews();
        binding.homeContent.bannerContainer.addView(bannerBinding.getRoot());
        // When the list is empty the indicator is still built, on an empty page list, so the
        // festival observer can fill the slider on its own; the container is hidden until festival
        // data arrives.
        if (bannerDataList != null && bannerDataList.size() > 0) {
            binding.homeContent.bannerContainer.setVisibility(View.VISIBLE);
            bannerBinding.sliderLayout.setVisibility(View.VISIBLE);
            bannerBinding.placeholderImage.setVisibility(View.GONE);
            for (BannerData data : bannerDataList) {
                BannerImages images = data.image;
                if (images != null) {
                    if (images.getImage1() != null && !"".equals(images.getImage1())) {
                        Fragment bannerFragment = BannerFragment.newInstance(bannerCallback, images.getImage1(), data.title, data.description, data.link, data.issharable);
                        bannerFragments.add(bannerFragment);
                    }
                    if (images.getImage2() != null && !"".equals(images.getImage2())) {
                        Fragment bannerFragment = BannerFragment.newInstance(bannerCallback, images.getImage2(), data.title, data.description, data.link, data.issharable);
                        bannerFragments.add(bannerFragment);
                    }
                    if (images.getImage3() != null && !"".equals(images.getImage3())) {
                        Fragment bannerFragment = BannerFragment.newInstance(bannerCallback, images.getImage3(), data.title, data.description, data.link, data.issharable);
                        bannerFragments.add(bannerFragment);
                    }
                }
            }
            setupBannerIndicator();
        } else {
            Log.e("setupBannerSlider", "null");
            setupBannerIndicator();

            binding.homeContent.bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stores today as yyyy-MM-dd in the app-update preference; both banner buttons call this after
     * hiding the banner.
     */
    private void saveAppUpdateDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(new Date());
        PreferenceUtills.getInstance(requireActivity()).setappUpdateDate(currentDate);
    }

    /**
     * Hands the purchase to BillingHelper with purchaseCallback, which grants pro after a
     * successful acknowledgment.
     */
    private void acknowledgePurchase(Purchase item) {
        billingHelper.acknowledgePurchase(item, purchaseCallback);
        purchaseDialog.dismiss();
    }

    /**
     * Banner pages go first and festival pages after them; only festivals with an image get a
     * page. The indicator receives one less than the page count: with 2 banner pages and 3
     * festival pages, 5 pages are set and setPageCount gets 4.
     */
    private void populateFestivalSlider(BannerPagerAdapter adapter, List<Festival> festivalList) {
        List<Fragment> fragments = new ArrayList<>();
        if (festivalList != null && festivalList.size() > 0) {
            binding.homeContent.bannerContainer.setVisibility(View.VISIBLE);
            festivals.clear();
            festivals.addAll(festivalList);
            for (Festival festival : festivals) {
                if (festival.image != null) {
                    Fragment fragment = BannerFragment.newInstance(bannerCallback, festival.image, festival.name, "festival", festival._id, true);
                    fragments.add(fragment);
                }
            }
            List<Fragment> allFragments = new ArrayList<>();
            if (bannerFragments != null && bannerFragments.size() > 0) {
                allFragments.addAll(bannerFragments);

            }
            if (fragments.size() > 0) {
                allFragments.addAll(fragments);
            }
            adapter.setFragments(allFragments);
            adapter.notifyDataSetChanged();
            sliderIndicator.setPageCount(allFragments.size() - 1);
            sliderIndicator.startSliding();
        } else {
            // With no festivals the slider falls back to the banner pages alone. With neither
            // banners nor festivals, both the container and the slider layout are hidden.
            if (bannerFragments != null && bannerFragments.size() > 0) {
                adapter.setFragments(bannerFragments);
                adapter.notifyDataSetChanged();
                sliderIndicator.setPageCount(bannerFragments.size() - 1);
                sliderIndicator.startSliding();
            } else {
                binding.homeContent.bannerContainer.setVisibility(View.GONE);
                bannerBinding.sliderLayout.setVisibility(View.GONE);
            }
        }
    }

    private void onLaunchComplete() {
    }

    /**
     * Returns null as the Unit result because the update banner takes a Kotlin function returning
     * Unit.
     */
    private Unit onUpdateLeftAction() {
        binding.homeContent.updateBanner.hideBanner();
        saveAppUpdateDate();
        return null;
    }

    /**
     * Applies the fetched or cached remote config on the main thread in a fixed order: ad
     * priority, banners, menu promotion, the categories section and its adapter, contest and
     * weather menu items, the update check, music, discount, the in-app popup flag and the
     * festive-sale item. Last comes the delayed tutorial start when the landing grid is off.
     */
    private void applyRemoteConfig() {
        Log.e("whithRemoteConfigUpdate", "in");
        // A remote priority of 0 is never stored, so the last non-zero priority saved in
        // preferences stays in effect.
        if (remoteConfig.getAdPriority() != 0) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PreferenceUtills.getInstance(requireContext())
                            .setAdPriority(remoteConfig.getAdPriority());
                    Log.d("rc", String.valueOf(remoteConfig.getAdPriority()));
                    Log.d("rc", String.valueOf(PreferenceUtills.getInstance(requireContext()).getAdPriority()));
                }
            });
            Log.d("remoteconfig", String.valueOf(remoteConfig.getAdPriority()));
            Log.d("addPriority", String.valueOf(PreferenceUtills.getInstance(requireContext()).getAdPriority()));
        }
        setupBanners();
        updateMenuPromotion();
        Log.e("remoteConfigUtil", "getDailystatusStatus");
        showCategoriesView();
        // The design flag picks which adapter the categories list shows. loadCategories reads the
        // same flag, so the fetched data goes to the adapter that is actually attached.
        if (remoteConfig.getDailyStatusDesign()) {
            categoriesBinding.categoriesRecycler.setAdapter(dailyStatusAdapter);
            dailyStatusAdapter.setClickListener(dailyStatusCardClickListener);
        } else {
            categoriesBinding.categoriesRecycler.setAdapter(categoryAdapter);
            categoryAdapter.setClickListener(dailyStatusCallback);
        }
        loadCategories();
        if (remoteConfig.getContestStatus()) {
            binding.navigationView.getMenu().findItem(R.id.nav_contest).setVisible(true);
        } else {
            binding.navigationView.getMenu().findItem(R.id.nav_contest).setVisible(false);
        }
        setMenuItemVisible(R.id.weather, remoteConfig.getWeatherStatus());
        checkAppUpdate();

        // Music Status
        if (remoteConfig.getMusicStatus()) {
            addMusicView();
            loadGodList();
        }

        //Discount
        discountActive = remoteConfig.getDiscountStatus();
        // The discount is only fetched when the config enables it and the device is online.
        // discountActive also gates the tutorial and pause-time discount checks.
        if (discountActive && Utils.isOnline(requireActivity())) {
            homeViewModel.loadDiscount(getContext());
        }
        showInAppPopup = remoteConfig.getInAppPopupStatus();
        binding.navigationView.getMenu().findItem(R.id.festive_sale).setVisible(discountActive);

        // With the landing grid off, the tutorial starts 100 ms later on the main handler. With it
        // on, setupLandingGridMenu starts it from the bottom-navigation tap instead.
        if (!remoteConfig.getLandingCalendarGrid()) {
            if (uiHandler != null)
                uiHandler.postDelayed(landingGridRunnable, 100);
        }
    }

    private Unit onUpdateRightAction() {
        binding.homeContent.updateBanner.hideBanner();
        Utils.openUpdate(requireActivity());
        saveAppUpdateDate();
        return null;
    }

    /**
     * Re-subscribes every home card to its LiveData and starts the panchang, fasting-day and
     * holiday loads; onResume calls it on every resume.
     */
    private void refreshHomeData() {
        observeMenuPromotion();
        loadPanchangData();
        observeFastingData();
        observeHolidays();
        observeHoroscope();
    }

    private void onUpdateConfirm(DialogInterface dialog, int which) {
        Utils.openUpdate(requireActivity());
        dialog.dismiss();
    }

    /**
     * When IsValidTutorialDate is false, the saved step picks the target: 1 is the calendar, 2 the
     * horoscope, 5 panchang share. Steps 3 and 4 only advance by one and return, so each later
     * call moves one step further (3 becomes 4, and the next call turns 4 into 5). Steps of 6 and
     * above do nothing. When the date is valid, only the overlay is closed.
     */
    private void showTutorialIfNeeded() {
        if (!PreferenceUtills.getInstance(requireActivity()).IsValidTutorialDate()) {
            int step = tutorialHelper.getStep();
            View target;
            int desc, title;
            String tag;
            int yOffset, delay;
            if (step == 1) {
                target = binding.homeContent.featuresLayout.calendarLayout;
                desc = R.string.calender_desc;
                title = R.string.calender;
                tag = "calendar";
                yOffset = 50;
                delay = 0;
            } else if (step == 2) {
                target = binding.homeContent.horoscopeCard.horoscopeDescription;
                desc = R.string.horoscope_desc;
                title = R.string.horoscope;
                tag = "horoscope";
                yOffset = 70;
                delay = 500;
            } else if (step == 5) {
                target = binding.homeContent.panchangCard.panchangShare;
                desc = R.string.panchang_share_desc;
                title = R.string.panchang;
                tag = "panchang_share";
                yOffset = 70;
                delay = 500;
            } else if (step < 5) {
                tutorialHelper.setStep(step + 1);
                return;
            }
            else
                return;
            showTutorialStep(target, desc, title, tag, yOffset, delay);
        } else {
            dismissLoadingAndCheckDiscount();
        }

    }

    private static void onLaterClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Uses request code 1001, the same code as the direct request in
     * requestNotificationPermission, so both paths end in the same permission result.
     */
    private void onNotificationPermissionConfirm(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(
                requireActivity(),
                new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001

        );
    }

    /**
     * A null target falls back to the activity's calendar view, so the tooltip always has an
     * anchor. The overlay is dismissed even when the activity is gone and no tooltip is shown.
     */
    private void showTutorialTarget(View target, int desc, int title, String tag, int offset) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (target == null) {
                View fallback = ((HomeActivity) requireActivity()).findViewById(R.id.calendar);
                tutorialHelper.showTarget(activity, fallback, desc, title, tag, offset);
            } else {
                tutorialHelper.showTarget(activity, target, desc, title, tag, offset);
            }
        }
        dismissLoadingAndCheckDiscount();
    }

    /**
     * Used on API level 33 and above. Until the notification-check flag is set, the first call
     * only asks for notification permission; later calls fetch and show promotions when online and
     * when IsValidBakhtiPromotionDate is false.
     */
    private void checkBakthiPromotion() {
        if (PreferenceUtills.getInstance(requireContext()).getNotificationCheck()) {
            if (getActivity() != null && isAdded()) {
                if (Utils.isOnline(requireContext())) {
                    if (!(PreferenceUtills.getInstance(requireActivity()).IsValidBakhtiPromotionDate())) {
                        bakthiPromotionViewModel.loadPromotions(new PromotionListener() {
                            @Override
                            public void onError(String error) {
                            }

                            @Override
                            public void onLoaded(Root root) {

                                // An absent or empty promotion list ends the check with no dialog
                                // and no change to the stored index or date.
                                boolean rootCheck = ((root != null) && (root.getData().size() > 0));
                                if (rootCheck) {
                                    // Keeps the largest promotion count seen so far; a smaller
                                    // list never lowers the stored size.
                                    if (root.getData().size() > PreferenceUtills.getInstance(requireContext()).getBakthiPromotionSize()) {
                                        PreferenceUtills.getInstance(requireContext())
                                                .setSizeBakthiPromotion(root.getData().size());
                                    }
                                    if (!(PreferenceUtills.getInstance(requireActivity()).IsValidBakhtiPromotionDate())) {
                                        if (PreferenceUtills.getInstance(requireContext())
                                                .getShownBakthiPromotionIndex() < root.getData().size()) {
                                            Analytics.getInstance().logClick(2, "fa_bhakti_popup_launch", "main_screen");
                                            new BakthiPromotionDialog(requireActivity());
                                        }
                                        // When the stored shown index equals the list size, every
                                        // promotion has been shown: today is stored as the
                                        // promotion date and the index goes back to 0. For
                                        // example, with 3 promotions and index 3 no dialog opens,
                                        // and the reset happens.
                                        if (PreferenceUtills.getInstance(requireContext())

                                                .getShownBakthiPromotionIndex() == root.getData().size()) {
                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                            PreferenceUtills.getInstance(requireActivity())
                                                    .setValidPromotionDateForBakthiStore(simpleDateFormat.format(new Date()));
                                            PreferenceUtills.getInstance(requireActivity())
                                                    .shownBakthiPromotionIndex(0);

                                        }

                                    }
                                }


                            }
                        });
                    }
                }


            }
        } else {
            requestNotificationPermission();
        }
    }

    /**
     * Asks the Play review API for a ReviewInfo; the flow is only launched once that request
     * completes successfully.
     */
    private void requestReviewFlow(ReviewManager reviewManager) {

        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewFlowResult(reviewManager, task));
    }

    /**
     * Sets the notification-check flag before anything else, so checkBakthiPromotion asks at most
     * once. If permission is already granted it only records that. Otherwise it shows the
     * rationale dialog when Android asks for one, or requests directly with code 1001.
     */
    private void requestNotificationPermission() {

        PreferenceUtills.getInstance(
                        requireContext()
                )
                .setNotificationCheck(true);
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.POST_NOTIFICATIONS"
        ) == PackageManager.PERMISSION_GRANTED) {
            PreferenceUtills.getInstance(requireContext())
                    .setpermissionNotificationCheck(true);
        } else {
            if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                showNotificationPermissionDialog();
            } else {
                ActivityCompat.requestPermissions(
                        requireActivity(),
                        new String[]{
                                "android.permission.POST_NOTIFICATIONS"
                        },
                        1001
                );
            }

        }
    }

    /**
     * Both results go to showSocialEvents; a failure passes null, which hides the section.
     */
    private void loadSocialEvents(String type) {

        homeViewModel.loadSocialEvents(type, new SocialEventRepository.EventsCallback() {
            @Override
            public void onFailure() {
                showSocialEvents(null);
            }

            @Override
            public void onSuccess(List<SocialEventResponeBeen> socialEventResponeBeens) {
                showSocialEvents(socialEventResponeBeens);
            }
        });
    }

    /**
     * Grants pro both in ConnectivityHelper and in preferences, closes the shared dialog if open,
     * and restarts HomeActivity with clear-task and clear-top flags so every screen is rebuilt in
     * pro state.
     */
    private void upgradeToPro() {
        ConnectivityHelper.getInstance(getContext()).setProAccess(true);
        PreferenceUtills.getInstance(getContext()).setIsProAccount(true);
        Intent intent = new Intent(getContext(), HomeActivity.class);
        if (purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Called on pause, stop, load failures and after each tutorial tooltip. It closes the loading
     * overlay and, only once the tutorial step is 7 or more and discounts are on, attaches
     * festiveSaleObserver to the discount LiveData.
     */
    private void dismissLoadingAndCheckDiscount() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        if (tutorialHelper.getStep() >= 7 && discountActive) {
            homeViewModel.discount.observe(requireActivity(), festiveSaleObserver);
        }
    }

    /**
     * Logged-in users first get a profile update with pro set to false through
     * CreateProfileViewModel. Then the local flags are cleared and HomeActivity restarts with the
     * same flags that upgradeToPro uses.
     */
    private void downgradeFromPro() {

        if (PreferenceUtills.getInstance(requireContext()).isLogin()) {
            UserBeeen userBeen = new UserBeeen();
            userBeen = Utils.getUserBeen();
            ProStatusRequest createProfileRequestModel = new ProStatusRequest();
            createProfileRequestModel.setUserId(userBeen.getUserId());
            createProfileRequestModel.setPro(false);
            new ViewModelProvider(requireActivity())
                    .get(CreateProfileViewModel.class)
                    .updateProfile(createProfileRequestModel);
        }

        ConnectivityHelper.getInstance(getContext()).setProAccess(false);
        PreferenceUtills.getInstance(getContext()).setIsProAccount(false);
        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Offline, errors and empty lists all hide the section. Otherwise the first item's flag
     * decides whether the label stays visible and which launch event is logged, and the list is
     * kept in affiliateItems for the view-all screen.
     */
    private void loadAffiliateItems() {
        if (Utils.isOnline(requireContext())) {
            affiliateViewModel.loadItems(new AffiliateListener() {
                @Override
                public void onError(String error) {
                    bakthiBinding.bakthiLayout.setVisibility(View.GONE);
                }

                @Override
                public void onLoaded(ArrayList<AffiliateUIModel> items) {
                    if (items != null && items.size() > 0) {

                        bakthiBinding.amazonLabel.setVisibility(View.VISIBLE);
                        if (items.get(0) != null
                                && items.get(0).getAmazon() != null
                                && items.get(0).getAmazon()) {

                            Analytics.getInstance().logClick(5, "fa_amz_popular_launch", "main_screen");

                        } else {
                            bakthiBinding.amazonLabel.setVisibility(View.GONE);

                            Analytics.getInstance().logClick(4, "fa_bhakti_popular_launch", "main_screen");

                        }
                        bakthiBinding.bakthiLayout.setVisibility(View.VISIBLE);
                        bakthiAdapter.setItems(items);
                        showAffiliateView(bakthiBinding.getRoot());
                        affiliateItems = items;
                    } else {
                        bakthiBinding.bakthiLayout.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            bakthiBinding.bakthiLayout.setVisibility(View.GONE);

        }

    }

    private void setMenuItemVisible(int menuId, boolean visible) {
        binding.navigationView.getMenu().findItem(menuId).setVisible(visible);
    }

    /**
     * Fetches daily-status categories for server language variant 1. The callback may run off the
     * main thread, so the view changes are posted with runOnUiThread, and only while the fragment
     * still has an activity.
     */
    private void loadCategories(
    ) {
        Log.e("getCategories", "1");
        Log.e("getCategories", "2");
        CategoryPostRepository.Companion.getCategoryPostRepository().getCategories(new ResponseListner<Categories>() {
                    @Override
                    public void onFailure(Throwable t) {
                        LogUtil.error("error", "error");
                    }

                    @Override
                    public void onSuccess(Categories category) {
                        Log.e("getCategories", "onSuccess");

                        if (getActivity() != null) {
                            requireActivity().runOnUiThread(
                                    () -> {

                                        // A null response or null data hides the categories
                                        // section instead of leaving an empty row.
                                        if (category != null && category.getData() != null) {

                                            categoriesBinding.categoriesLayout.setVisibility(View.VISIBLE);
                                            if (remoteConfig.getDailyStatusDesign()) {
                                                dailyStatusAdapter.setCategories(category.getData());
                                            } else {
                                                categoryAdapter.setCategories(category.getData());
                                            }
                                        } else {
                                            categoriesBinding.categoriesLayout.setVisibility(View.GONE);
                                        }

                                    }
                            );
                        }

                    }
                }, Utils.getLanguageForServer(
                        1
                )
        );
    }

    /**
     * Only runs when the remote in-app popup flag is on. Non-pro users are sent to the
     * subscription screen, and when discounts are also on, the discount dialog is opened as well.
     */
    private void showUpsellPopup() {
        if (remoteConfig.getInAppPopupStatus()) {
            if (!(PreferenceUtills.getInstance(requireContext()).IsProAccount())) {
                startActivity(new Intent(requireActivity(), SubsriptionActivity.class));
            }

            Analytics.getInstance().logClick(1, "fa_upsale_quit", "main_screen");
            if (discountActive && !(PreferenceUtills.getInstance(requireContext()).IsProAccount())) {
                showDiscountDialog();
            }
        }

    }

    /**
     * Pro or reward access opens today's horoscope at once. Other users online are shown the
     * horoscope ad through HomeActivity; offline they get a toast.
     */
    private void onTodayHoroscopeClick() {
        if (ConnectivityHelper.getInstance(requireActivity())
                .hasProAccess()
                ||
                ConnectivityHelper.getInstance(requireActivity())
                        .hasRewardAccess()) {
            Analytics.getInstance().logClick(0, "fa_today_horoscope_before_ad_click", "main_screen");
            ((HomeActivity) requireActivity()).loadFragment(new TodayHoroscopeFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).hideBottomBar();


        } else {
            if (Utils.isOnline(FacebookSdk.getApplicationContext())) {
                ((HomeActivity) requireActivity()).showHoroscopeAd();
            } else {
                Toast.makeText(FacebookSdk.getApplicationContext(), getResources().getString(R.string.no_net_des),
                        Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Sets rashiIndex before the request so onHoroscopeFetched can name the sign. For example, a
     * stored sign of 5 stays 5, and 12 or more becomes 0.
     */
    private void refreshHoroscope() {
        if (!Utils.isOnline(requireActivity())) {
            binding.homeContent.horoscopeCard.horoscopeDescription.setText(getString(R.string.no_net_des));
        }
        rashiIndex = PreferenceUtills.getInstance(requireActivity()).getUserZodaicSign() < 12 ? PreferenceUtills.getInstance(requireActivity()).getUserZodaicSign() : 0;
        binding.homeContent.horoscopeCard.horoscopeTitle.setText(getString(R.string.today_horoscope));
        homeViewModel.loadHoroscope(CalendarApplication.getInstance(), "", "com.marathi.freecalender", Utils.getLanguageForServer(1)
                , DateFormatter.format(today, "dd-MM-yyyy",
                        "en"));

    }

    /**
     * Music only appears when the remote music flag is on; the list arrives through the godList
     * LiveData observed with the view lifecycle.
     */
    private void loadGodList() {
        Log.e("getGodList", "in");
        if (remoteConfig.getMusicStatus())
            homeViewModel.godList.observe(getViewLifecycleOwner(), list -> onGodListFetched(list));
    }

    /**
     * Creates BillingHelper on first use, with the error listener it will report to, and then
     * queries subscriptions, which can downgrade the account through subscriptionCallback. Offline
     * it only shows a toast and checks nothing.
     */
    private void initBilling() {
        if (Utils.isOnline(requireContext())) {
            if (billingHelper != null) {
                // With billingHelper already created, the listener is only rebuilt when
                // clearFields has nulled it; the field initializer normally supplies it.
                if (billingCallback == null) {
                    billingCallback = new BillingErrorListener() {
                        @Override
                        public void onError(String productType, String errorMessage) {
                            if (errorMessage != null) {
                                Toast.makeText(FacebookSdk.getApplicationContext(),
                                        errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onMessage(String message) {
                            if (message != null) {
                                Toast.makeText(FacebookSdk.getApplicationContext(),
                                        message, Toast.LENGTH_SHORT).show();
                            }

                        }
                    };
                }
            } else {
                if (billingCallback == null) {
                    billingCallback = new BillingErrorListener() {
                        @Override
                        public void onError(String productType, String errorMessage) {
                            if (errorMessage != null) {
                                Toast.makeText(FacebookSdk.getApplicationContext(),
                                        errorMessage, Toast.LENGTH_SHORT).show();
                            }
                            purchaseDialog.dismiss();
                        }

                        @Override
                        public void onMessage(String message) {
                            if (message != null) {
                                Toast.makeText(FacebookSdk.getApplicationContext(),
                                        message, Toast.LENGTH_SHORT).show();
                            }

                            purchaseDialog.dismiss();
                        }
                    };
                }
                billingHelper = new BillingHelper(requireContext(), billingCallback);
            }

            billingHelper.querySubscriptions(subscriptionCallback, billingCallback);
        } else {
            Toast.makeText(FacebookSdk.getApplicationContext(),
                    getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }

    }

    private void observeArticles() {
        homeViewModel.getArticles().observe(
                getViewLifecycleOwner(),
                data -> onArticlesFetched(data)
        );
    }

    /**
     * Tries the store app's market URI first and falls back to the web listing when no activity
     * can handle it.
     */
    private void openPlayStoreRating() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + requireActivity().getApplication().getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().getApplication().getPackageName())));
        }
    }

    /**
     * Online, the fetch reports through updateCallback, which applies the config on both success
     * and failure. Offline, the config is applied straight away from the main looper, so the
     * screen is always set up.
     */
    private void fetchRemoteConfig() {
        if (Utils.isOnline(requireActivity())) {
            remoteConfig.fechAndactivate(requireActivity(), updateCallback);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    applyRemoteConfig();
                }
            });
        }

    }

    /**
     * Ends the billing connection, drops every listener field and cancels all three handler
     * runnables before nulling the handler. The chogadiya loop's null check then stops any pending
     * repost.
     */
    private void clearFields() {
        if (billingHelper != null) billingHelper.endConnection();
        // helpers and callbacks
        billingCallback = null;
        purchaseCallback = null;
        restoreCallback = null;
        skuCallback = null;
        subscriptionCallback = null;
        bannerCallback = null;
        rateListener = null;
        godClickListener = null;
        updateCallback = null;
        tutorialCallback = null;
        dailyStatusCallback = null;
        dailyStatusCardClickListener = null;

        if (uiHandler != null) {
            uiHandler.removeCallbacks(landingGridRunnable);
            landingGridRunnable = null;
            uiHandler.removeCallbacks(tutorialStepRunnable);
            tutorialStepRunnable = null;
            if (chogadiyaTimerRunnable != null) {
                uiHandler.removeCallbacks(chogadiyaTimerRunnable);
                chogadiyaTimerRunnable = null;
            }
            uiHandler = null;
        }
    }

    /**
     * Current moment as a Date, used as the day for the festival lookup.
     */
    private Date todayDate() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();

    }

    private void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(requireActivity());
        requestReviewFlow(reviewManager);
    }

    /**
     * Adds the affiliate section only while the fragment is attached, because the loader can
     * answer after the user has left.
     */
    private void showAffiliateView(View affiliateView) {
        if (getActivity() != null && isAdded()) {
            requireActivity().runOnUiThread(() -> addHeaderView(affiliateView));
        }
    }

    /**
     * Order matters here. The view models and the handler must exist before the later setup and
     * onViewCreated's remote-config checks run, and the adapters and TutorialHelper take listener
     * fields that setupClickListeners has already filled. homeViewModel and affiliateViewModel are
     * scoped to the activity and shared; the promotion view model belongs to this fragment.
     */
    private void initViews() {
        bakthiPromotionViewModel = new ViewModelProvider(this).get(BakthiPromotionViewModel.class);
        setupCalendarWeekView();
        updateInstagramMenu();
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        affiliateViewModel = new ViewModelProvider(requireActivity()).get(AffiliateViewModel.class);
        remoteConfig = new RemoteConfigUtil();
        uiHandler = new Handler(Looper.getMainLooper());
        // TutorialHelper reaches back through a weak reference, so tutorialCallback must already
        // be set and is only kept alive by this fragment's own field.
        tutorialHelper = new TutorialHelper(requireActivity(), new WeakReference<>(tutorialCallback));
        socialEventBinding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()),
                R.layout.item_home_social_event_explore, null, false);
        socialEventAdapter = new SocialEventAdapter(null, this);
        LinearLayoutManager eventsLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        socialEventBinding.eventsRecycler.setLayoutManager(eventsLayoutManager);
        socialEventBinding.eventsRecycler.setAdapter(socialEventAdapter);
        binding.homeContent.helpCard.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) requireActivity()).openHelp();
            }
        });
        binding.homeContent.socialEventCard.createEventButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.getInstance().logClick(1, "fa_so_event_home_create_click", "main_screen");
                openSocialEventScreen(CreateSocialEventActivity.class, "social_events", 4);
            }
        });
        godListBinding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()),
                R.layout.music_god_list_layout_main, null, false);
        godListBinding.setClickHandler(this);
        godAdapter = new GodListAdapter(null, requireActivity(), godClickListener);
        LinearLayoutManager godLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        godListBinding.godRecycler.setLayoutManager(godLayoutManager);
        godListBinding.godRecycler.setAdapter(godAdapter);
        bakthiBinding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()),
                R.layout.bakthi_list_layout_main, null, false);
        bakthiAdapter = new AffiliateAdapter(null, requireActivity(), bakthiClickListener);
        LinearLayoutManager bakthiLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        bakthiBinding.bakthiRecycler.setLayoutManager(bakthiLayoutManager);
        bakthiBinding.bakthiRecycler.setAdapter(bakthiAdapter);
        bakthiBinding.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isOnline(requireContext())) {
                    if (affiliateItems != null) {
                        if (PreferenceUtills.getInstance(requireContext()).getAmazonAffiliate()) {
                            Analytics.getInstance().logClick(5, "fa_amz_popular_viewall_click", "main_screen");
                        } else {
                            Analytics.getInstance().logClick(4, "fa_popular_viewall", "main_screen");
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) affiliateItems);
                        Fragment affiliateListFragment = new AffiliateListFragment();
                        affiliateListFragment.setArguments(bundle);
                        ((HomeActivity) requireActivity()).loadFragment(affiliateListFragment, "REPLACE_MODE");
                    }
                } else {
                    Toast.makeText(requireContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                }
            }
        });
        categoriesBinding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()),
                R.layout.categories, null, false);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        categoryAdapter = new CategoryAdapter();
        dailyStatusAdapter = new CategoryCardAdapter();
        categoriesBinding.categoriesRecycler.setLayoutManager(categoryLayoutManager);
        // The discount is fetched here as soon as the view exists when online, independently of
        // the remote-config fetch in applyRemoteConfig.
        if (Utils.isOnline(requireContext())) {
            homeViewModel.loadDiscount(getContext());
        }
        // The drawer header is looked up once. Its profile, pro, shop, help and chogadiya rows
        // route into onClick, and the promotion views are filled later by bindMenuPromotion.
        headerView = binding.navigationView.getHeaderView(0);
        headerView.findViewById(R.id.ly_chogadia).setOnClickListener(this);
        promotionTitle = headerView.findViewById(R.id.tv_name);
        promotionDescription = headerView.findViewById(R.id.tv_des);
        installButton = headerView.findViewById(R.id.bt_install);
        profileNameView = headerView.findViewById(R.id.tv_pname);
        verifiedBadge = headerView.findViewById(R.id.tv_verified);
        vipBadge = headerView.findViewById(R.id.tv_verified_vip);
        userNameView = headerView.findViewById(R.id.tv_userName);
        navProfileLayout = headerView.findViewById(R.id.ly_navprofile);
        profileImage = headerView.findViewById(R.id.iv_dp);
        vipLayout = headerView.findViewById(R.id.iv_vip);
        navProfileLayout.setOnClickListener(this);
        guestNameView = headerView.findViewById(R.id.tv_guest_name);
        proLayout = headerView.findViewById(R.id.ly_pro);
        proLayout.setOnClickListener(this);
        promotionIcon = headerView.findViewById(R.id.iv_image);
        bakthiShopLayout = headerView.findViewById(R.id.ly_bakthi_shop);
        bakthiShopLayout.setOnClickListener(this);
        helpLayout = headerView.findViewById(R.id.ly_help);
        helpLayout.setOnClickListener(this);
        binding.navigationView.setNavigationItemSelectedListener(this);
        today = Calendar.getInstance();
        checkLanguage();
        setupDrawerListener();
        rashiNames = getResources().getStringArray(R.array.rashi);
        // Resets the music ad counter on each view creation, while the musicLayout counter keeps
        // counting across sessions.
        PreferenceUtills.getInstance(requireActivity()).setUserEngagementCount("musicLayoutAdCount", 0);
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        // Weather stays hidden until applyRemoteConfig reads the remote weather flag.
        setMenuItemVisible(R.id.weather, false);
        measureScreen();
        setupArticles();
        observeArticles();
        loadAffiliateItems();
        registerNetworkReceiver();
        // Pro accounts hide the pro label on the panchang card and switch the card to compat
        // padding.
        if (PreferenceUtills.getInstance(requireContext()).IsProAccount()) {
            binding.homeContent.panchangCard.panchangProLabel.setVisibility(View.GONE);
            binding.homeContent.panchangCard.panchangCardView.setUseCompatPadding(true);
        }
    }

    /**
     * When the remote banner flag is on, the slider is prepared and banners are requested for
     * server language variant 0 when attached and online. When it is off, the banner container is
     * hidden.
     */
    private void setupBanners() {
        if (remoteConfig.getBannerStatus()) {
            Log.e("setBanners", "in2");
            setupBannerSlider();
            if (getActivity() != null && isAdded() && Utils.isOnline(requireActivity())) {
                homeViewModel.loadBanners(CalendarApplication.getInstance(), Utils.getLanguageForServer(0), "com.marathi.freecalender");
            }
        } else {
            binding.homeContent.bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each condition compares two fixed string literals, so the result is fixed at build time;
     * with the literals shown every comparison is false and the Instagram item is hidden.
     */
    private void updateInstagramMenu() {
        if (!"com.marathi.freecalender".equals("com.karnataka.kannadacalender")
                && !"com.marathi.freecalender".equals("com.bravalia.hindicalender")
                && !"com.marathi.freecalender".equals("com.bravalia.master2019")) {
            binding.navigationView.getMenu().findItem(R.id.instagram).setVisible(false);
        } else {
            binding.navigationView.getMenu().findItem(R.id.instagram).setVisible(true);
        }
    }

    private void showCategoriesView() {
        addFooterViewOnUi(categoriesBinding.getRoot());
    }

    /**
     * Closes the discount dialog and logs the quit event.
     */
    private void onFestivalOfferQuit(View view) {
        purchaseDialog.dismiss();
        Analytics.getInstance().logClick(1, "fa_festival_offer_quit", "main_screen");
    }

    /**
     * The loader's success callback is empty because the data arrives through getFastingDays. That
     * observer uses the fragment, not its view, as lifecycle owner.
     */
    private void observeFastingData() {
        homeViewModel.loadFastingDays(new FastingDaysCallback() {
            @Override
            public void onFail(Throwable t) {
                if (getActivity() != null && isAdded()) {
                    dismissLoadingAndCheckDiscount();
                }
            }

            @Override
            public void onSuccess(List<FastingDaysBean> list) {
            }
        });
        homeViewModel.getFastingDays().observe(this, data -> onFastingDataFetched(data));
    }

    /**
     * Both offer dates are moved forward by the default zone's offset at that instant and then
     * formatted as dd-MM-yy in Asia/Kolkata. With a device in a +05:30 zone, 19,800,000 ms is
     * added before formatting. The int cast is enough because zone offsets stay well within int
     * range.
     */
    private void bindDiscountDialog(DiscountDialogBinding rowDialog, DiscountResponse response) {
        rowDialog.title.setText(response.getTitle());
        rowDialog.description.setText(response.getDescription());
        TimeZone timeZone = TimeZone.getDefault();
        Date startDay = Utils.getDateByCalendarNew(response.getStartDate());
        Date endDay = Utils.getDateByCalendarNew(response.getEndDate());
        double startOffset = timeZone.getOffset(startDay.getTime());
        double endOffset = timeZone.getOffset(endDay.getTime());
        startDay.setTime(startDay.getTime() + (int) startOffset);
        endDay.setTime(endDay.getTime() + (int) endOffset);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String startText = format.format(startDay);
        String endText = format.format(endDay);
        rowDialog.startDate.setText(getResources().getString(R.string.startdate).concat(startText));
        rowDialog.endDate.setText(getResources().getString(R.string.endDate).concat(endText));
        // Only the first file in the response is loaded as the offer image.
        Glide.with(requireActivity()).asBitmap().load(response.getFile().get(0).getUrl()).into(rowDialog.offerImage);
    }

    private void addMusicView() {
        addInlineViewOnUi(godListBinding.getRoot());
    }

    /**
     * Only non-pro users are sent to the subscription screen, and only then does the dialog close;
     * for pro users the tap does nothing.
     */
    private void onSubscribeClick(View view) {
        if (!PreferenceUtills.getInstance(requireContext()).IsProAccount()) {
            startActivity(new Intent(requireActivity(), SubsriptionActivity.class));
            purchaseDialog.dismiss();
        }
    }

    /**
     * Like the fasting loader, success is ignored and the data arrives through getHolidays
     * observed with the fragment lifecycle; only failures act here.
     */
    private void observeHolidays() {
        homeViewModel.loadHolidays(new HolidaysCallback() {
            @Override
            public void onFail(Throwable t) {
                if (getActivity() != null && isAdded()) {
                    dismissLoadingAndCheckDiscount();
                }
            }

            @Override
            public void onSuccess(List<List<HolidaysDaysBean>> list) {
            }
        });
        homeViewModel.getHolidays().observe(this, data -> onHolidayDataFetched(data));
    }

    /**
     * Tapping the offer image follows the same rule as the subscribe button.
     */
    private void onOfferBannerClick(View view) {
        if (!PreferenceUtills.getInstance(requireContext()).IsProAccount()) {
            startActivity(new Intent(requireActivity(), SubsriptionActivity.class));
            purchaseDialog.dismiss();
        }
    }

    /**
     * Installs a listener on the first bottom-navigation item that restarts the tutorial 100 ms
     * later once the second tutorial is marked done. It returns false so the navigation view still
     * handles the tap normally.
     */
    private void setupLandingGridMenu() {
        if (remoteConfig.getLandingCalendarGrid()) {
            ((HomeActivity) requireActivity()).binding.bottomNavigation.getMenu().getItem(0)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (PreferenceUtills.getInstance(requireContext()).isTutorial2Done()) {
                                if (uiHandler != null) {
                                    uiHandler.postDelayed(landingGridRunnable, 100L);
                                }
                            }
                            return false;
                        }
                    });
        }
    }

    /**
     * Only a list of exactly two entries is shown: index 0 is the day period and index 1 the night
     * period, both labelled with today's date in the saved locale. Any other size leaves the card
     * as it was.
     */
    private void populateChogadiyaTimes(ArrayList chogadiyaList) {
        if (chogadiyaList != null && chogadiyaList.size() == 2) {
            binding.homeContent.chogadiyaCard.chogadiyaLayout.setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.ly_chogadia).setVisibility(View.VISIBLE);
            binding.setDayChogadiya((ChogadiyaData) chogadiyaList.get(0));
            binding.setNightChogadiya((ChogadiyaData) chogadiyaList.get(1));
            binding.homeContent.chogadiyaCard.dayDate.setText(Utils.getStringByCalendar(Calendar.getInstance(), "dd MMM yyyy",
                    LocaleHelper.getPersistedData(getContext())));
            binding.homeContent.chogadiyaCard.nightDate.setText(Utils.getStringByCalendar(Calendar.getInstance(), "dd MMM yyyy",
                    LocaleHelper.getPersistedData(getContext())));
            binding.homeContent.chogadiyaCard.chogadiyaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeActivity) requireActivity()).loadFragment(new ChogadiyaFragment(), "REPLACE_MODE");
                    ((HomeActivity) requireActivity()).hideBottomBar();
                }
            });
        }
    }

    /**
     * Literal backslash-n sequences in the text become spaces and double quotes are removed before
     * display.
     */
    private void showHoroscope(String rashiName, String description, Drawable rashiDrawable) {
        binding.homeContent.horoscopeCard.rashiName.setText(rashiName);
        binding.homeContent.horoscopeCard.horoscopeDescription.setText(description.replace("\\n", " ").replace("\"", ""));
        Glide.with(this).load(rashiDrawable).into(binding.homeContent.horoscopeCard.rashiImage);
    }

    /**
     * Data with an empty date counts as missing. Missing data shows the no-network text when
     * offline and the no-horoscope text otherwise, always with the sign name and image picked by
     * rashiIndex.
     */
    private void onHoroscopeFetched(HoroscopeData data) {
        LogUtil.debug(logTag, "in horoscope observer..");
        binding.homeContent.horoscopeCard.horoscopeProgress.setVisibility(View.GONE);
        if (data != null && !data.date.equals("")) {
            // Turns the two-character sequence backslash-n into a space. For example, "Good
            // day\\nRest" becomes "Good day Rest".
            String description = data.rashiDescription.replace("\\n", " ");
            showHoroscope(rashiNames[rashiIndex], description, ContextCompat.getDrawable(requireActivity(), Constants.horoscope.rashiDrawables[rashiIndex]));
        } else if (!Utils.isOnline(requireActivity())) {
            showHoroscope(rashiNames[rashiIndex], getString(R.string.no_net_des),
                    ContextCompat.getDrawable(requireActivity(), Constants.horoscope.rashiDrawables[rashiIndex]));
        } else {
            showHoroscope(rashiNames[rashiIndex], getString(R.string.no_horoscope_data),
                    ContextCompat.getDrawable(requireActivity(), Constants.horoscope.rashiDrawables[rashiIndex]));
        }
    }

    /**
     * True for a saved "gu" or "hi" locale, or when the fixed package literal equals either
     * package field. The flag is never reset to false here.
     */
    private void checkLanguage() {
        String persistedData = LocaleHelper.getPersistedData(requireActivity());
        if (persistedData.equals("gu") || persistedData.equals("hi") || "com.marathi.freecalender".equals(hindiPackage)
                || "com.marathi.freecalender".equals(gujaratiPackage)) {
            isHindiOrGujarati = true;
        }
    }

    /**
     * Stamps the panchang with a localized "dd MMMM yyyy" title, binds it and wires the detail and
     * share taps. The "more" rows are hidden unless there are at least two festivals or holidays.
     */
    private void onPanchangFetched(PanchangBeen panchangBeen) {
        String title = getString(R.string.panchang) + " ("
                + Utils.getStringByCalendar(Calendar.getInstance(), "dd MMMM yyyy",
                LocaleHelper.getPersistedData(requireActivity())) + ")";
        if (panchangBeen != null) {
            panchangBeen.setDate(title);
            binding.setPanchang(panchangBeen);
            if (panchangBeen.getFestivals() != null && panchangBeen.getFestivals().size() > 1) {
                // The first festival is shown on the card and the rest are counted. For example, 3
                // festivals give "+2More".
                binding.homeContent.panchangCard.festivalsMoreText.setText("+" + (panchangBeen.getFestivals().size() - 1) + "More");
            } else {
                binding.homeContent.panchangCard.festivalsMoreLayout.setVisibility(View.GONE);
            }
            binding.homeContent.panchangCard.festivalsMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeActivity) requireActivity()).loadFragment(new HolidayListFragment(2), "REPLACE_MODE");
                    ((HomeActivity) requireActivity()).hideBottomBar();
                }
            });
            if (panchangBeen.getHolidays_list() != null && panchangBeen.getHolidays_list().size() > 1) {
                binding.homeContent.panchangCard.holidaysMoreText.setText("+" + (panchangBeen.getHolidays_list().size() - 1) + "More");
            } else {
                binding.homeContent.panchangCard.holidaysMoreLayout.setVisibility(View.GONE);
            }
            binding.homeContent.panchangCard.holidaysMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeActivity) requireActivity()).loadFragment(new HolidayListFragment(1), "REPLACE_MODE");
                    ((HomeActivity) requireActivity()).hideBottomBar();
                }
            });
            binding.homeContent.panchangCard.panchangDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeActivity) requireActivity()).loadFragment(new PanchangFragment(), "REPLACE_MODE");
                    ((HomeActivity) requireActivity()).hideBottomBar();
                }
            });
            binding.homeContent.panchangCard.panchangShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeActivity) requireActivity()).loadFragment(new PanchangFragment(), "REPLACE_MODE");
                    ((HomeActivity) requireActivity()).hideBottomBar();
                }
            });
            binding.homeContent.panchangCard.panchangDate.setText(Utils.getStringByCalendar(Calendar.getInstance(), "dd MMMM, yyyy EEEE"));
            updatePanchangIcon();
        }
    }

    /**
     * Creates every listener field before initViews hands them to adapters, helpers and the week
     * strip. When social features are off, the event shortcuts and the social card are hidden
     * here.
     */
    private void setupClickListeners() {
        binding.homeContent.shopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.getInstance().logClick(0, "fa_home_shop_click", "main_screen");
                requireActivity().startActivity(new Intent(requireActivity(), ShopActivity.class));
            }
        });
        popupCallback = (view, calendarDayBean, day, month, year) -> onCalendarPopupAction(view, calendarDayBean, day, month, year);
        if (!BuildFlags.socialEnabled) {
            binding.homeContent.shortcuts.eventsShortcut.setVisibility(View.GONE);
            binding.homeContent.shortcuts.socialShortcut.setVisibility(View.GONE);
            binding.homeContent.socialEventCard.socialEventLayout.setVisibility(View.GONE);
        }
        // Routes a tapped banner by link and type. The checks run in this order: discount offer,
        // festival type, share link, then named screens for non-contest links, with
        // semicolon-separated contest links last. Every non-empty link stops the auto-slide
        // afterwards.
        bannerCallback = new BannerFragment.BannerClickListener() {
            @Override
            public void onBannerClick(String link, String type) {
                LogUtil.error(logTag, "link:" + link);
                if (link != null && !"".equals(link)) {
                    // The discount_offer, festival, share and contest checks ignore case, but the
                    // screen names checked below are case-sensitive, so "panchang" would fall
                    // through to the generic link handler.
                    if (link.toLowerCase().contains("discount_offer")) {
                        if (Utils.isOnline(requireContext())) {
                            Analytics.getInstance().logClick(0, "fa_kundali_pdf_home_buy_click", "main_screen");
                            requireContext().startActivity(new Intent(requireActivity(), KundaliPDFDownloadFragment.class));
                        } else {
                            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                        }
                    } else if (type.toLowerCase().contains("festival")) {
                        if (Utils.isOnline(getContext())) {
                            Bundle bundle = new Bundle();
                            Fragment festivalFragment = new FestivalDetailFragment();
                            bundle.putString("dataKey", link);
                            festivalFragment.setArguments(bundle);
                            ((HomeActivity) requireActivity()).loadFragment(festivalFragment, "REPLACE_MODE");
                        } else {
                            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                        }
                    } else if (link.toLowerCase().contains("whatsapp")) {
                        Utils.shareViaWhatsApp(requireActivity(), Uri.parse(link));
                    } else if (!link.toLowerCase().contains("contest")) {
                        if (link.contains("Panchang")) {
                            ((HomeActivity) requireActivity()).loadFragment(new PanchangFragment(), "REPLACE_MODE");
                            ((HomeActivity) requireActivity()).hideBottomBar();
                        } else if (link.contains("ShubMuhuruth")) {
                            binding.homeContent.featuresLayout.shubhmuhurthLayout.performClick();
                        } else if (link.contains("Holiday")) {
                            binding.homeContent.featuresLayout.holidayLayout.performClick();
                        } else if (!link.contains("Calendar")) {
                            if (link.contains("Horoscope")) {
                                binding.homeContent.horoscopeCard.horoscopeLayout.performClick();
                            } else if (!link.contains("Chogadiya")) {
                                if (type.toLowerCase().contains("bharatshop")) {
                                    if (Utils.isOnline(requireContext())) {
                                        Intent intent = new Intent(requireContext(), BharathCalendarShop.class);
                                        if (!link.equals("")) {
                                            intent.putExtra("url", link);
                                        }
                                        requireActivity().startActivity(intent);
                                    } else {
                                        Toast.makeText(requireContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Utils.gotoLinks(requireActivity(), link);
                                }
                            } else {
                                binding.homeContent.chogadiyaCard.chogadiyaLayout.performClick();
                            }
                        }
                    } else if (link.split(";").length > 2) {
                        String contestId = link.split(";")[1];
                        String contestTitle = link.split(";")[2];
                        if (Utils.isOnline(requireActivity())) {
                            Fragment contestFragment = new ContestDetailFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("id", contestId);
                            bundle.putString("title", contestTitle);
                            contestFragment.setArguments(bundle);
                            ((HomeActivity) requireActivity()).loadFragment(contestFragment, "REPLACE_MODE");
                        } else {
                            Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (sliderIndicator != null) {
                        sliderIndicator.stopSliding();
                    }
                }
            }
        };
        rateListener = () -> onRateClick();
        bakthiClickListener = (position, item) -> onAffiliateItemClick(position, item);
        godClickListener = (position, item) -> onGodClick(position, item);
        // Both the success and the failure of the config fetch post applyRemoteConfig to the main
        // looper, so the UI setup always runs on the main thread with either fresh or cached
        // values.
        updateCallback = new RemoteConfigUtil.IRemoteConfigCallBack() {
            @Override
            public void remote_config_failed() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        applyRemoteConfig();
                    }
                });
                Log.e("remote_config_failed", "failed");
            }

            @Override
            public void remote_config_updated() {
                Log.e("remote_config_updated", "update");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        applyRemoteConfig();
                    }
                });
            }
        };
        // Receives the tag of each closed tutorial step and hands it to the step machine in
        // onTutorialStep.
        tutorialCallback = step -> onTutorialStep(step);
        dailyStatusCallback = (view, category) -> onDailyStatusClick(view, category);
        dailyStatusCardClickListener = (view, category, statusType) -> onNotificationDailyStatusClick(view, category, statusType);
    }

    /**
     * Target of the shared festiveSaleObserver. Only an active discount opens the dialog; an
     * inactive one is ignored without a toast.
     */
    private void onFestiveSaleDiscount(DiscountResponse discountResponse) {
        if (discountResponse.getActive()) {
            showDiscountDialog();
        }
    }

    private void setupDrawerListener() {
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View view) {
                // Reloads the promotion icon from iconUrl each time the drawer opens, so an icon
                // URL set after an earlier open is picked up.
                Glide.with(requireActivity())
                        .load(iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(promotionIcon);
            }

            @Override
            public void onDrawerClosed(View view) {
            }

            @Override
            public void onDrawerStateChanged(int state) {
            }

            @Override
            public void onDrawerSlide(View view, float offset) {
            }
        });
    }

    /**
     * An empty or null god list hides the music section instead of showing an empty row.
     */
    private void onGodListFetched(List<GodModel> list) {
        Log.e("getGodList", "observe");
        if (list != null && list.size() > 0) {
            Log.e("getGodList", "if");
            godListBinding.godListLayout.setVisibility(View.VISIBLE);
            godAdapter.setGods(list);
        } else {
            Log.e("getGodList", "else");
            godListBinding.godListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Observed with the fragment as owner, so each refreshHomeData call subscribes again through
     * the same method.
     */
    private void observeMenuPromotion() {
        homeViewModel.getMenuPromotion().observe(this, data -> onMenuPromotionFetched(data));
    }

    /**
     * A null article set hides the articles card. Otherwise the adapter gets the new list and is
     * told the whole data set changed.
     */
    private void onArticlesFetched(Articles data) {
        if (data != null) {
            binding.homeContent.articlesCard.articlesLayout.setVisibility(View.VISIBLE);
            homeArticles = data;
            articleAdapter.setArticles(data.data);
            articleAdapter.notifyDataSetChanged();
        } else {
            binding.homeContent.articlesCard.articlesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter starts from the data of a new, empty Articles object until observeArticles
     * delivers real articles.
     */
    private void setupArticles() {
        homeArticles = new Articles();
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.homeContent.articlesCard.articlesRecycler.setLayoutManager(manager);
        articleAdapter = new ArticleAdapter(homeArticles.data, this);
        binding.homeContent.articlesCard.articlesRecycler.setAdapter(articleAdapter);
        binding.homeContent.articlesCard.articlesViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isOnline(getContext())) {
                    ((HomeActivity) requireActivity()).loadFragment(new ArticleListFragment(), "REPLACE_MODE");
                    ((HomeActivity) requireActivity()).hideBottomBar();
                } else {
                    Toast.makeText(requireContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A failed review request is dropped without any fallback to the store page, and the result of
     * the launched flow is ignored.
     */
    private void onReviewFlowResult(ReviewManager reviewManager, Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            reviewManager.launchReviewFlow(requireActivity(), reviewInfo).addOnCompleteListener(launchTask -> onReviewFlowLaunched(launchTask));
        }
    }

    private void measureScreen() {
        getContext().getResources();
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        Utils.dpToPx(16);
    }

    /**
     * The social section is a single inflated view. Removing it first and re-adding it only for a
     * non-empty list keeps repeated resumes from stacking it.
     */
    public void showSocialEvents(List<SocialEventResponeBeen> list) {
        binding.homeContent.socialEventsContainer.removeAllViews();
        if (list != null && list.size() > 0) {
            binding.homeContent.socialEventsContainer.setVisibility(View.VISIBLE);
            binding.homeContent.socialEventsContainer.addView(socialEventBinding.getRoot());
            socialEventAdapter.setEvents(list);
        } else {
            binding.homeContent.socialEventsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The overlay only opens when it exists, is not already showing, and the fragment is attached
     * to an activity that is not finishing, which avoids showing a dialog over a closing window.
     */
    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (progressDialog != null && !progressDialog.isShowing() && activity != null && isAdded()
                && !requireActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Offline taps only show a toast; online ones open the article detail with the id under
     * "dataKey".
     */
    @Override
    public void onArticleClick(String articleId) {

        if (Utils.isOnline(getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString("dataKey", articleId);
            Fragment articleDetailFragment = new ArticleDetailFragment();
            bundle.putString("dataKey", articleId);
            articleDetailFragment.setArguments(bundle);
            ((HomeActivity) requireActivity()).loadFragment(articleDetailFragment, "REPLACE_MODE");

        } else {
            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Drops view and helper references and clears Glide's memory cache. Nulling homeViewModel here
     * means any later callback that reaches it finds nothing, so this runs only from onDestroy.
     */
    public void clearViews() {
        singleWeekView = null;
        Glide.get(requireActivity()).clearMemory();

        promotionIcon = null;
        installButton = null;
        promotionTitle = null;
        promotionDescription = null;
        homeViewModel = null;
        today = null;
        promotionDialog = null;
        rashiNames = null;
        iconUrl = null;
        if (exitPromotionDialog != null)
            exitPromotionDialog.clean();
        tutorialCallback = null;
        updateCallback = null;
        exitPromotionDialog = null;
        chogadiyaTimerRunnable = null;
    }

    /**
     * Every branch ends by closing the drawer and returning true, so each listed item is always
     * treated as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        menuItemHandled = false;
        int id = menuItem.getItemId();
        Intent intent;
        if (id == R.id.nav_share) {
            Analytics.getInstance().logClick(id, "fa_share_menu", "main_screen");
            Utils.shareApp(requireContext());
        } else if (id == R.id.nav_contest) {
            if (Utils.isOnline(requireActivity())) {
                Analytics.getInstance().logClick(id, "fa_home_contest_click", "main_screen");

            } else {
                Analytics.getInstance().logClick(id, "fa_contest_offline_click", "main_screen");

            }
            ((HomeActivity) requireActivity()).loadFragment(new ContestFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).hideBottomBar();

        } else if (id == R.id.nav_setting) {
            Analytics.getInstance().logClick(id, "fa_menu_settings_click", "main_screen");
            intent = new Intent(requireActivity(), SettingsActivity.class);
            startActivity(intent);

        } else if (id == R.id.helpTranslate) {
            Analytics.getInstance().logClick(id, "translation_help", "main_screen");
            intent = new Intent(requireContext(), TranslationHelpActivity.class);
            startActivity(intent);

        } else if (id == R.id.festive_sale) {
            if (Utils.isOnline(requireContext())) {
                // The festive-sale item reads the discount LiveData again; an active discount
                // opens the dialog and an inactive one shows a toast.
                homeViewModel.discount.observe(requireActivity(), response -> handleDiscountResponse(response));
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.no_net_des),
                        Toast.LENGTH_SHORT).show();
            }


        } else if (id == R.id.instagram) {
            // These comparisons are between fixed literals, so which Instagram link opens is fixed
            // at build time.
            if ("com.marathi.freecalender".equals("com.karnataka.kannadacalender")) {

                Utils.redirectToInstagram(requireActivity(), getString(R.string.insta_link_kannada));
            }
            if ("com.marathi.freecalender".equals("com.bravalia.hindicalender")) {

                Utils.redirectToInstagram(requireActivity(), getString(R.string.insta_link_english));
            }
            if ("com.marathi.freecalender".equals("com.bravalia.master2019")) {

                Utils.redirectToInstagram(requireActivity(), getString(R.string.insta_link_english));
            }
        } else if (id == R.id.weather) {
            {
                Analytics.getInstance().logClick(0, "fa_menu_weather_click", "main_screen");
                if (Utils.isOnline(requireActivity())) {
                    // Pro accounts open weather directly, while others are sent to the
                    // subscription screen with an extra event logged.
                    if (PreferenceUtills.getInstance(requireActivity()).IsProAccount()) {
                        intent = new Intent(requireActivity(), WeatherActivity.class);
                    } else {
                        Analytics.getInstance().logClick(0, "fa_weather_pro_popup_open", "main_screen");
                        intent = new Intent(requireActivity(), SubsriptionActivity.class);
                    }


                    startActivity(intent);

                } else {
                    Toast.makeText(FacebookSdk.getApplicationContext(),
                            getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                }
            }

        }
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void dismiss() {

    }

    /**
     * Runs on every tick of the one-second loop. For Hindi or Gujarati it asks the view model for
     * chogadiya data; otherwise it hides both the home card and the drawer entry.
     */
    public void updateChogadiyaVisibility() {
        if (isHindiOrGujarati) {
            homeViewModel.loadChogadiya();
        } else {
            binding.homeContent.chogadiyaCard.chogadiyaLayout.setVisibility(View.GONE);
            headerView.findViewById(R.id.ly_chogadia).setVisibility(View.GONE);
        }
    }

    /**
     * Logged-in users go to the given screen with "home" set to true. Others go to login with
     * "home" and the sourceClass number under "class". A null class does nothing, even for
     * logged-in users.
     */
    public void openSocialEventScreen(Class<?> cls, String feature, int sourceClass) {

        if (PreferenceUtills.getInstance(requireActivity()).isLogin()) {
            if (cls == null) {
                return;
            }

            Intent intent = new Intent(requireActivity(), cls);
            intent.putExtra("home", true);
            requireActivity().startActivity(intent);
            Analytics.getInstance().logClick(1, "fa_se_home_create_click_re", "main_screen");
        } else {
            Intent intent = new Intent(requireActivity(), LoginActivity.class);
            intent.putExtra("home", true);
            intent.putExtra("class", sourceClass);
            requireActivity().startActivity(intent);
            Analytics.getInstance().logClick(1, "fa_so_event_home_login", "main_screen");


        }

    }

    /**
     * The two attendance actions send the action string as the status, and only for users with an
     * id. Any other action stores the event in EventDataHolder and opens the detail screen without
     * intent extras.
     */
    @Override
    public void onEventAction(SocialEventResponeBeen socialEventResponeBeen, String action) {
        switch (action) {
            case "may be attending":
            case "attending":
                if (Utils.getUserBeen().getUserId() != null) {
                    RequstBodyAttendingStatus requstBodyAttendingStatus = new RequstBodyAttendingStatus();
                    requstBodyAttendingStatus.setStatus(action);
                    requstBodyAttendingStatus.setUsersId(Utils.getUserBeen().getUserId());
                    requstBodyAttendingStatus.setEventId(socialEventResponeBeen._id);
                    homeViewModel.updateAttendingStatus(requstBodyAttendingStatus, new SocialEventRepository.AttendingStatusCallback() {
                        @Override
                        public void onFailure() {
                            Log.d("Attending_status", "failure");
                        }

                        @Override
                        public void onSuccess(ResponseEventAttendingStatus responseEventAttendingStatus) {
                            Log.d("Attending_status", "sucess");

                        }
                    });
                }

                break;
            default:
                EventDataHolder.getInstance().setEvent(socialEventResponeBeen);
                startActivity(new Intent(requireContext(), EventDetailActivity.class));
                break;
        }
    }

    /**
     * Pro accounts hide the drawer's pro row; for other accounts the row stays as it is.
     */
    public void updateProBanner() {
        if (PreferenceUtills.getInstance(requireActivity()).IsProAccount()) {
            proLayout.setVisibility(View.GONE);
        } else if (!ConnectivityHelper.getInstance(requireActivity()).hasProAccess()
                && !ConnectivityHelper.getInstance(requireActivity()).hasSubscription()) {
            ConnectivityHelper.getInstance(requireActivity()).hasRewardAccess();
        }
    }

    /**
     * Keeps the attach context for the SKU failure toast.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.appContext = context;
    }

    /**
     * Routes every data-bound and drawer-header click by view id: feature cards, horoscope,
     * panchang, pro, shop, share, language, search, rating, menu, rashi change, chogadiya,
     * purchase-dialog buttons, kundali, the shortcut screens, profile and help.
     */
    @Override
    public void onClick(View view) {
        menuItemHandled = false;
        if (view.getId() == R.id.calendar_layout) {
            ((HomeActivity) requireActivity()).resetToHome();
            ((HomeActivity) requireActivity()).showBottomBar();
            ((HomeActivity) requireActivity()).selectBottomTab(1);

        } else if (view.getId() == R.id.holiday_layout) {
            currentFeature = FeatureType.HOLIDAY;
            Analytics.getInstance().logClick(R.id.holidays, "fa_festival_home_click", "main_screen");
            ((HomeActivity) requireActivity()).loadFragment(new HolidayListFragment(1), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).hideBottomBar();

        } else if (view.getId() == R.id.festival_layout) {
            currentFeature = FeatureType.FESTIVAL;
            ((HomeActivity) requireActivity()).loadFragment(new HolidayListFragment(2), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).hideBottomBar();

        } else if (view.getId() == R.id.shubhmuhurth_layout) {
            Analytics.getInstance().logClick(R.id.shubhmuhurth, "fa_muhurat_home_click", "main_screen");
            currentFeature = FeatureType.MUHURTH;
            ((HomeActivity) requireActivity()).loadFragment(new MuhurthFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).hideBottomBar();

        } else if (view.getId() == R.id.ly_rashi_content) {
            Analytics.getInstance().logClick(0, "fa_today_horoscope_click", "main_screen");
            if (Utils.isOnline(requireActivity())) {
                onTodayHoroscopeClick();
            } else {
                Toast.makeText(getContext(), getString(R.string.no_net_des),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.ly_panchang) {
            currentFeature = FeatureType.PANCHANG;
            Analytics.getInstance().logClick(0, "fa_today_panchang_click", "main_screen");
            ((HomeActivity) requireActivity()).loadFragment(new PanchangFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).hideBottomBar();
        } else if (view.getId() == R.id.ly_pro) {
            Analytics.getInstance().logClick(R.id.ly_pro, "fa_menu_get_pro_click", "main_screen");
            startActivity(new Intent(requireActivity(), SubsriptionActivity.class));
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (view.getId() == R.id.ly_bakthi_shop) {
            if (Utils.isOnline(requireContext())) {
                Analytics.getInstance().logClick(R.id.ly_pro, "fa_bhakti_menu_click", "main_screen");
                Intent intent = new Intent(requireActivity(), BharathCalendarShop.class);

                // The shop URL is the stored base URL plus "?lang=" and the lower-cased server
                // language, so a language of "Hi" adds "?lang=hi".
                String lang = Utils.getLanguageForServer(1);
                String defaultUrl = PreferenceUtills.getInstance(requireContext()).
                        getBakthiShopUrl();

                defaultUrl += "?lang=" + lang.toLowerCase();
                intent.putExtra("url", defaultUrl);
                requireActivity().startActivity(intent);
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_net_des),
                        Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.ly_share_top) {
            Analytics.getInstance().logClick(R.id.share, "fa_share_menu", "main_screen");
            Utils.shareApp(requireActivity());
        } else if (view.getId() == R.id.ly_lang) {
            Analytics.getInstance().logClick(R.id.tv_lang, "fa_home_language_select_click", "main_screen");
            Intent intent = new Intent(requireActivity(), LanguageSelectionActivity.class).putExtra("status", false);
            startActivity(intent);
        } else if (view.getId() == R.id.ly_search) {
            if (Utils.isOnline(requireActivity())) {
                Analytics.getInstance().logClick(R.id.search, "fa_home_search_click", "main_screen");

            } else {
                Analytics.getInstance().logClick(R.id.search, "fa_search_offline_click", "main_screen");
            }
            Intent intent = new Intent(requireActivity(), SearchActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.ly_rate) {
            Analytics.getInstance().logClick(R.id.rate, "fa_rate_toolbar_click", "main_screen");

            Analytics.getInstance().logClick(R.id.rate, "fa_total_rate_click", "main_screen");
            Utils.rateLauncher(requireActivity(), requireActivity().getSupportFragmentManager(), rateListener);
        } else if (view.getId() == R.id.iv_menu) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
            Analytics.getInstance().logClick(0, "fa_menu_launch", "main_screen");
            Analytics.getInstance().logClick(0, "fa_bhakti_menu_launch", "main_screen");


        } else if (view.getId() == R.id.tv_changeRashi) {
            Analytics.getInstance().logClick(0, "fa_rashi_selected_home", "main_screen");
            // Opens sign selection for a result with request code 1233.
            startActivityForResult(new Intent(requireActivity(), RashiListActivity.class), 1233);

        } else if (view.getId() == R.id.ly_chogadia) {
            Analytics.getInstance().logClick(0, "fa_menu_chogadiya_click", "main_screen");
            ((HomeActivity) requireActivity()).loadFragment(new ChogadiyaFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).hideBottomBar();
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (view.getId() == R.id.ly_chogadiya) {
            Analytics.getInstance().logClick(0, "fa_chogadiya_home_click", "main_screen");
            ((HomeActivity) requireActivity()).loadFragment(new ChogadiyaFragment(), "REPLACE_MODE");
            ((HomeActivity) requireActivity()).hideBottomBar();
        } else if (view.getId() == R.id.ly_rate_us) {
            Analytics.getInstance().logClick(R.id.rate, "fa_rate_layout_click", "main_screen");

            Analytics.getInstance().logClick(R.id.rate, "fa_total_rate_click", "main_screen");
            Utils.rateLauncher(requireActivity(), requireActivity().getSupportFragmentManager(), rateListener);
        } else if (view.getId() == R.id.iv_back) {
            // Back, restore and purchase all close the shared dialog; restore and purchase first
            // start their billing query when online.
            purchaseDialog.dismiss();
        } else if (view.getId() == R.id.tv_restore) {
            Analytics.getInstance().logClick(1, "fa_upsale_restore", "main_screen");
            if (!Utils.isOnline(FacebookSdk.getApplicationContext())) {
                Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            } else {
                // Restores look only at in-app purchases; restoreCallback then grants pro if
                // either pro key is found.
                billingHelper.queryPurchases("inapp", restoreCallback, billingCallback);
                purchaseDialog.dismiss();
            }
            purchaseDialog.dismiss();
        } else if (view.getId() == R.id.tv_purchase) {
            Analytics.getInstance().logClick(1, "fa_upsale_purchase", "main_screen");
            if (!Utils.isOnline(FacebookSdk.getApplicationContext())) {
                Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            } else {
                // The festival pro key is passed as an extra SKU, so skuCallback can launch the
                // purchase for it.
                ArrayList<String> moreSkus = new ArrayList<>();
                moreSkus.add(getString(R.string.festival_key_pro));
                billingHelper.querySkuDetails("inapp", skuCallback, billingCallback, moreSkus);
                purchaseDialog.dismiss();
            }
            purchaseDialog.dismiss();

        } else if (view.getId() == R.id.kundali_layout) {
            Analytics.getInstance().logClick(0, "fa_home_kundali_pro_button_click", "main_screen");
            ((HomeActivity) requireActivity()).openKundaliPro();
        } else if (view.getId() == R.id.kundali_layout_pdf) {
            if (Utils.isOnline(requireContext())) {
                Analytics.getInstance().logClick(0, "fa_kundali_pdf_home_buy_click", "main_screen");
                requireContext().startActivity(new Intent(requireActivity(), KundaliPDFPreBuy.class));
            } else {
                Toast.makeText(getContext(), getString(R.string.no_net_des),
                        Toast.LENGTH_SHORT).show();
            }


        } else if (view.getId() == R.id.ly_events) {
            ((HomeActivity) requireActivity()).loadFragment(new EventsFragment(), "REPLACE_MODE");

        } else if (view.getId() == R.id.ly_notes) {
            ((HomeActivity) requireActivity()).loadFragment(new NotesFragment(), "REPLACE_MODE");

        } else if (view.getId() == R.id.ly_checklist) {
            ((HomeActivity) requireActivity()).loadFragment(new CheckListFragment(), "REPLACE_MODE");

        } else if (view.getId() == R.id.ly_holidays) {
            ((HomeActivity) requireActivity()).loadFragment(new HolidayFragment(), "REPLACE_MODE");

        } else if (view.getId() == R.id.ly_navprofile) {
            // Logged-in users with an id open their profile when social features are on and
            // otherwise only close the drawer; everyone else is sent to login.
            if (PreferenceUtills.getInstance(requireContext()).isLogin() && Utils.getUserBeen().getUserId() != null) {
                if (BuildFlags.socialEnabled) {
                    ((HomeActivity) requireActivity())
                            .loadFragment(new ProfileFragment(), "REPLACE_MODE");

                } else {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                }
            } else {
                Intent intent = new Intent(requireActivity(), LoginActivity.class);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.ly_help) {
            ((HomeActivity) requireActivity()).openHelp();

        }
    }

    /**
     * Inflates through data binding and registers this fragment as the layout's click handler, so
     * layout onClick bindings call onClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_main,
                container,
                false);
        promotionHelper = new AdBannerHelper(requireContext());
        binding.setClickHandler(this);

        return binding.getRoot();
    }

    /**
     * Clears view references and listeners, ends billing and cancels handler work, then
     * unregisters the network receiver if the activity is still reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearViews();
        clearFields();
        if (networkReceiver != null && getActivity() != null) {
            requireActivity().unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Stops the chogadiya loop and closes the loading overlay, which also attaches the discount
     * observer once the tutorial has finished.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopChogadiyaTimer();
        dismissLoadingAndCheckDiscount();
    }

    /**
     * Each resume rebuilds the week strip, re-subscribes the home cards, restarts the chogadiya
     * loop, reloads the horoscope, refreshes the pro row and profile header, resumes the banner
     * slide and reloads upcoming social events for logged-in users.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupCalendarWeekView();
        refreshHomeData();
        startChogadiyaTimer();
        refreshHoroscope();
        updateProBanner();
        onLaunchComplete();
        if (sliderIndicator != null) {
            sliderIndicator.resumeSliding();
        }
        updateProfileHeader();

        if (BuildFlags.socialEnabled && Utils.getUserBeen().getUserId() != null) {
            loadSocialEvents("upcoming");
        }
        if (remoteConfig != null) {

            if (remoteConfig.getBannerStatus()) {
                setupBannerSlider();
            }
        } else {
            bannerBinding.sliderLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Same cleanup as onPause, so the loop stays stopped even if only one of the two callbacks
     * arrives.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopChogadiyaTimer();
        dismissLoadingAndCheckDiscount();

    }

    /**
     * Listeners first, then initViews, then a remote-config fetch whose result (or failure) runs
     * applyRemoteConfig. The loading overlay appears up front only when the landing grid is off
     * and the horoscope tutorial step has not been shown.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupClickListeners();
        // Billing is only set up for pro accounts without an in-app purchase, so the subscription
        // check can downgrade them.
        if (!PreferenceUtills.getInstance(requireContext()).isInAppPro() && PreferenceUtills.getInstance(requireContext()).IsProAccount()) {
            initBilling();
        }
        initViews();
        if (!remoteConfig.getLandingCalendarGrid()) {
            if (!tutorialHelper.isShown("horoscope")) {
                showLoading();
            }
        }
        fetchRemoteConfig();
        if (remoteConfig.getLandingCalendarGrid()) {
            setupLandingGridMenu();
        }
        // check Bakthi promotion popup
        if (tutorialHelper.getStep() != 1 && tutorialHelper.getStep() != 2 && tutorialHelper.getStep() != 5
                || PreferenceUtills.getInstance(requireActivity()).IsValidTutorialDate() && tutorialHelper.getStep() == 2
                || PreferenceUtills.getInstance(requireActivity()).IsValidTutorialDate() && tutorialHelper.getStep() == 5) {
            checkBakthiPopup();
        }
    }

    /**
     * Subscribes to chogadiya data and then runs the loop once by hand; that first run schedules
     * every later tick.
     */
    void startChogadiyaTimer() {
        observeChogadiya();

        chogadiyaTimerRunnable.run();
    }

    /**
     * Removes only pending ticks; a tick already running will post the next one only while the
     * handler is not null.
     */
    void stopChogadiyaTimer() {
        uiHandler.removeCallbacks(chogadiyaTimerRunnable);
    }

    /**
     * Chogadiya is only observed for Hindi or Gujarati, matching updateChogadiyaVisibility, which
     * hides the card for every other language.
     */
    void observeChogadiya() {
        if (isHindiOrGujarati) {
            homeViewModel.getChogadiya().observe(this,
                    chogadiyaList -> {
                        populateChogadiyaTimes(chogadiyaList);
                    });
        }
    }

    public void observeHoroscope() {

        homeViewModel.horoscope.observe(this, this::onHoroscopeFetched);
    }

    public void observePanchang() {
        homeViewModel.getPanchang().observe(
                this,
                panchangBeen -> onPanchangFetched(panchangBeen));
    }

    /**
     * Below API level 33 promotions are fetched directly. From 33 on, the notification permission
     * path in checkBakthiPromotion goes first, since notification posting needs a runtime grant
     * from that level. The promotion rules match checkBakthiPromotion, except that the launch
     * event here depends on the affiliate setting.
     */
    public void checkBakthiPopup() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (getActivity() != null && isAdded()) {
                if (Utils.isOnline(requireContext())) {
                    if (!(PreferenceUtills.getInstance(requireActivity()).IsValidBakhtiPromotionDate())) {
                        bakthiPromotionViewModel.loadPromotions(new PromotionListener() {
                            @Override
                            public void onError(String error) {
                            }

                            @Override
                            public void onLoaded(Root root) {
                                boolean rootCheck = ((root != null) && (root.getData().size() > 0));
                                if (rootCheck) {
                                    if (root.getData().size() > PreferenceUtills.getInstance(requireContext()).getBakthiPromotionSize()) {
                                        PreferenceUtills.getInstance(requireContext())
                                                .setSizeBakthiPromotion(root.getData().size());
                                    }
                                    if (!(PreferenceUtills.getInstance(requireActivity()).IsValidBakhtiPromotionDate())) {
                                        if (PreferenceUtills.getInstance(requireContext())
                                                .getShownBakthiPromotionIndex() < root.getData().size()) {
                                            if (PreferenceUtills.getInstance(requireContext())
                                                    .getAmazonAffiliate()) {

                                                Analytics.getInstance().logClick(2, "fa_amz_popup_launch", "main_screen");

                                            } else {
                                                Analytics.getInstance().logClick(2, "fa_bhakti_popup_launch", "main_screen");

                                            }
                                            new BakthiPromotionDialog(requireActivity());
                                        }
                                        if (PreferenceUtills.getInstance(requireContext())

                                                .getShownBakthiPromotionIndex() == root.getData().size()) {
                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                            PreferenceUtills.getInstance(requireActivity())
                                                    .setValidPromotionDateForBakthiStore(simpleDateFormat.format(new Date()));

                                            PreferenceUtills.

                                                    getInstance(requireActivity())

                                                    .shownBakthiPromotionIndex(0);

                                        }

                                    }
                                }
                            }
                        });
                    }
                }


            }
        } else {
            checkBakthiPromotion();
        }
    }

    /**
     * Registers for connectivity broadcasts only while attached, and reloads affiliate items on
     * every reconnect. The listener is set right after registering, on the same main thread where
     * broadcasts are delivered.
     */
    public void registerNetworkReceiver() {
        networkReceiver = new NetworkStateReceiver();
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        if (getActivity() != null && isAdded()) {
            requireActivity().registerReceiver(networkReceiver, filter);
        }
        networkReceiver.setListener(new NetworkStateReceiver.NetworkStateListener() {
            @Override
            public void onConnected() {

                loadAffiliateItems();

            }

            @Override
            public void onDisconnected() {

            }
        });
    }

    /**
     * Labels for the last home feature the user opened, stored in currentFeature by the click
     * handlers.
     */
    private enum FeatureType {
        CALENDAR,
        HOLIDAY,
        FESTIVAL,
        MUHURTH,
        HOROSCOPE,
        PANCHANG,
        ARTICLE,
        GODLIST,
        DAILYSTATUS,
        GODCLICK
    }
}
