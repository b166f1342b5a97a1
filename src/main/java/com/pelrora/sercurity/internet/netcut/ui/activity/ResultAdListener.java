/*
 * Reacts to the result screen's ad. Only the close callback does anything: it logs the event and
 * calls the activity's onAdDismissed. Load, failure and click events are ignored.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.hawk.android.adsdk.ads.HkAdListener;
import com.pelrora.sercurity.internet.netcut.log.Logger;

class ResultAdListener extends HkAdListener {
    final BoosterResultActivity activity;

    ResultAdListener(BoosterResultActivity boosterResultActivity) {
        activity = boosterResultActivity;
    }

    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedLoad(int errorCode) {
    }

    @Override
    public void onAdClicked() {
    }

    public void onAdClosed() {
        Logger.logDebugTagged("booster result ad:", "closed");
        this.activity.onAdDismissed();
    }
}
