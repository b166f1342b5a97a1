/*
 * Runnable that shows the shared rewarded ad at once when it is already loaded; otherwise it
 * attaches a RewardedShowListener and starts a load, and that listener shows the ad when loading
 * completes.
 */
package little.box;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

class RewardedLoadAndShowTask implements Runnable {
    private final Activity activity;
    private final String adId;


    RewardedLoadAndShowTask(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }


    @Override
    public void run() {
        // Creates and stores the shared ad instance on first use, before any method is called on
        // it.
        if (Rewarded.getRewardedVideoAd() == null) {
            Rewarded.setRewardedVideoAd(MobileAds.getRewardedVideoAdInstance(activity));
        }
        if (Rewarded.getRewardedVideoAd().isLoaded()) {
            Rewarded.getRewardedVideoAd().show();
        } else {
            Rewarded.getRewardedVideoAd().setRewardedVideoAdListener(
                    new RewardedShowListener(this));
            Rewarded.getRewardedVideoAd().loadAd(adId, new AdRequest.Builder().build());
        }
    }
}
