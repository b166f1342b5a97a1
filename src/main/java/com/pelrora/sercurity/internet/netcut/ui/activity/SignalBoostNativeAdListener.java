/*
 * Native ad listener for the signal boost result screen; it keeps the activity reference and takes
 * no action on load, failure or click.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.hawk.android.adsdk.ads.mediator.HkNativeAdListener;

class SignalBoostNativeAdListener implements HkNativeAdListener {
    final SignalBoostResultActivity activity;

    SignalBoostNativeAdListener(SignalBoostResultActivity owner) {
        this.activity = owner;
    }

    public void onNativeAdLoaded(Object object) {
    }

    public void onNativeAdFailed(int errorCode) {
    }

    public void onAdClick() {
    }
}
