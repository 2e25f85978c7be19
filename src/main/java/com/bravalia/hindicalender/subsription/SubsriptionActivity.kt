/*
 * Runs the subscription screen: it shows three plans (one, three and six months), loads their
 * prices from Google Play Billing, buys the chosen plan, acknowledges it, reports it to the
 * backend, then marks the user pro and returns to HomeActivity. onCreate needs a fixed order:
 * listeners are built first, because initViews creates the BillingManager from messageListener,
 * and startBillingFlow needs both that manager and productDataListener. Card clicks set
 * selectedPlanIndex and subscriptionData, which the purchase callbacks read later. Restore checks
 * subscriptions first and falls back to in-app purchases, and every success path ends in one of
 * the two navigateHome methods.
 */
package com.bravalia.hindicalender.subsription

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import billing.AcknowledgeListener
import billing.BillingManager
import billing.BillingMessageListener
import billing.ProductDataListener
import billing.PurchaseListener
import billing.PurchasesListener
import billingdata.BillingViewModel
import com.CalendarApplication
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.facebook.FacebookSdk
import com.google.common.collect.ImmutableList
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.Utilis.RemoteConfigUtil
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.account.profile.createProfile.CreateProfileViewModel
import com.bravalia.hindicalender.account.rest.user.UserBeeen
import com.bravalia.hindicalender.backend_billing_data.data.BillingRequestBody
import com.bravalia.hindicalender.home.HelpDialog
import com.bravalia.hindicalender.home.HomeActivity
import com.marathi.freecalender.R
import databinding.ActivitySubsriptionBinding
import handlers.ClickHandler
import helper.ConnectivityHelper
import profilerequest.ProStatusRequest
import subscription.ReviewAdapter
import subscription.SubscriptionPlan
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own ClickHandler, so the data-bound layout sends every tap to onClick.
 */
class SubsriptionActivity() : AppCompatActivity(), ClickHandler {

    lateinit var binding: ActivitySubsriptionBinding
    /**
     * Position in the product's subscriptionOfferDetails list whose price fills the three-month
     * card; initViews sets it, and updatePrices resets it once the real offer count is known.
     */
    private var threeMonthIndex = 0
    /**
     * Codes for the screen that opened this activity. selectedType holds one of them, and the
     * navigate methods use it to forward the date under the matching key.
     */
    private val panchangType = 1
    private val shubType = 2
    private val holidayType = 3
    private val festivalType = 4
    private val calendarType = 0
    private val chogadiyaType = 5
    /**
     * Offer position for the one-month card. Its default 2 matches the non-discount layout with
     * four or fewer offers.
     */
    private var oneMonthIndex = 2
    private var sixMonthIndex = 1
    /**
     * Readable from outside but only set here. onDestroy sets it back to null, and its own
     * callbacks check for that.
     */
    var messageListener: BillingMessageListener? = null
        private set
    private var purchaseListener: PurchaseListener? = null
    private var acknowledgeListener: AcknowledgeListener? = null
    private var restoreListener: PurchasesListener? = null
    /**
     * Gets product details from the query. It is lateinit, so setupListeners must run before
     * startBillingFlow uses it.
     */
    lateinit var productDataListener: ProductDataListener
    lateinit var inAppProductDataListener: PurchasesListener
    lateinit var progressDialog: ProgressDialog
    lateinit var listSubs: MutableList<SubscriptionPlan>
    lateinit var subscriptionData: SubscriptionPlan
    /**
     * Product id passed to queryProductDetails. initViews overwrites it with "premium.offer" or
     * "premium.monthly", depending on the discount flag.
     */
    private var selectedSku = "premium.monthly"
    private var profileViewModel: CreateProfileViewModel? = null
    /**
     * True only when remote config reported discountStatus during initViews. updatePrices uses it
     * to pick which offer positions map to which plan.
     */
    private var discountActive = false
    private var remoteConfigUtil: RemoteConfigUtil? = null
    private lateinit var viewModel2: BillingViewModel
    private lateinit var requestBody: BillingRequestBody
    /**
     * These strings serve as the intent extra keys for reading a Calendar in readIntentExtras and
     * for forwarding it to HomeActivity.
     */
    private var calendarFragmentKey = "CalendarFragment"
    private var panchangFragmentKey = "PanchangFragment"
    private var shubFragmentKey = "ShubFragment"
    private var holidayFragmentKey = "HolidayFragment"
    private var festivalFragmentKey = "FestivalFragment"
    private var chogadiyaFragmentKey = "ChogadiyaFragment"

