/*
 * Starts DMScanActivity's scanController only when the attached animation ends, so the scan waits
 * until that animation has played out.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.view.animation.Animation;

class DMScanAnimListener implements Animation.AnimationListener {
    final DMScanActivity activity;

    DMScanAnimListener(DMScanActivity dmScanActivity) {
        activity = dmScanActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.scanController.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
