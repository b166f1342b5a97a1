package com.pelrora.sercurity.internet.netcut.adlibary;

import com.hawk.android.adsdk.ads.mediator.HkNativeAdListener;

/**
 * Hands the ad SDK's answer for a slot on to the loader's callback.
 */
class AdLoadListener implements HkNativeAdListener {
    final AdLoader.AdCallback callback;
    final String slot;

    AdLoadListener(AdLoader.AdCallback callback, String slot) {
        this.callback = callback;
        this.slot = slot;
    }

    @Override
    public void onNativeAdLoaded(Object nativeAd) {
        callback.onAdLoaded(slot);
    }

    @Override
    public void onNativeAdFailed(int errorCode) {
        callback.onAdLoadFailed(slot);
    }

    @Override
    public void onAdClick() {
    }
}
