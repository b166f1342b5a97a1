package com.pelrora.sercurity.internet.netcut.adlibary;

/**
 * Tells a callback that its slot had no ad.
 */
class AdLoadFailedTask implements Runnable {
    final AdLoader.AdCallback callback;
    final String slot;

    AdLoadFailedTask(AdLoader.AdCallback callback, String slot) {
        this.callback = callback;
        this.slot = slot;
    }

    @Override
    public void run() {
        callback.onAdLoadFailed(slot);
    }
}