    /**
     * Sent to HomeActivity as both key and value when the screen was not opened from one of the
     * known fragments.
     */
    private var subscriptionKey = "Subscription"
    /**
     * Offer position passed to launchBillingFlow. initViews replaces the default 1 with
     * sixMonthIndex, and the card clicks change it after that.
     */
    var selectedPlanIndex = 1
        private set
    /**
     * Starts at 20, which matches none of the type codes. If no known extra is read,
     * navigateHomeAfterPurchase forwards nothing, and navigateHomeAfterSubscription falls back to
     * subscriptionKey.
     */
    private var selectedType = 20
    /**
     * Starts as the current time. readIntentExtras replaces it with the caller's Calendar whenever
     * a known extra is present.
     */
    private var selectedDate: Calendar? = Calendar.getInstance()
    private lateinit var mAdapter: ReviewAdapter
    lateinit var billingManager: BillingManager

    /**
     * Passes the base context through LocaleHelper.onAttach before the activity uses it, so string
     * lookups here go through the wrapped context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initViews later reads discountStatus from this same instance to choose between the offer
        // and the regular plans.
        remoteConfigUtil = RemoteConfigUtil()
        remoteConfigUtil!!.fechAndactivate(this@SubsriptionActivity)

        val viewModelStoreOwner = this
        // Both view models come from this activity's ViewModelProvider, so they live only as long
        // as this screen.
        profileViewModel =
            ViewModelProvider(viewModelStoreOwner).get(CreateProfileViewModel::class.java)
        viewModel2 = ViewModelProvider(viewModelStoreOwner).get(BillingViewModel::class.java)
        binding = DataBindingUtil.setContentView<ActivitySubsriptionBinding>(this,
            R.layout.activity_subsription)
        // The Buy control stays inert until updatePrices has filled in real prices and made it
        // clickable again.
        binding.purchaseButton.isClickable = false
        // readIntentExtras and setupListeners must run before initViews, which builds
        // BillingManager only when messageListener exists. startBillingFlow comes last because it
        // uses billingManager.
        readIntentExtras()
        setupListeners()
        initViews()
        startBillingFlow()
    }

    /**
     * Chooses which offer of the first product feeds each card, then writes the price texts. For
     * example, with no discount and six offers, the one-month card reads offer 4, three-month
     * reads offer 0 and six-month reads offer 2, and the banner is shown. With four offers it uses
     * 2, 0 and 1 and hides the banner. billingResult is not read here, and a null list changes
     * nothing.
     */
    private fun updatePrices(billingResult: BillingResult, list: List<ProductDetails>?) {
        if (list != null) {
            // Plan positions in the offer list depend on the discount and on how many offers exist
            if (!discountActive) {
                // An offer count above four selects the layout with extra offers, which is the
                // only case where offerBanner and offerLabel become visible.
                if (list[0].subscriptionOfferDetails?.size!! <= 4) {
                    oneMonthIndex = 2
                    threeMonthIndex = 0
                    sixMonthIndex = 1
                    binding.offerBanner.visibility = View.GONE
                    binding.offerLabel.visibility = View.GONE

                } else {
                    oneMonthIndex = 4
                    threeMonthIndex = 0
                    sixMonthIndex = 2
                    binding.offerBanner.visibility = View.VISIBLE
                    binding.offerLabel.visibility = View.VISIBLE
                }
            } else {
                if (list[0].subscriptionOfferDetails?.size!! <= 4) {
                    oneMonthIndex = 0
                    threeMonthIndex = 1
                    sixMonthIndex = 2
                    binding.offerBanner.visibility = View.GONE
                    binding.offerLabel.visibility = View.GONE

                } else {
                    oneMonthIndex = 0
                    threeMonthIndex = 2
                    sixMonthIndex = 4
                    binding.offerBanner.visibility = View.VISIBLE
                    binding.offerLabel.visibility = View.VISIBLE
                }
            }

            // Each offer index is compared against all three plan positions, so one pass fills
            // every card. An index that matches none is skipped.
            list[0].subscriptionOfferDetails!!.withIndex().forEach({ (i, offer) ->

                if (i == oneMonthIndex && binding != null) {
                    // When an offer has more than one pricing phase, the second phase's formatted
                    // price is shown instead of the first. An offer with a single phase shows that
                    // phase's price.
                    val price: String? =
                        if (offer.pricingPhases.pricingPhaseList.size > 1) {
                            offer.pricingPhases.pricingPhaseList[1]?.formattedPrice
                        } else {
                            offer.pricingPhases.pricingPhaseList[0]?.formattedPrice
                        }

                    binding.oneMonthPrice.text = price.toString()

                }
                if (i == threeMonthIndex && binding != null) {
                    val price: String? =
                        if (offer.pricingPhases.pricingPhaseList.size > 1) {
                            offer.pricingPhases.pricingPhaseList[1]?.formattedPrice
                        } else {
                            offer.pricingPhases.pricingPhaseList[0]?.formattedPrice
                        }

                    binding.threeMonthPrice.text = price.toString()

                }
                if (i == sixMonthIndex && binding != null) {
                    val price: String? =
                        if (offer.pricingPhases.pricingPhaseList.size > 1) {
                            offer.pricingPhases.pricingPhaseList[1]?.formattedPrice
                        } else {
                            offer.pricingPhases.pricingPhaseList[0]?.formattedPrice
                        }

                    binding.sixMonthPrice.text = price.toString()
                }


            })

            // This is reached only with a non-null list, so the purchase button is enabled only
            // after prices were drawn.
            binding.purchaseButton.isClickable = true

        }


    }


