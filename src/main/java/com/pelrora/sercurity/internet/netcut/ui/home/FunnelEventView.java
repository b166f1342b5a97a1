/*
 * Ad view bound to a HomeFragment; the constructor hands the layout resource id, width and height
 * unchanged to AdViewBase.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import android.content.Context;

import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.ui.view.AdViewBase;

/**
 * Ad view whose funnel event callback only logs its three values.
 */
class FunnelEventView extends AdViewBase {

    final HomeFragment owner;


    FunnelEventView(HomeFragment owner, Context context, int res_id, int width, int height) {
        super(context, res_id, width, height);
        this.owner = owner;
    }

    @Override
    public void onFunnelEvent(int w, int width, int height) {
        Logger.logDebugWithTag("fuck",
                "funnelEvent cloudSwitch = " + w + ", show = " + width + ", success = " + height);

    }

}
