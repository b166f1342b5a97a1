package com.pelrora.sercurity.internet.netcut.ui.home;

import android.content.Context;

import com.pelrora.sercurity.internet.netcut.ui.view.AdViewBase;

/**
 * Holds the fragment so the ad view can refer back to it. Funnel events are ignored.
 */
class MonitorAdView extends AdViewBase {

    final MonitorFragment monitor;

    MonitorAdView(MonitorFragment monitor, Context context, int layoutId, int layoutAdMobContentId, int layoutFacebookId) {
        super(context, layoutId, layoutAdMobContentId, layoutFacebookId);
        this.monitor = monitor;
    }

    @Override
    public void onFunnelEvent(int cloudSwitch, int show, int success) {
    }
}
