package little.box;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

// Hands the load outcome to the loader that asked for the ad; without one, a loaded ad is shown.
class InterstitialListener extends AdListener {
    final InterstitialAd interstitialAd;
    AdLoader loader;

    InterstitialListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        if (loader != null) {
            loader.onAdLoaded();
            return;
        }
        interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (loader != null) {
            loader.onAdFailedToLoad(errorCode);
            return;
        }
        OverlayManager.logDebug(String.valueOf(errorCode));
    }
}
