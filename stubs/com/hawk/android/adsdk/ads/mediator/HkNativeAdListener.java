// Stand-in for the Hawk ad SDK interface of the same name (the real SDK is not available here).
package com.hawk.android.adsdk.ads.mediator;

public interface HkNativeAdListener {
    void onNativeAdLoaded(Object nativeAd);

    void onNativeAdFailed(int errorCode);

    void onAdClick();
}
