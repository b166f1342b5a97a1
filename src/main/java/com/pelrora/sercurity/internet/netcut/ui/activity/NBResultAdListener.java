/*
 * Ad event listener for the result activity; it holds the activity but takes no action on load,
 * load failure or click.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.hawk.android.adsdk.ads.HkAdListener;

class NBResultAdListener extends HkAdListener {
    final NBResultActivity activity;

    NBResultAdListener(NBResultActivity owner) {
        this.activity = owner;
    }

    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedLoad(int errorCode) {
    }

    @Override
    public void onAdClicked() {
    }
}
