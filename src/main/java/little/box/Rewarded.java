/*
 * Static holder for one shared rewarded video ad and its listener. The ad has a getter and a
 * setter, but the listener has only a getter in this class.
 */
package little.box;

import com.google.android.gms.ads.reward.RewardedVideoAd;

class Rewarded {
    private static RewardedVideoAd rewardedVideoAd;
    private static RewardedVideoListener rewardedVideoListener;

    static RewardedVideoAd getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    static void setRewardedVideoAd(RewardedVideoAd rewardedVideoAd) {
        Rewarded.rewardedVideoAd = rewardedVideoAd;
    }

    static RewardedVideoListener getRewardedVideoListener() {
        return rewardedVideoListener;
    }
}
