/*
 * Ad loader callback for the signal boost result screen. It only logs success and failure with the
 * ad tag, and it returns false on timeout.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.pelrora.sercurity.internet.netcut.adlibary.AdLoader;
import com.pelrora.sercurity.internet.netcut.log.Logger;

class SignalBoostAdLoadListener implements AdLoader.AdCallback {
    final SignalBoostResultActivity activity;

    SignalBoostAdLoadListener(SignalBoostResultActivity owner) {
        this.activity = owner;
    }

    public void onAdLoaded(String placementId) {
        Logger.logDebugTagged("ad load success: ", "ad");
    }

    public void onAdLoadFailed(String placementId) {
        Logger.logDebugTagged("ad load failed: ", "ad");
    }

    public boolean onTimeOut(String placementId) {
        return false;
    }
}
