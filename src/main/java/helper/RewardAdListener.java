/*
 * Both methods carry rewardType, so one listener can serve both kinds of reward.
 */
package helper;

/** What a rewarded ad reports; rewardType 0 is the horoscope, 1 Kundali. */
public interface RewardAdListener {

    void onRewardResult(int rewardType);

    void onRewardAdFailed(String msg, int rewardType);
}
