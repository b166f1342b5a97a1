/*
 * Connects the ad loader's callbacks to BoosterResultActivity through its adLoaded and
 * waitingForAd fields, so that a load arriving after the screen asked for an ad is shown straight
 * away.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.pelrora.sercurity.internet.netcut.adlibary.AdLoader.AdCallback;
import com.pelrora.sercurity.internet.netcut.log.Logger;

/**
 * Reacts to loading of the result-screen ad. onTimeOut always returns false, and a failed load is
 * only logged.
 */
class ResultAdCallback implements AdCallback {
    final BoosterResultActivity activity;

    ResultAdCallback(BoosterResultActivity boosterResultActivity) {
        activity = boosterResultActivity;
    }

    public boolean onTimeOut(String placementId) {
        return false;
    }

    public void onAdLoaded(String placementId) {
        Logger.logTagged("boost", "ad load");
        Logger.logDebugTagged("ad load success: ", "ad");
        // A load is recorded only while appList is non-null. With waitingForAd already set, the
        // container is emptied first so showAd does not add the new ad beside earlier children.
        if (activity.appList != null) {
            activity.adLoaded = true;
            if (activity.waitingForAd) {
                activity.adContainer.removeAllViews();
                activity.showAd();
            }
        }
    }

    public void onAdLoadFailed(String placementId) {
        Logger.logDebugTagged("ad load failed: ", "ad");
    }
}
