/*
 * Stand-in for Facebook Audience Network (audience-network-sdk, 5.x API), which no registry here
 * serves.
 * Listener of an ad's load and events.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
