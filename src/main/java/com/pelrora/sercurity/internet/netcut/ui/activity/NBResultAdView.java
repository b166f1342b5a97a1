package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Context;

import com.hawk.android.adsdk.ads.HKNativeAd;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.ui.view.AdViewBase;

/**
 * Ad view for the result screen whose funnel events are only logged.
 */
class NBResultAdView extends AdViewBase {
    final NBResultActivity activity;
    HKNativeAd nativeAd;

    NBResultAdView(NBResultActivity owner, Context context, int installLayoutId, int contentLayoutId, int facebookLayoutId) {
        super(context, installLayoutId, contentLayoutId, facebookLayoutId);
        this.activity = owner;
    }

    @Override
    public void onFunnelEvent(int cloudSwitch, int show, int success) {
        // The three funnel values are written to the debug log under the labels cloudSwitch, show
        // and success.
        Logger.logDebugWithTag("speed_ad", "funnelEvent cloudSwitch = " + cloudSwitch + ", show = " + show + ", success = " + success);
    }
}
