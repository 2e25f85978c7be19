/*
 * Stand-in for Google Mobile Ads (play-services-ads, pre-v20 API), which no registry here serves.
 * Listener of banner and interstitial loads; every method is optional.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
