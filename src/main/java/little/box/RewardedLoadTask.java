/*
 * Runnable that creates the shared rewarded ad on first use, attaches a fresh RewardedLoadListener
 * and requests a load for the given ad unit without showing it.
 */
package little.box;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

class RewardedLoadTask implements Runnable {
    private final Activity activity;
    private final String adId;


    RewardedLoadTask(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }


    @Override
    public void run() {
        if (Rewarded.getRewardedVideoAd() == null) {
            Rewarded.setRewardedVideoAd(MobileAds.getRewardedVideoAdInstance(activity));
        }
        // Setting a new listener replaces the previous one on the shared ad, so only this task's
        // listener receives the result.
        Rewarded.getRewardedVideoAd().setRewardedVideoAdListener(new RewardedLoadListener(this));
        Rewarded.getRewardedVideoAd().loadAd(adId, new AdRequest.Builder().build());
    }
}
