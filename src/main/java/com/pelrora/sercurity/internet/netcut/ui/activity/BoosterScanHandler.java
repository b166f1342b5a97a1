package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Scan steps: 4 = the dots are cleared, so the ring fades; 5 = the ring is gone, so the app list
 * opens.
 */
class BoosterScanHandler extends Handler {
    final BoosterScanActivity activity;

    BoosterScanHandler(BoosterScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 4) {
            activity.hideScanRing();
        } else if (msg.what == 5) {
            activity.openBooster();
        }
    }
}
