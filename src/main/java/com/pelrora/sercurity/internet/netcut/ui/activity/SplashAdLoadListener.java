/*
 * Reports the splash ad outcome to the splash handler: loaded sends message 1 and failed sends 0.
 * Each first removes all pending callbacks and messages, so only that outcome stays queued. A
 * timeout returns false.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.pelrora.sercurity.internet.netcut.adlibary.AdLoader;

class SplashAdLoadListener implements AdLoader.AdCallback {
    final SplashActivity.SplashHandler handler;

    SplashAdLoadListener(SplashActivity.SplashHandler handler) {
        this.handler = handler;
    }

    public void onAdLoaded(String placeId) {
        this.handler.removeCallbacksAndMessages(null);
        this.handler.sendEmptyMessage(1);
    }

    public void onAdLoadFailed(String placeId) {
        this.handler.removeCallbacksAndMessages(null);
        this.handler.sendEmptyMessage(0);
    }

    public boolean onTimeOut(String placeId) {
        return false;
    }
}
