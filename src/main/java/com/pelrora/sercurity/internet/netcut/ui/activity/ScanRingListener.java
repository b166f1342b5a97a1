package com.pelrora.sercurity.internet.netcut.ui.activity;

import com.pelrora.sercurity.internet.netcut.ui.view.BoosterScanNewView;

/**
 * The ring's turn brings in the app icons; with no app found, the scan ends when the ring is full.
 */
class ScanRingListener implements BoosterScanNewView.ScanListener {
    final BoosterScanActivity activity;

    ScanRingListener(BoosterScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRotationStart() {
        activity.showScanIcons();
    }

    @Override
    public void onScanFinished() {
        if (activity.scanItems.isEmpty()) {
            activity.finishScan();
        }
    }
}
