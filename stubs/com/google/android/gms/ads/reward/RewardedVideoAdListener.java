/*
 * Stand-in for Google Mobile Ads (play-services-ads, pre-v20 API), which no registry here serves.
 * What a rewarded video reports.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
