/*
 * Ad loader callback that records load state in the result activity. Failure and timeout clear
 * adLoaded. Success sets it and, when a loader exists, sets hasAd and shows the ad if the no-ad
 * animation has finished.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.pelrora.sercurity.internet.netcut.adlibary.AdLoader;
import com.pelrora.sercurity.internet.netcut.log.Logger;

class NBResultAdLoadListener implements AdLoader.AdCallback {
    final NBResultActivity activity;

    NBResultAdLoadListener(NBResultActivity owner) {
        this.activity = owner;
    }

    public void onAdLoadFailed(String id) {
        this.activity.adLoaded = false;
        Logger.logDebugWithTag("speed_ad", "adLoadedFailed id = " + id);
    }

    public void onAdLoaded(String id) {
        this.activity.adLoaded = true;
        Logger.logDebugWithTag("speed_ad", "adLoaded id = " + id);
        if (this.activity.adLoader != null) {
            Logger.logDebugWithTag("speed_ad", "adLoaded reload success ,noAdAnimFinish = " + this.activity.noAdAnimFinish);
            // hasAd is true only when both the holder and its native ad are non-null; for example,
            // a holder whose nativeAd is null gives false.
            if (this.activity.adHolder == null || this.activity.adHolder.nativeAd == null) {
                this.activity.hasAd = false;
            } else {
                this.activity.hasAd = true;
            }
            // While that animation is still running nothing is shown here, and adLoaded and hasAd
            // stay set for the activity to read.
            if (this.activity.noAdAnimFinish) {
                this.activity.showAd();
            }
        }
    }

    public boolean onTimeOut(String id) {
        this.activity.adLoaded = false;
        Logger.logDebugWithTag("speed_ad", "isTimeOut id = " + id);
        return false;
    }
}
