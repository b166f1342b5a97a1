/*
 * Ad event listener for the Wi-Fi check result screen. When the ad is closed it logs, resets the
 * activity's ad state and calls showAd again.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.hawk.android.adsdk.ads.HkAdListener;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

class WifiCheckAdListener extends HkAdListener {
    final WifiCheckResultActivity activity;

    WifiCheckAdListener(WifiCheckResultActivity owner) {
        this.activity = owner;
    }

    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedLoad(int errorCode) {
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (SettingsStore.getInstance().shouldHandleAdClick()) {
        }
    }

    public void onAdClosed() {
        Logger.logDebugTagged("CheckResultActivity666", "closed");
        // The reset comes before showAd, so showAd sees the cleared state.
        this.activity.resetAdState();
        this.activity.showAd();
    }
}
