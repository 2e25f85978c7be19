/*
 * Stand-in for Facebook Audience Network (audience-network-sdk, 5.x API), which no registry here
 * serves.
 * Listener of a full-screen ad.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
