/*
 * Wraps the Google Mobile Ads SDK for the app's screens. init starts the SDK, loadBanner fills a
 * container, and an interstitial and a rewarded video are held in fields between loading and
 * showing. showInterstitial can only display an interstitial that loadInterstitial has loaded, and
 * after one closes it loads the next for a later call. The full-screen ads read their ad unit ids
 * from PreferenceUtills, while banners take theirs from the caller. destroy releases the rewarded
 * video and drops both references.
 */
package ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.marathi.freecalender.R
import helper.RewardAdListener

/** The app's ads: banners, the interstitial and rewarded videos, on the ad unit ids in settings. */
class AdBannerHelper(private val context: Context) {

    /**
     * Lets a caller continue after an interstitial, whether or not one was actually shown.
     */
    interface AdDismissListener {
        fun dismiss()
    }

    /** Marks a screen that hosts the app's ads. */
    interface Listener

    private var interstitial: InterstitialAd? = null
    private var rewardedVideo: RewardedVideoAd? = null

    /**
     * Reads an ad unit id that was saved in preferences under key.
     */
    private fun adUnit(key: String) = PreferenceUtills.getInstance(context).getStringPreference(key) ?: ""

    fun loadInterstitial(activity: Activity) {
        interstitial = InterstitialAd(activity).apply {
            setAdUnitId(adUnit("fullAdId"))
            loadAd(AdRequest.Builder().build())
        }
    }

    /** Shows the interstitial when one is loaded; the listener hears when it is gone (or none was there). */
    fun showInterstitial(activity: Activity, listener: AdDismissListener) {
        val ad = interstitial
        // When no ad is ready the caller is not held up, because dismiss runs at once.
        if (ad == null || !ad.isLoaded) {
            listener.dismiss()
            return
        }
        // The listener is attached when the ad is shown, so the close is heard by the listener of
        // this call.
        ad.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                listener.dismiss()
                // Loads the next interstitial right away, so a later showInterstitial finds one
                // ready.
                loadInterstitial(activity)
            }
        })
        ad.show()
    }

    /** Loads a rewarded video and shows it; the reward or the failure goes to the listener with its type. */
    fun showRewardAd(activity: Activity, listener: RewardAdListener, rewardType: Int) {
        val video = MobileAds.getRewardedVideoAdInstance(activity)
        rewardedVideo = video
        video.setRewardedVideoAdListener(object : RewardedVideoAdListener {
            // The video shows as soon as it loads, with no second step from the caller.
            override fun onRewardedVideoAdLoaded() = video.show()
            override fun onRewarded(reward: RewardItem) = listener.onRewardResult(rewardType)
            override fun onRewardedVideoAdClosed() {}
            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) =
                listener.onRewardAdFailed(activity.getString(R.string.reward_fail) + " (" + errorCode + ")", rewardType)
        })
        video.loadAd(adUnit("rewardAdId"), AdRequest.Builder().build())
    }

    /** A banner in the container, which is hidden when no ad fills it. */
    fun loadBanner(container: ViewGroup, activity: FragmentActivity, adUnitId: String) {
        val banner = AdView(activity)
        banner.setAdSize(AdSize.BANNER)
        banner.setAdUnitId(adUnitId)
        banner.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                container.visibility = View.GONE
            }
        })
        // The banner is added to the container before loading, so it appears in place once an ad
        // fills it.
        container.addView(banner)
        banner.loadAd(AdRequest.Builder().build())
    }

    fun destroy() {
        // Releases the rewarded video before the reference to it is dropped.
        rewardedVideo?.destroy(context)
        rewardedVideo = null
        interstitial = null
    }

    companion object {
        /**
         * Starts the SDK with the app id from resources, and is meant to run once before any ad
         * loads.
         */
        fun init(context: Context) {
            MobileAds.initialize(context, context.getString(R.string.admob_app_id))
        }
    }
}
