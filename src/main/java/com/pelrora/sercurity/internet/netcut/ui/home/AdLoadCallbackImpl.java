/*
 * Reports ad loading outcomes back to MonitorFragment, using the fragment's handler so that any
 * redraw runs on the handler's thread rather than in this callback.
 */
package com.pelrora.sercurity.internet.netcut.ui.home;

import com.pelrora.sercurity.internet.netcut.adlibary.AdLoader.AdCallback;
import com.pelrora.sercurity.internet.netcut.log.Logger;

/**
 * A loaded ad posts message 1001 so the list is shown again. Timeouts and failures are only
 * logged.
 */
class AdLoadCallbackImpl implements AdCallback {
    final MonitorFragment monitor;

    AdLoadCallbackImpl(MonitorFragment monitorFragment) {
        monitor = monitorFragment;
    }

    @Override
    public void onAdLoaded(String from) {
        Logger.logTagged("task", "get ad,relaod");
        // The handler is set to null in onDestroyView, so an ad that loads after the view is gone
        // posts nothing, and a 1001 that arrives mid-query is ignored because dataLoaded is false.
        if (monitor.handler != null) {
            monitor.handler.sendEmptyMessage(1001);
        }
    }

    @Override
    public boolean onTimeOut(String scene) {
        Logger.logDebugWithTag(MonitorFragment.MONITOR_TAG, "adLoaded timeOut ");
        return false;
    }

    @Override
    public void onAdLoadFailed(String scene) {
        Logger.logDebugWithTag(MonitorFragment.MONITOR_TAG, "adLoaded adLoadedFailed ");
    }
}
