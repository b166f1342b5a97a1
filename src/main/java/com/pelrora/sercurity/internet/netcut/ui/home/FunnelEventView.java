/*
 * Thin AdViewBase subclass: the constructor forwards its three layout ids unchanged to the base
 * class and keeps the creating HomeFragment in owner.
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


    FunnelEventView(HomeFragment owner, Context context, int installLayoutId, int contentLayoutId, int facebookLayoutId) {
        super(context, installLayoutId, contentLayoutId, facebookLayoutId);
        this.owner = owner;
    }

    @Override
    public void onFunnelEvent(int cloudSwitch, int show, int success) {
        Logger.logDebugWithTag("fuck",
                "funnelEvent cloudSwitch = " + cloudSwitch + ", show = " + show + ", success = " + success);

    }

}