    /**
     * Builds every callback object the BillingManager calls. None of them does work until a
     * billing call runs, and all of them are set before initViews reads messageListener.
     */
    private fun setupListeners() {
        // Handles the in-app fallback of restore. Owning either pro product id leads home with the
        // in-app pro flags set. Any other in-app result shows a no-pro toast on the UI thread, and
        // other product types are ignored.
        inAppProductDataListener = object : PurchasesListener {
            override fun onPurchasesResponse(s: String, list: List<Purchase>) {
                if (s.equals(BillingClient.SkuType.INAPP)) {
                    if (!(Utils.isInPurchaseList(list,
                            getString(R.string.key_pro)) || Utils.isInPurchaseList(list,
                            getString(R.string.festival_key_pro)))
                    ) {
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                Toast.makeText(applicationContext,
                                    getString(R.string.no_pro),
                                    Toast.LENGTH_SHORT).show()
                            }
                        })

                    } else {
                        navigateHomeAfterPurchase()
                    }
                }
            }

        }

        // Moves onto the UI thread before touching views in updatePrices. If either argument is
        // null, the callback is dropped.
        productDataListener = object : ProductDataListener {
            override fun onProductDetails(billingResult: BillingResult?, list: List<ProductDetails>?) {
                if (billingResult != null && list != null) {
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            updatePrices(billingResult, list)
                        }
                    })
                }
            }

        }

        messageListener = object : BillingMessageListener {
            override fun onError(tag: String?, message: String?) {
                // Once onDestroy clears messageListener, a late callback finds null here and shows
                // no toast. Null or empty messages are never shown either.
                if (messageListener != null) {
                    if (message != null && !message.isEmpty()) {
                        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onMessage(message: String?) {
                if (messageListener != null) {
                    if (message != null && !message.isEmpty()) {
                        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
                    }
                }

            }

        }

        // Handles a finished purchase. Only the first purchase in the list is used: it is
        // acknowledged, and when the device is online a record is sent to the backend.
        purchaseListener = object : PurchaseListener {
            override fun onPurchasesUpdated(billingResult: BillingResult,
                purchases: List<Purchase>) {
                processPurchase(purchases[0])
                if (Utils.isOnline(this@SubsriptionActivity)) {
                    // A logged-in user is identified by the stored user id, and anyone else by the
                    // device's ANDROID_ID.
                    val userId: String?
                    if (PreferenceUtills.getInstance(this@SubsriptionActivity).isLogin) {
                        val UserBeen = UserBeeen()
                        val userBeen = Utils.getUserBeen()
                        userId = userBeen.userId
                    } else {
                        userId = Settings.Secure
                            .getString(CalendarApplication.getInstance().getContentResolver(),
                                Settings.Secure.ANDROID_ID)

                    }

                    // The plan's price string becomes an integer amount, so "179" gives 179. A
                    // string that is not a plain number leaves it at 0, because the exception is
                    // swallowed.
                    var productProperty = 0
                    try {
                        productProperty = Integer.parseInt(subscriptionData.price)
                    } catch (nfe: NumberFormatException) {
                    }
                    val time = purchases[0].purchaseTime
                    val purchaseTime = Date(time)
                    // purchaseTime is in epoch milliseconds, so it is wrapped in a Date. The sku
                    // and price come from subscriptionData as the user last selected it.
                    requestBody = BillingRequestBody(userId,
                        purchases[0].purchaseToken,
                        subscriptionData.sku,
                        "bharat",
                        Utils.getLanguageForServer(0),
                        "android",
                        productProperty,
                        purchaseTime,
                        "subscription")

                    viewModel2.sendBillingData(SubscriptionCallback(),
                        requestBody)
                }

                return
            }

            override fun onPurchaseError(responseCode: BillingResult) {
            }

            // Launches the Play purchase sheet for the first returned product, at the offer
            // position in selectedPlanIndex. This ties the chosen card to the offer being bought.
            override fun onProductDetailsResponse(responseCode: BillingResult, list: List<ProductDetails>) {
                billingManager.launchBillingFlow(this@SubsriptionActivity,
                    list.get(0),
                    this,
                    selectedPlanIndex)
            }
        }

        // A successful acknowledgement leads straight home as a subscriber. A failure logs an
        // analytics event and shows a toast, and the user stays on this screen.
        acknowledgeListener = object : AcknowledgeListener {
            override fun onAcknowledged(purchase: Purchase, result: BillingResult) {
                navigateHomeAfterSubscription()

            }

            override fun onAcknowledgeFailed() {
                Analytics.getInstance()
                    .logClick(0, "fa_get_pro_failure", "subscription_activity")
                Toast.makeText(applicationContext, "Purchase Failed", Toast.LENGTH_SHORT).show()
            }
        }



        // Checks subscriptions first. If none qualifies, it queries in-app purchases and hands the
        // result to inAppProductDataListener, so restore covers both kinds.
        this.restoreListener = object : PurchasesListener {
            override fun onPurchasesResponse(skuType: String, list: List<Purchase>) {
                if (skuType.equals(BillingClient.SkuType.SUBS)) {
                    if (Utils.isInSubscriptionPurchaseList(list)) {
                        navigateHomeAfterSubscription()
                    } else {
                        billingManager.queryPurchases(BillingClient.SkuType.INAPP,
                            inAppProductDataListener,
                            messageListener)
                    }
                }

            }

        }

    }

    /**
     * Acknowledgement results reach acknowledgeListener, and that listener decides whether to go
     * home.
     */
    private fun processPurchase(purchases: Purchase) {
        billingManager.acknowledgePurchase(purchases, acknowledgeListener)
    }

    private fun dismissProgress() {
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    /**
     * Runs the product query at once when the billing client is ready. Otherwise it hands the
     * query to startConnection to run later. The progress dialog is dismissed right away, without
     * waiting for the query.
     */
    private fun startBillingQuery(qBinding: ActivitySubsriptionBinding, pdl: ProductDataListener) {
        val queryRunnable = Runnable { queryProductDetails(pdl) }
        if (billingManager.billingClient != null && billingManager.billingClient.isReady) {
            Log.e("billing client", "in service")
            queryRunnable.run()
        } else {
            Log.e("billing client", "else service out")
            billingManager.startConnection(queryRunnable)
        }
        dismissProgress()
    }

    /**
     * Asks for exactly one subscription product, selectedSku. All of its offers come back inside
     * that single ProductDetails.
     */
    private fun queryProductDetails(productDataListener: ProductDataListener) {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(selectedSku)
                .setProductType(BillingClient.SkuType.SUBS)
                .build()))
            .build()


        billingManager.billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            onSkuDetailsResult(productDataListener, billingResult, productDetailsList)
        }

    }

    /**
     * Forwards only an OK result with at least one product. In any other case nothing happens, and
     * the purchase button stays not clickable.
     */
    private fun onSkuDetailsResult(productDataListener: ProductDataListener,
        billingResult: BillingResult,
        skuDetailsList: List<ProductDetails>) {


        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList.size > 0) {
                productDataListener.onProductDetails(
                    billingResult,
                    skuDetailsList
                )
            }
        }


    }

    /**
     * The Chogadiya extra is checked on its own before the chain, so any later match overrides it.
     * An intent with both the Chogadiya and Holiday extras ends with holidayType.
     */
    private fun readIntentExtras() {
        if (intent != null && intent.getSerializableExtra(chogadiyaFragmentKey) != null) {
            selectedDate = intent.getSerializableExtra(chogadiyaFragmentKey) as Calendar
            selectedType = chogadiyaType
        }

        if (intent != null && intent.getSerializableExtra(calendarFragmentKey) != null) {
            selectedDate = intent.getSerializableExtra(calendarFragmentKey) as Calendar
            selectedType = calendarType
        } else if (intent != null && intent.getSerializableExtra(panchangFragmentKey) != null) {
            selectedDate = intent.getSerializableExtra(panchangFragmentKey) as Calendar
            selectedType = panchangType
        } else if (intent != null && intent.getSerializableExtra(shubFragmentKey) != null) {
            selectedDate = intent.getSerializableExtra(shubFragmentKey) as Calendar
            selectedType = shubType
        } else if (intent != null && intent.getSerializableExtra(holidayFragmentKey) != null) {
            selectedDate = intent.getSerializableExtra(holidayFragmentKey) as Calendar
            selectedType = holidayType
        } else if (intent != null && intent.getSerializableExtra(festivalFragmentKey) != null) {
            selectedDate = intent.getSerializableExtra(festivalFragmentKey) as Calendar
            selectedType = festivalType
        }

    }

    /**
     * When offline, no query starts, so prices are never loaded and the button stays inert on this
     * visit.
     */
    private fun startBillingFlow() {
        if (Utils.isOnline(this)) {
            startBillingQuery(binding, productDataListener)
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets up the review carousel, the click handler, the progress dialog and the BillingManager,
     * then fills the plan list. The list order (one, three, six months) matches the indices 0, 1
     * and 2 that the card clicks read from listSubs.
     */
    private fun initViews() {


        val list = java.util.ArrayList<String>()

        val features = resources.getStringArray(R.array.Reviews)
        list.addAll(features)

        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.reviewsList.setLayoutManager(mLayoutManager)
        mAdapter = ReviewAdapter()
        binding.reviewsList.setAdapter(mAdapter)

        mAdapter.setData(list)
        binding.setClickHandler(this)
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.loading))

        progressDialog.setCancelable(false)
        // setupListeners always sets messageListener earlier in onCreate, so billingManager is
        // created here. Later lateinit uses depend on that.
        if (messageListener != null) {
            billingManager = BillingManager(this, messageListener!!)
        }

        // With a discount, all three plans share the "premium.offer" product, and the default
        // indices 0, 1 and 2 follow the discounted layout in updatePrices for four or fewer
        // offers.
        if (remoteConfigUtil?.discountStatus == true) {
            discountActive = true

            listSubs = java.util.ArrayList()
            var subData = SubscriptionPlan("premium.offer", "1 month", "39")
            listSubs.add(subData)

            subData = SubscriptionPlan("premium.offer", "3 month", "99")
            listSubs.add(subData)

            subData = SubscriptionPlan("premium.offer", "6 month", "149")
            listSubs.add(subData)
            // The six-month plan at list index 2 starts as the chosen plan, which matches
            // selectedPlanIndex being set to sixMonthIndex below.
            subscriptionData = listSubs.get(2)
            selectedSku = "premium.offer"
            oneMonthIndex = 0
            threeMonthIndex = 1
            sixMonthIndex = 2
        } else {

            listSubs = java.util.ArrayList()
            var subData = SubscriptionPlan("premium.monthly", "1 month", "49")
            listSubs.add(subData)

            subData = SubscriptionPlan("premium.monthly", "3 month", "129")
            listSubs.add(subData)

            subData = SubscriptionPlan("premium.monthly", "6 month", "179")
            listSubs.add(subData)

            // These non-discount defaults 2, 0 and 1 equal the indices updatePrices uses for four
            // or fewer offers without a discount.
            subscriptionData = listSubs.get(2)
            selectedSku = "premium.monthly"
            oneMonthIndex = 2
            threeMonthIndex = 0
            sixMonthIndex = 1
        }
        // The six-month plan is the one selected at first, so Buy starts with its offer.
        selectedPlanIndex = sixMonthIndex
    }


    /**
     * A null view is ignored. Each id handles one tap target from the data-bound layout.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.getId()) {
                // startPurchase gets the selected sku. The purchase continues in
                // purchaseListener's onProductDetailsResponse, which reads selectedPlanIndex.
                R.id.ly_purchase -> {
                    if (Utils.isOnline(this)) {
                        val mSkuList = java.util.ArrayList<String>()

                        mSkuList.add(subscriptionData.sku)

                        billingManager.startPurchase(purchaseListener,
                            messageListener,
                            subscriptionData.sku)
                    } else {
                        val toast = Toast.makeText(this,
                            getString(R.string.no_net_des),
                            Toast.LENGTH_SHORT)
                        toast.show()
                    }

                }
                R.id.ly_help -> {
                    openHelp()
                }
                // restorePurchases reports to restoreListener, which may go on to query in-app
                // purchases.
                R.id.tv_sub_restore -> {
                    if (Utils.isOnline(this)) {
                        billingManager.restorePurchases(restoreListener, messageListener)
                    } else {
                        val toast = Toast.makeText(FacebookSdk.getApplicationContext(),
                            getString(R.string.no_net_des),
                            Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
                R.id.iv_back -> {
                    finish()
                }

                // A card click sets two things that must agree: the offer position that is bought
                // (selectedPlanIndex) and the plan whose sku and price go to the backend
                // (subscriptionData). It then highlights only this card.
                R.id.cv_sub_one -> {

                    selectedPlanIndex = oneMonthIndex
                    subscriptionData = listSubs.get(0)
                    binding.oneMonthCard.setBackgroundResource(R.drawable.ic_sub_background_selected)
                    binding.sixMonthCard.setBackgroundResource(R.drawable.ic_sub_offer_background)
                    binding.threeMonthCard.setBackgroundResource(R.drawable.ic_sub_offer_background)
                    binding.oneMonthSelection.visibility = View.VISIBLE
                    binding.threeMonthSelection.visibility = View.GONE
                    binding.sixMonthSelection.visibility = View.GONE

                }

                R.id.cv_sub_three -> {
                    binding.threeMonthCard.setBackgroundResource(R.drawable.ic_sub_background_selected)
                    binding.sixMonthCard.setBackgroundResource(R.drawable.ic_sub_offer_background)
                    binding.oneMonthCard.setBackgroundResource(R.drawable.ic_sub_offer_background)
                    selectedPlanIndex = threeMonthIndex
                    subscriptionData = listSubs.get(1)
                    binding.oneMonthSelection.visibility = View.GONE
                    binding.threeMonthSelection.visibility = View.VISIBLE
                    binding.sixMonthSelection.visibility = View.GONE

                }

                R.id.cv_sub_six -> {

                    binding.sixMonthCard.setBackgroundResource(R.drawable.ic_sub_background_selected)
                    binding.threeMonthCard.setBackgroundResource(R.drawable.ic_sub_offer_background)
                    binding.oneMonthCard.setBackgroundResource(R.drawable.ic_sub_offer_background)
                    selectedPlanIndex = sixMonthIndex
                    subscriptionData = listSubs.get(2)
                    binding.oneMonthSelection.visibility = View.GONE
                    binding.threeMonthSelection.visibility = View.GONE
                    binding.sixMonthSelection.visibility = View.VISIBLE
                }

            }
        }
    }

    /**
     * Runs after an in-app pro purchase is found. It updates the server-side pro status for
     * logged-in users, sets both the pro and in-app pro flags, and returns home with the
     * originating date.
     */
    private fun navigateHomeAfterPurchase() {
        if (PreferenceUtills.getInstance(this).isLogin) {
            val UserBeen = UserBeeen()
            val userBeen = Utils.getUserBeen()
            val profileRequest = ProStatusRequest()
            profileRequest.setUserId(userBeen.userId)

            profileRequest.setPro(true)
            profileViewModel?.updateProStatus(profileRequest)
        }

        ConnectivityHelper.getInstance(this@SubsriptionActivity).setPro(true)
        PreferenceUtills.getInstance(this).setIsProAccount(true)
        PreferenceUtills.getInstance(this).setIsInAppPro(true)
        val intent = Intent(this@SubsriptionActivity, HomeActivity::class.java)
        // Only the first matching type forwards its date. If selectedDate is null or selectedType
        // is still 20, no extra is added.
        if (selectedDate != null && selectedType == chogadiyaType) {
            intent.putExtra(chogadiyaFragmentKey, selectedDate)
        } else if (selectedDate != null && selectedType == calendarType) {
            intent.putExtra(calendarFragmentKey, selectedDate)
        } else if (selectedDate != null && selectedType == panchangType) {
            intent.putExtra(panchangFragmentKey, selectedDate)
        } else if (selectedDate != null && selectedType == shubType) {
            intent.putExtra(shubFragmentKey, selectedDate)
        } else if (selectedDate != null && selectedType == holidayType) {
            intent.putExtra(holidayFragmentKey, selectedDate)
        } else if (selectedDate != null && selectedType == festivalType) {
            intent.putExtra(festivalFragmentKey, selectedDate)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    /**
     * Runs after a subscription is acknowledged or restored. Unlike the in-app path, it sets the
     * "subscribed" analytics property and does not set the in-app pro flag.
     */
    private fun navigateHomeAfterSubscription() {
        Analytics.getInstance().setUserProperty("subscribed", "true")
        if (PreferenceUtills.getInstance(this).isLogin) {
            val UserBeen = UserBeeen()
            val userBeen = Utils.getUserBeen()
            val profileRequest = ProStatusRequest()
            profileRequest.setUserId(userBeen.userId)

            profileRequest.setPro(true)
            profileViewModel?.updateProStatus(profileRequest)
        }

        ConnectivityHelper.getInstance(this@SubsriptionActivity).setPro(true)
        PreferenceUtills.getInstance(this).setIsProAccount(true)

        val intent = Intent(this@SubsriptionActivity, HomeActivity::class.java)
        if (selectedDate != null && selectedType == chogadiyaType) {
            intent.putExtra(chogadiyaFragmentKey, selectedDate)
        } else if (selectedDate != null && selectedType == calendarType) {
            intent.putExtra(calendarFragmentKey, selectedDate)
        } else if (selectedDate != null && selectedType == panchangType) {
            intent.putExtra(panchangFragmentKey, selectedDate)
        } else if (selectedDate != null && selectedType == shubType) {
            intent.putExtra(shubFragmentKey, selectedDate)
        } else if (selectedDate != null && selectedType == holidayType) {
            intent.putExtra(holidayFragmentKey, selectedDate)
        } else if (selectedDate != null && selectedType == festivalType) {
            intent.putExtra(festivalFragmentKey, selectedDate)
        } else {

            // This fallback tells HomeActivity the user came from subscribing, used when there is
            // no originating fragment or no date.
            intent.putExtra(subscriptionKey, subscriptionKey)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    /**
     * Calls finish before the default back handling, so the activity closes either way.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    /**
     * Releases the billing manager, then clears the listeners so callbacks that arrive late find
     * null references.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingManager.destroy()
        purchaseListener = null
        messageListener = null
        acknowledgeListener = null
        restoreListener = null
    }

    /**
     * Builds a HelpDialog on this activity. Any showing is done by that class.
     */
    private fun openHelp() {
        HelpDialog(this)
    }
}
