package com.pelrora.sercurity.internet.netcut.adlibary;

import android.content.Context;

import com.hawk.android.adsdk.ads.HKNativeAd;

/**
 * The app's ad loader for one slot. It asks the Hawk SDK for the slot's native ad and hands the
 * answer to the callback: onAdLoaded(slot) or onAdLoadFailed(slot).
 */
public class AdLoader {
    private String slot;
    private HKNativeAd nativeAd;

    public AdLoader(Context context, String slot) {
        this.slot = slot;
        this.nativeAd = new HKNativeAd(context, slot);
    }

    public void load(AdCallback callback) {
        nativeAd.setNativeAdListener(new AdLoadListener(callback, slot));
        nativeAd.loadAd();
    }

    public void destroy() {
        nativeAd.destroy();
    }

    public interface AdCallback {
        void onAdLoaded(String slot);

        void onAdLoadFailed(String slot);

        boolean onTimeOut(String slot);
    }
}
