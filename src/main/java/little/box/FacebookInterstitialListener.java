/*
 * Listener for a Facebook interstitial: it shows the ad as soon as it has loaded and only logs the
 * message when loading fails.
 */
package little.box;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

// Shows the interstitial as soon as it has loaded.
class FacebookInterstitialListener implements InterstitialAdListener {
    final InterstitialAd interstitialAd;

    FacebookInterstitialListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // No retry and no AdsListener callback; the error message is only logged.
        OverlayManager.logDebug(adError.getErrorMessage());
    }
}
