// Stand-in for the Hawk ad SDK class of the same name (the real SDK is not available here).
package com.hawk.android.adsdk.ads;

public class HkAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
