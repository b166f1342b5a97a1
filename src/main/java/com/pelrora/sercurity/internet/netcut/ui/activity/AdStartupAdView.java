package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.Context;

import com.pelrora.sercurity.internet.netcut.ui.view.AdViewBase;

/**
 * Ad view for the startup screen; funnel events are ignored.
 */
class AdStartupAdView extends AdViewBase {
    final AdStartupActivity activity;

    AdStartupAdView(AdStartupActivity owner, Context context, int installLayoutId, int contentLayoutId, int facebookLayoutId) {
        super(context, installLayoutId, contentLayoutId, facebookLayoutId);
        this.activity = owner;
    }

    @Override
    public void onFunnelEvent(int cloudSwitch, int show, int success) {
    }
}
