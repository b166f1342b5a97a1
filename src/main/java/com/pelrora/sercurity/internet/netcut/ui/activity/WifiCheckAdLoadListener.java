/*
 * Ad loader callback for the Wi-Fi check result screen. On load, if the activity holds a native
 * ad, adPending is cleared and, when the ad area is visible, the container is emptied and the ad
 * shown. Failure is only logged, and a timeout returns false.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.pelrora.sercurity.internet.netcut.adlibary.AdLoader;
import com.pelrora.sercurity.internet.netcut.log.Logger;

class WifiCheckAdLoadListener implements AdLoader.AdCallback {
    final WifiCheckResultActivity activity;

    WifiCheckAdLoadListener(WifiCheckResultActivity owner) {
        this.activity = owner;
    }

    public void onAdLoaded(String placeId) {
        Logger.logDebugTagged("ad load success: ", "ad");
        if (this.activity.nativeAd != null) {
            this.activity.adPending = false;
            if (this.activity.adAreaVisible) {
                // Emptying the container first means showAd starts with no child views.
                this.activity.adContainer.removeAllViews();
                this.activity.showAd();
            }
        }
    }

    public void onAdLoadFailed(String placeId) {
        Logger.logDebugTagged("ad load failed: ", "ad");
    }

    public boolean onTimeOut(String placeId) {
        return false;
    }
}
