/*
 * Ad view base for the result activity, built from background, media and icon resource ids. Funnel
 * events it receives are only written to the speed_ad debug log, with their three integer
 * arguments.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Context;

import com.hawk.android.adsdk.ads.HKNativeAd;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.ui.view.AdViewBase;

class NBResultFunnelTracker extends AdViewBase {
    final NBResultActivity activity;
    HKNativeAd nativeAd;

    NBResultFunnelTracker(NBResultActivity owner, Context context, int bgId, int mediaId, int iconId) {
        super(context, bgId, mediaId, iconId);
        this.activity = owner;
    }

    @Override
    public void onFunnelEvent(int id, int openSuc, int finish) {
        Logger.logDebugWithTag("speed_ad", "funnelEvent cloudSwitch = " + id + ", show = " + openSuc + ", success = " + finish);
    }
}
